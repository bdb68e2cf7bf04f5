/*
 * Stands in for the delivery service's backend that the driver app talks to through MainApis.
 * A small working replacement on the JDK's com.sun.net.httpserver with Gson: state lives in
 * memory, loaded from seed.json beside this file; SMS sending is printed (stand-in for the SMS
 * gateway) and customer payment is a billing stand-in that answers unpaid until test code calls
 * markPaid. Replies are {code, msg, data}: 10000 success, 42001 bad token, 43002 order taken.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Every request enters handle, which answers GET uploads/ and h5/priceRule directly. Any other
 * request is parsed into a Req from its query and its url-encoded or multipart body. route then
 * runs under the server's lock, looks up the lower-cased path in api and, for paths outside OPEN,
 * resolves the token header to r.me. Handlers change order and driver objects in place and throw
 * Fail to send an error reply. Each order tracks its progress in string order_status values that
 * depend on its order_type, the taking driver in _driver and a system assignment in
 * _system_driver, and strip drops keys starting with '_' before views go out.
 */
public class DeliveryServer {
    /** Secret that SendCodeUtil mixes into the send-code signature: SHA-256(device + timestamp + secret). */
    public static final String SIGN_SECRET = "driver-sms-5d1f9c";

    static final int OK = 10000, BAD_TOKEN = 42001, TAKEN = 43002, BAD_PARAM = 40001,
            NO_ORDER = 40002, BAD_STATE = 40003, UNPAID = 40020, NO_API = 40400;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Set<String> OPEN = new HashSet<>(Arrays.asList(
            "sms/sendcode", "login/register", "login/login", "personal/forgetpassword"));
    /** Sort fields of home/newOrderList and the order field each one sorts by. */
    private static final String[][] SORTS = {{"orderTime", "order_time"}, {"distance", "_km"},
            {"remainTime", "estimated_time"}, {"orderStatus", "order_status"}, {"finishTime", "finish_time"}};

    private final HttpServer http;
    private final ExecutorService executor;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, JsonObject> drivers = new LinkedHashMap<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Long> smsExpiry = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<JsonObject> locations = new ArrayList<>();
    private final Map<String, Function<Req, JsonElement>> api = new HashMap<>();
    private JsonObject priceRule = new JsonObject();
    private int fileSeq;

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static class Part {
        String name, filename, type;
        byte[] data;
    }

    static class Req {
        String path, msg = "操作成功";
        final Map<String, String> p = new HashMap<>();
        final List<Part> files = new ArrayList<>();
        HttpExchange ex;
        JsonObject me;
        String mobile;
    }

    private DeliveryServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "delivery-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        api.put("sms/sendcode", this::sendCode);
        api.put("login/register", this::register);
        api.put("login/login", this::login);
        api.put("personal/forgetpassword", this::forgetPassword);
        api.put("personal/changepassword", this::changePassword);
        api.put("personal/configinfo", r -> configInfo(r.me));
        api.put("personal/changeworkstatus", this::changeWorkStatus);
        api.put("common/setlocation", this::setLocation);
        api.put("personal/ordertotal", this::orderTotal);
        api.put("personal/uploadavatar", this::uploadAvatar);
        api.put("common/driverupload", this::upload);
        api.put("home/neworderlist", this::newOrderList);
        api.put("home/orderdetail", r -> view(visible(r, order(r, "order_id", "0")), r.me));
        api.put("home/receiveorder", r -> receive(r, order(r, "order_id", "0"), "0", "1"));
        api.put("home/offerprice", this::offerPrice);
        api.put("home/checkprice", this::checkPrice);
        api.put("home/pay", this::pay);
        api.put("home/entryexpress", this::entryExpress);
        api.put("home/printexpresskdn", this::previewExpress);
        api.put("home/printexpress", this::printExpress);
        api.put("home/printcallback", this::printCallBack);
        api.put("detail/errandreceiveorder", this::errandReceive);
        api.put("detail/erranddetail", r -> view(visible(r, order(r, "order_id", "1")), r.me));
        api.put("detail/errandarrivedstore", this::errandArrivedStore);
        api.put("detail/errandpickgoods", this::errandPickGoods);
        api.put("detail/errandarrived", this::errandArrived);
        api.put("releaseorder/releaseorder", this::releaseOrder);
        api.put("logistics/logisticslist", this::logisticsList);
        api.put("logistics/receivelogisticsorder", r -> receive(r, order(r, "orderId", "2"), "2", "3"));
        api.put("logistics/logisticsdetail", r -> logisticView(visible(r, order(r, "orderId", "2")), r.me));
        api.put("logistics/getplantrace", r -> planTrace(visible(r, order(r, "orderId", "2"))));
        api.put("logistics/shipmentorder", this::shipmentOrder);
        api.put("logistics/loadingcomplete", this::loadingComplete);
        api.put("logistics/completelogisticsorder", this::completeLogistics);
        api.put("changeorder/getchangeinfo", this::changeInfo);
        api.put("changeorder/changeorderstatus", this::changeOrderStatus);
        reset();
    }

    public static DeliveryServer start(int port) {
        try {
            DeliveryServer s = new DeliveryServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the server on port " + port, e);
        }
    }

    public static void main(String[] args) {
        DeliveryServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Delivery server stand-in listening at " + s.baseUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + port() + "/";
    }

    /** Reloads the seed: drivers and orders as seeded, seed tokens only, no codes, uploads or locations. */
    public synchronized void reset() {
        JsonObject seed = loadSeed();
        drivers.clear();
        orders.clear();
        tokens.clear();
        smsCodes.clear();
        smsExpiry.clear();
        files.clear();
        locations.clear();
        priceRule = seed.getAsJsonObject("price_rule");
        for (JsonElement e : seed.getAsJsonArray("drivers")) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            drivers.put(str(d, "mobile"), d);
            if (!str(d, "token").isEmpty()) tokens.put(str(d, "token"), str(d, "mobile"));
        }
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            orders.put(str(o, "order_id"), o);
        }
    }

    /** The code last sent by "SMS" to this phone for this from_type, or null. */
    public synchronized String lastSmsCode(String mobile, String type) {
        return smsCodes.get(mobile + "|" + type);
    }

    /** Billing stand-in, test code only: the customer pays the quoted express order. */
    public synchronized void markPaid(String orderId) {
        JsonObject o = orders.get(orderId);
        if (o == null || !"0".equals(str(o, "order_type")) || !"2".equals(str(o, "order_status"))) {
            throw new IllegalStateException("order " + orderId + " is not a quoted express order");
        }
        o.addProperty("is_pay", "1");
        o.addProperty("pay_time", now());
        o.addProperty("order_status", "3");
    }

    /** Test code only: adds (or replaces) an order, as a customer placing it would. */
    public synchronized void putOrder(JsonObject o) {
        orders.put(str(o, "order_id"), o.deepCopy());
    }

    public synchronized JsonObject order(String id) {
        JsonObject o = orders.get(id);
        return o == null ? null : o.deepCopy();
    }

    public synchronized JsonObject driver(String mobile) {
        JsonObject d = drivers.get(mobile);
        return d == null ? null : d.deepCopy();
    }

    public synchronized List<JsonObject> locations() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject l : locations) list.add(l.deepCopy());
        return list;
    }

    private static JsonObject loadSeed() {
        InputStream res = DeliveryServer.class.getResourceAsStream("/server/seed.json");
        try (InputStream in = res != null ? res : new FileInputStream(new File("stubs/server/seed.json"))) {
            return JsonParser.parseString(new String(readAll(in), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        try {
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("uploads/")) {
                byte[] b;
                synchronized (this) {
                    b = files.get(path.substring(8));
                }
                if (b == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, contentType(path), b);
                return;
            }
            if ("GET".equals(ex.getRequestMethod()) && "h5/pricerule".equals(path.toLowerCase(Locale.ROOT))) {
                send(ex, 200, "text/html; charset=utf-8", priceRulePage().getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req r = parse(ex, path);
            JsonElement data;
            synchronized (this) {
                data = route(r);
            }
            reply(ex, 200, OK, r.msg, data);
        } catch (Fail f) {
            reply(ex, f.code == NO_API ? 404 : 200, f.code, f.getMessage(), new JsonObject());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 500, 50000, "服务器内部错误", new JsonObject());
        }
    }

    private void reply(HttpExchange ex, int status, int code, String msg, JsonElement data) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("msg", msg);
        body.add("data", data);
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Req parse(HttpExchange ex, String path) throws IOException {
        Req r = new Req();
        r.ex = ex;
        r.path = path;
        byte[] body = readAll(ex.getRequestBody());
        form(ex.getRequestURI().getRawQuery(), r.p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (m.find()) multipart(body, m.group(1), r);
        } else {
            form(new String(body, StandardCharsets.UTF_8), r.p);
        }
        return r;
    }

    private static void form(String s, Map<String, String> into) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i <= 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    private static void multipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            start += 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Part part = new Part();
            part.name = group(head, "name=\"([^\"]*)\"");
            part.filename = group(head, "filename=\"([^\"]*)\"");
            part.type = group(head, "(?i)content-type:\\s*([^\\r\\n]+)");
            part.data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            if (part.filename == null && part.name != null) r.p.put(part.name, new String(part.data, StandardCharsets.UTF_8));
            else r.files.add(part);
            pos = next;
        }
    }

    private static String group(String s, String regex) {
        Matcher m = Pattern.compile(regex).matcher(s);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String contentType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".webp")) return "image/webp";
        return "application/octet-stream";
    }

    // ---------------------------------------------------------------- routing

    private JsonElement route(Req r) {
        String k = r.path.toLowerCase(Locale.ROOT);
        Function<Req, JsonElement> handler = api.get(k);
        if (handler == null) throw new Fail(NO_API, "接口不存在");
        if (!OPEN.contains(k)) {
            String token = r.ex.getRequestHeaders().getFirst("token");
            r.mobile = token == null ? null : tokens.get(token);
            r.me = r.mobile == null ? null : drivers.get(r.mobile);
            if (r.me == null) throw new Fail(BAD_TOKEN, "登录已失效，请重新登录");
        }
        return handler.apply(r);
    }

    // ---------------------------------------------------------------- account

    private JsonElement sendCode(Req r) {
        String device = header(r, "device"), ts = header(r, "timestamp"), sig = header(r, "signature");
        if (device.isEmpty() || ts.isEmpty() || !sha256(device + ts + SIGN_SECRET).equalsIgnoreCase(sig)) {
            throw new Fail(40014, "签名校验失败");
        }
        String mobile = mobile(r), type = need(r, "from_type");
        if ("0".equals(type) && drivers.containsKey(mobile)) throw new Fail(40012, "该手机号已注册");
        if ("3".equals(type) && !drivers.containsKey(mobile)) throw new Fail(40010, "该手机号未注册");
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        smsCodes.put(mobile + "|" + type, code);
        smsExpiry.put(mobile + "|" + type, System.currentTimeMillis() + 5 * 60 * 1000);
        System.out.println("[SMS gateway] to " + mobile + " (from_type " + type + "): 您的验证码是" + code + "，5分钟内有效。");
        return done(r, "验证码已发送");
    }

    private void checkCode(String mobile, String type, String code) {
        String key = mobile + "|" + type;
        Long expiry = smsExpiry.get(key);
        if (!code.equals(smsCodes.get(key)) || expiry == null || expiry < System.currentTimeMillis()) {
            throw new Fail(40013, "验证码错误或已过期");
        }
        smsExpiry.remove(key);
    }

    private JsonElement register(Req r) {
        String mobile = mobile(r), password = password(need(r, "password"));
        if (drivers.containsKey(mobile)) throw new Fail(40012, "该手机号已注册");
        checkCode(mobile, "0", need(r, "checkcode"));
        int id = 0;
        for (JsonObject d : drivers.values()) id = Math.max(id, Integer.parseInt(str(d, "driverid")));
        JsonObject d = new JsonObject();
        d.addProperty("driverid", String.valueOf(id + 1));
        d.addProperty("mobile", mobile);
        d.addProperty("password", password);
        for (String f : new String[]{"name", "idcard", "idcard_name", "agent", "avatar", "sex", "age", "contact_mobile", "contact_name"}) {
            d.addProperty(f, "");
        }
        d.addProperty("auth_status", "0");
        d.addProperty("isWork", "0");
        drivers.put(mobile, d);
        r.msg = "注册成功";
        return session(d);
    }

    private JsonElement login(Req r) {
        JsonObject d = drivers.get(mobile(r));
        if (d == null) throw new Fail(40010, "该手机号未注册");
        if (!password(need(r, "password")).equals(str(d, "password"))) throw new Fail(40011, "账号或密码错误");
        r.msg = "登录成功";
        return session(d);
    }

    private JsonElement forgetPassword(Req r) {
        String mobile = mobile(r);
        JsonObject d = drivers.get(mobile);
        if (d == null) throw new Fail(40010, "该手机号未注册");
        String password = password(need(r, "newPassword"));
        checkCode(mobile, "3", need(r, "check_code"));
        d.addProperty("password", password);
        tokens.values().removeIf(mobile::equals);
        r.msg = "密码重置成功";
        return session(d);
    }

    private JsonElement changePassword(Req r) {
        String old = password(need(r, "oldpassword")), pw = password(need(r, "newpassword"));
        if (!old.equals(str(r.me, "password"))) throw new Fail(40011, "原密码错误");
        if (!pw.equals(password(need(r, "repassword")))) throw new Fail(BAD_PARAM, "两次输入的新密码不一致");
        r.me.addProperty("password", pw);
        return done(r, "密码修改成功");
    }

    /** A new token for the driver; every token given out stays valid until the password is reset. */
    private JsonObject session(JsonObject d) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(d, "mobile"));
        d.addProperty("token", token);
        JsonObject b = new JsonObject();
        b.addProperty("token", token);
        b.addProperty("ryToken", "im-" + str(d, "driverid"));
        b.addProperty("alias", "driver_" + str(d, "driverid"));
        b.addProperty("haveDealPassword", false);
        for (String f : new String[]{"driverid", "avatar", "name", "idcard", "mobile", "sex", "age", "isWork",
                "contact_mobile", "contact_name", "auth_status"}) {
            b.addProperty(f, str(d, f));
        }
        return b;
    }

    private static JsonObject configInfo(JsonObject d) {
        JsonObject b = new JsonObject();
        for (String f : new String[]{"auth_status", "idcard_name", "idcard", "agent", "mobile", "avatar", "name", "isWork"}) {
            b.addProperty(f, str(d, f));
        }
        b.addProperty("can_take_order", "1".equals(str(d, "auth_status")) && "1".equals(str(d, "isWork")) ? "1" : "0");
        return b;
    }

    private JsonElement changeWorkStatus(Req r) {
        String status = need(r, "status");
        if (!"0".equals(status) && !"1".equals(status)) throw new Fail(BAD_PARAM, "上下班状态不正确");
        r.me.addProperty("isWork", status);
        r.msg = "1".equals(status) ? "已上班" : "已下班";
        return configInfo(r.me);
    }

    private JsonElement setLocation(Req r) {
        double lat = number(need(r, "lat")), lng = number(need(r, "lng"));
        if (Double.isNaN(lat) || Double.isNaN(lng) || Math.abs(lat) > 90 || Math.abs(lng) > 180) {
            throw new Fail(BAD_PARAM, "经纬度不正确");
        }
        r.me.addProperty("lat", r.p.get("lat"));
        r.me.addProperty("lng", r.p.get("lng"));
        JsonObject l = new JsonObject();
        l.addProperty("mobile", r.mobile);
        l.addProperty("lat", r.p.get("lat"));
        l.addProperty("lng", r.p.get("lng"));
        l.addProperty("time", now());
        locations.add(l);
        for (JsonObject o : orders.values()) {
            if ("2".equals(str(o, "order_type")) && r.mobile.equals(str(o, "_driver"))
                    && Arrays.asList("3", "10", "11", "12").contains(str(o, "order_status"))) {
                if (!o.has("trace")) o.add("trace", new JsonArray());
                o.getAsJsonArray("trace").add(r.p.get("lng") + "," + r.p.get("lat"));
            }
        }
        return new JsonObject();
    }

    private JsonElement orderTotal(Req r) {
        int count = 0;
        for (JsonObject o : orders.values()) {
            if (r.mobile.equals(str(o, "_driver")) && finished(o) && !"41".equals(str(o, "order_status"))) count++;
        }
        return obj("order_total", String.valueOf(count));
    }

    private JsonElement uploadAvatar(Req r) {
        String url = r.files.isEmpty() ? need(r, "avatar") : store(r.files.get(0));
        r.me.addProperty("avatar", url);
        JsonObject b = new JsonObject();
        b.addProperty("avatar", url);
        b.addProperty("url", url);
        r.msg = "头像上传成功";
        return b;
    }

    private JsonElement upload(Req r) {
        if (r.files.isEmpty()) throw new Fail(BAD_PARAM, "请选择要上传的文件");
        JsonObject b = new JsonObject();
        b.addProperty("url", store(r.files.get(0)));
        r.msg = "上传成功";
        return b;
    }

    private String store(Part part) {
        if (part.data.length == 0) throw new Fail(BAD_PARAM, "上传的文件为空");
        String fn = part.filename == null ? "" : part.filename.toLowerCase(Locale.ROOT);
        String ext = fn.matches(".*\\.(png|jpe?g|webp)$") ? fn.substring(fn.lastIndexOf('.'))
                : part.type != null && part.type.contains("png") ? ".png" : ".jpg";
        String name = "f" + (++fileSeq) + "_" + UUID.randomUUID().toString().substring(0, 8) + ext;
        files.put(name, part.data);
        return baseUrl() + "uploads/" + name;
    }

    // ---------------------------------------------------------------- order lists

    private JsonElement newOrderList(Req r) {
        String tab = r.p.containsKey("receiptStatus") ? r.p.get("receiptStatus") : "";
        String type = r.p.containsKey("orderType") ? r.p.get("orderType") : "";
        List<JsonObject> list = new ArrayList<>();
        int[] badge = new int[3];
        for (JsonObject o : orders.values()) {
            if (!inTab(o, tab, r.mobile)) continue;
            String t = str(o, "order_type");
            badge[intOf(t)]++;
            if (!"2".equals(t) && (type.isEmpty() || type.equals(t))) {
                JsonObject v = view(o, r.me);
                double km = km(r.me, o, "deliver");
                if (!Double.isNaN(km)) v.addProperty("_km", km);
                list.add(v);
            }
        }
        JsonObject b = page(r, sort(r, list));
        b.addProperty("express_count", String.valueOf(badge[0]));
        b.addProperty("errand_count", String.valueOf(badge[1]));
        b.addProperty("logistics_count", String.valueOf(badge[2]));
        return b;
    }

    private JsonElement logisticsList(Req r) {
        String tab = r.p.containsKey("receiptStatus") ? r.p.get("receiptStatus") : "";
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : orders.values()) {
            if ("2".equals(str(o, "order_type")) && inTab(o, tab, r.mobile)) list.add(logisticView(o, r.me));
        }
        list.sort((a, b) -> str(b, "loading_time").compareTo(str(a, "loading_time")));
        return page(r, list);
    }

    /** Tab "1": the driver's orders in progress; "2": the driver's finished ones; else: orders open to grab. */
    private static boolean inTab(JsonObject o, String tab, String me) {
        String driver = str(o, "_driver");
        if ("1".equals(tab)) return me.equals(driver) && !finished(o);
        if ("2".equals(tab)) return me.equals(driver) && finished(o);
        return driver.isEmpty() && str(o, "_system_driver").isEmpty()
                && str(o, "order_status").equals("2".equals(str(o, "order_type")) ? "2" : "0");
    }

    private static boolean finished(JsonObject o) {
        String s = str(o, "order_status");
        switch (str(o, "order_type")) {
            case "0": return "4".equals(s);
            case "1": return "3".equals(s);
            default: return "40".equals(s) || "41".equals(s);
        }
    }

    /** Sort fields take "1"/"asc" (ascending) or "2"/"desc" (descending); the first given one sorts first. */
    private static List<JsonObject> sort(Req r, List<JsonObject> list) {
        Comparator<JsonObject> cmp = null;
        for (String[] s : SORTS) {
            String dir = r.p.containsKey(s[0]) ? r.p.get(s[0]).toLowerCase(Locale.ROOT) : "";
            int sign = "1".equals(dir) || "asc".equals(dir) ? 1 : "2".equals(dir) || "desc".equals(dir) ? -1 : 0;
            if (sign == 0) continue;
            String key = s[1];
            Comparator<JsonObject> c = (a, b) -> sign * compare(str(a, key), str(b, key));
            cmp = cmp == null ? c : cmp.thenComparing(c);
        }
        Comparator<JsonObject> byTime = (a, b) -> compare(str(b, "order_time"), str(a, "order_time"));
        list.sort(cmp == null ? byTime : cmp.thenComparing(byTime));
        for (JsonObject o : list) o.remove("_km");
        return list;
    }

    private static int compare(String a, String b) {
        double x = number(a), y = number(b);
        if (!Double.isNaN(x) && !Double.isNaN(y) && a.matches("[-0-9.]+") && b.matches("[-0-9.]+")) return Double.compare(x, y);
        if (a.isEmpty() != b.isEmpty()) return a.isEmpty() ? 1 : -1;
        return a.compareTo(b);
    }

    private static JsonObject page(Req r, List<JsonObject> all) {
        int page = Math.max(1, intOf(r.p.get("page"))), limit = intOf(r.p.get("limit"));
        if (limit <= 0) limit = 10;
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) list.add(all.get(i));
        JsonObject b = new JsonObject();
        b.add("list", list);
        b.addProperty("total", all.size());
        b.addProperty("page", page);
        b.addProperty("limit", limit);
        return b;
    }

    // ---------------------------------------------------------------- express orders

    private JsonElement offerPrice(Req r) {
        JsonObject o = mine(r, order(r, "order_id", "0"), "1");
        o.addProperty("total_price", price(need(r, "price")));
        double w = number(r.p.get("weight"));
        if (w > 0) o.addProperty("goods_weight", fmt(w) + "kg");
        o.addProperty("order_status", "2");
        return done(r, "报价成功");
    }

    /** With a weight only: the price for that weight. With a price: corrects the quote of a quoted order. */
    private JsonElement checkPrice(Req r) {
        JsonObject o = order(r, "order_id", "0");
        String price = r.p.get("price");
        if (price == null || price.trim().isEmpty()) {
            mine(r, o, "1", "2");
            double w = number(need(r, "weight"));
            if (!(w > 0)) throw new Fail(BAD_PARAM, "请输入正确的重量");
            double first = priceRule.get("first_weight_price").getAsDouble();
            double extra = priceRule.get("extra_weight_price").getAsDouble();
            JsonObject b = new JsonObject();
            b.addProperty("price", String.format(Locale.ROOT, "%.2f", first + Math.ceil(Math.max(0, w - 1)) * extra));
            return b;
        }
        mine(r, o, "2");
        o.addProperty("total_price", price(price));
        double w = number(r.p.get("weight"));
        if (w > 0) o.addProperty("goods_weight", fmt(w) + "kg");
        return done(r, "价格已修改");
    }

    private JsonElement pay(Req r) {
        JsonObject o = mine(r, order(r, "order_id", "0"), "1", "2", "3", "4");
        if ("1".equals(str(o, "order_status"))) throw new Fail(BAD_STATE, "请先报价");
        if (!"1".equals(str(o, "is_pay"))) throw new Fail(UNPAID, "用户尚未支付，请稍后再试");
        return done(r, "用户已支付");
    }

    private JsonElement entryExpress(Req r) {
        JsonObject o = mine(r, order(r, "order_id", "0"), "3", "4");
        String number = need(r, "express_number").trim();
        if (!number.matches("[A-Za-z0-9]{6,30}")) throw new Fail(BAD_PARAM, "快递单号格式不正确");
        o.addProperty("express_number", number);
        finish(o, "4");
        return done(r, "快递单号录入成功");
    }

    private JsonElement previewExpress(Req r) {
        JsonObject o = mine(r, order(r, "order_id", "0"), "3", "4");
        if (str(o, "express_number").isEmpty()) {
            String prefix = "4".equals(str(o, "express_type")) ? "YT" : "6".equals(str(o, "express_type")) ? "E" : "";
            long n = Math.abs((long) (str(o, "order_id") + str(o, "order_sn")).hashCode()) % 10000000000L;
            o.addProperty("express_number", String.format(Locale.ROOT, "%s%02d%010d", prefix, intOf(str(o, "express_type")), n));
        }
        String city = str(o, "receiver_city").replaceAll("市$", ""), dist = str(o, "receiver_dist");
        JsonObject b = new JsonObject();
        b.addProperty("orderCode", str(o, "order_sn"));
        b.addProperty("logisticCode", str(o, "express_number"));
        b.addProperty("markDestination", city + "-" + dist);
        b.addProperty("sortingCode", String.format(Locale.ROOT, "%03d", Math.abs(dist.hashCode()) % 1000));
        b.addProperty("packageCode", String.valueOf(100 + Math.abs(city.hashCode()) % 900));
        b.addProperty("packageName", city + "转运中心");
        StringBuilder h = new StringBuilder("<html><head><meta charset=\"utf-8\"><style>table{border-collapse:collapse;width:100%}"
                + "td{border:1px solid #000;padding:4px;font-size:12px}</style></head><body><table>");
        row(h, "快递公司", str(o, "express_company") + " 电子面单");
        row(h, "运单号", str(o, "express_number"));
        row(h, "大头笔", str(b, "markDestination") + "  " + str(b, "sortingCode"));
        row(h, "集包地", str(b, "packageName") + " " + str(b, "packageCode"));
        row(h, "收件人", str(o, "receiver_name") + " " + str(o, "receiver_mobile"), str(o, "receiver_address"));
        row(h, "寄件人", str(o, "deliver_name") + " " + str(o, "deliver_mobile"), str(o, "deliver_address"));
        row(h, "物品", str(o, "goods_type") + " " + str(o, "goods_weight"));
        row(h, "订单号", str(o, "order_sn"));
        JsonObject data = new JsonObject();
        data.addProperty("html", h.append("</table></body></html>").toString());
        data.add("order", b);
        return data;
    }

    private static void row(StringBuilder h, String key, String... lines) {
        h.append("<tr><td>").append(key).append("</td><td>");
        for (int i = 0; i < lines.length; i++) h.append(i > 0 ? "<br>" : "").append(esc(lines[i]));
        h.append("</td></tr>");
    }

    private JsonElement printExpress(Req r) {
        JsonObject o = mine(r, order(r, "order_id", "0"), "3", "4");
        if (str(o, "express_number").isEmpty()) throw new Fail(BAD_STATE, "该订单暂无电子面单");
        String name = "waybill_" + str(o, "order_id") + "_" + str(o, "express_number") + ".png";
        files.put(name, waybillPng(str(o, "express_number")));
        return obj("img_url", baseUrl() + "uploads/" + name);
    }

    private JsonElement printCallBack(Req r) {
        JsonObject o = mine(r, order(r, "order_id", "0"), "3", "4");
        if (str(o, "express_number").isEmpty()) throw new Fail(BAD_STATE, "请先生成电子面单");
        o.addProperty("printed", "1");
        finish(o, "4");
        return done(r, "打印完成");
    }

    /** The waybill number as a bar pattern (5 bars per character, wide = 1 bit). */
    private static byte[] waybillPng(String number) {
        int w = 20 + number.length() * 30, h = 120;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < w; x++) for (int y = 0; y < h; y++) img.setRGB(x, y, 0xFFFFFF);
        int x = 10;
        for (char c : number.toCharArray()) {
            for (int bit = 4; bit >= 0; bit--) {
                int bw = ((c >> bit) & 1) == 1 ? 3 : 1;
                for (int i = 0; i < bw; i++, x++) for (int y = 10; y < h - 10; y++) img.setRGB(x, y, 0);
                x += 3;
            }
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- errand orders

    private JsonElement errandReceive(Req r) {
        JsonObject o = order(r, "order_id", "1");
        receive(r, o, "0", "1");
        return obj("insurance", "已为您投保本单骑手意外险（订单号" + str(o, "order_sn") + "），请注意交通安全");
    }

    private JsonElement errandArrivedStore(Req r) {
        JsonObject o = mine(r, order(r, "order_id", "1"), "1");
        o.addProperty("is_arrived_store", "1");
        o.addProperty("arrive_store_time", now());
        r.msg = "已确认到店";
        return obj("insurance", "");
    }

    private JsonElement errandPickGoods(Req r) {
        JsonObject o = mine(r, order(r, "order_id", "1"), "1");
        if (!"1".equals(str(o, "is_arrived_store"))) throw new Fail(BAD_STATE, "请先确认到店");
        o.addProperty("goods_img", need(r, "goods_img"));
        for (String f : new String[]{"invoice_img", "goods_price", "is_syg"}) {
            if (r.p.containsKey(f)) o.addProperty(f, r.p.get(f));
        }
        o.addProperty("pick_time", now());
        o.addProperty("order_status", "2");
        return done(r, "取货成功");
    }

    private JsonElement errandArrived(Req r) {
        JsonObject o = mine(r, order(r, "order_id", "1"), "2");
        if (r.p.containsKey("pick_code")) o.addProperty("arrive_pick_code", r.p.get("pick_code"));
        finish(o, "3");
        return done(r, "订单已送达");
    }

    /** The driver gives back an errand order not yet picked up; it is open to grab again. */
    private JsonElement releaseOrder(Req r) {
        JsonObject o = mine(r, order(r, "order_id", "1"), "1");
        o.remove("_driver");
        o.addProperty("is_arrived_store", "0");
        o.addProperty("order_status", "0");
        return done(r, "订单已释放");
    }

    // ---------------------------------------------------------------- shared order steps

    private JsonObject order(Req r, String key, String type) {
        JsonObject o = orders.get(need(r, key));
        if (o == null || !type.equals(str(o, "order_type"))) throw new Fail(NO_ORDER, "订单不存在");
        return o;
    }

    private static JsonObject visible(Req r, JsonObject o) {
        String driver = str(o, "_driver");
        if (!driver.isEmpty() && !driver.equals(r.mobile)) throw new Fail(TAKEN, "该订单已被其他骑手接单");
        return o;
    }

    private static JsonObject mine(Req r, JsonObject o, String... states) {
        String driver = str(o, "_driver");
        if (driver.isEmpty()) throw new Fail(BAD_STATE, "请先接单");
        if (!driver.equals(r.mobile)) throw new Fail(TAKEN, "该订单已被其他骑手接单");
        if (!Arrays.asList(states).contains(str(o, "order_status"))) throw new Fail(BAD_STATE, "订单当前状态不能进行此操作");
        return o;
    }

    private JsonElement receive(Req r, JsonObject o, String open, String taken) {
        String driver = str(o, "_driver"), system = str(o, "_system_driver");
        if (r.mobile.equals(driver)) throw new Fail(BAD_STATE, "您已接过该订单");
        if (!driver.isEmpty() || (!system.isEmpty() && !system.equals(r.mobile))) throw new Fail(TAKEN, "手慢了，订单已被其他骑手抢走");
        if (!open.equals(str(o, "order_status"))) throw new Fail(BAD_STATE, "订单当前状态不能接单");
        if (!"1".equals(str(r.me, "auth_status"))) throw new Fail(40016, "您尚未通过实名认证，暂不能接单");
        if (!"1".equals(str(r.me, "isWork"))) throw new Fail(40017, "您当前处于下班状态，请先上班再接单");
        take(o, r.mobile, taken);
        return done(r, "接单成功");
    }

    private static void take(JsonObject o, String mobile, String status) {
        o.addProperty("_driver", mobile);
        o.remove("_system_driver");
        o.addProperty("order_status", status);
        o.addProperty("receive_time", now());
    }

    private static void finish(JsonObject o, String status) {
        o.addProperty("order_status", status);
        if (str(o, "finish_time").isEmpty()) o.addProperty("finish_time", now());
    }

    private JsonElement changeInfo(Req r) {
        for (JsonObject o : orders.values()) {
            if (r.mobile.equals(str(o, "_system_driver")) && str(o, "_driver").isEmpty()) {
                JsonObject b = new JsonObject();
                b.addProperty("order_id", str(o, "order_id"));
                b.addProperty("type", str(o, "order_type"));
                b.addProperty("content", "系统为您指派了一个" + ("1".equals(str(o, "order_type")) ? "跑腿" : "快递")
                        + "订单：从" + str(o, "deliver_address") + "到" + str(o, "receiver_address") + "，是否确认接单？");
                return b;
            }
        }
        return new JsonObject();
    }

    /** type "1" confirms the order the system assigned to this driver, "2" (or "0") declines it. */
    private JsonElement changeOrderStatus(Req r) {
        JsonObject o = orders.get(need(r, "order_id"));
        if (o == null || !r.mobile.equals(str(o, "_system_driver")) || !str(o, "_driver").isEmpty()) {
            throw new Fail(BAD_STATE, "该订单未指派给您或已处理");
        }
        String type = need(r, "type");
        if ("1".equals(type)) {
            take(o, r.mobile, "1");
            r.msg = "已确认接单";
        } else if ("2".equals(type) || "0".equals(type)) {
            o.remove("_system_driver");
            r.msg = "已拒绝该订单";
        } else {
            throw new Fail(BAD_PARAM, "操作类型不正确");
        }
        return new JsonObject();
    }

    /** An express or errand order as the app reads it: stored fields plus id and distances. */
    private static JsonObject view(JsonObject o, JsonObject me) {
        JsonObject v = strip(o.deepCopy());
        v.addProperty("id", str(o, "order_id"));
        v.addProperty("distance", distance(km(me, o, "deliver")));
        double[] from = point(o, "deliver"), to = point(o, "receiver");
        v.addProperty("errand_distance", from == null || to == null ? "" : distance(haversine(from, to)));
        if ("1".equals(str(o, "order_type"))) v.addProperty("price", str(o, "preshared_price"));
        return v;
    }

    // ---------------------------------------------------------------- logistics orders

    private JsonElement shipmentOrder(Req r) {
        JsonObject o = mine(r, order(r, "orderId", "2"), "3", "10");
        JsonArray stops = o.getAsJsonArray("address");
        int stop = intOf(str(o, "_stop"));
        if ("10".equals(str(o, "order_status")) && stop >= stops.size() - 1) throw new Fail(BAD_STATE, "已是最后一程，请确认送达");
        stops.get(stop).getAsJsonObject().addProperty("_arrive", System.currentTimeMillis());
        o.addProperty("order_status", "3".equals(str(o, "order_status")) ? "11" : "12");
        return done(r, "已到达" + str(stops.get(stop).getAsJsonObject(), "address_name"));
    }

    private JsonElement loadingComplete(Req r) {
        JsonObject o = mine(r, order(r, "orderId", "2"), "11", "12");
        String common = need(r, "common_image"), goods = need(r, "goods_image");
        int stop = intOf(str(o, "_stop"));
        JsonObject a = o.getAsJsonArray("address").get(stop).getAsJsonObject();
        int wait = waited(a);
        a.addProperty("_wait", wait);
        a.addProperty("has_detail", "1");
        JsonObject detail = new JsonObject();
        detail.addProperty("during_time", minutes(wait));
        detail.addProperty("goods_image", goods);
        detail.addProperty("common_image", common);
        a.add("detail", detail);
        r.msg = "11".equals(str(o, "order_status")) ? "装货完成" : "卸货完成";
        o.addProperty("_stop", stop + 1);
        o.addProperty("order_status", "10");
        JsonArray info = new JsonArray();
        info.add(str(a, "address_name"));
        info.add(minutes(wait));
        JsonObject b = new JsonObject();
        b.add("waiting_info", info);
        return b;
    }

    private JsonElement completeLogistics(Req r) {
        JsonObject o = mine(r, order(r, "orderId", "2"), "10");
        if (intOf(str(o, "_stop")) < o.getAsJsonArray("address").size() - 1) throw new Fail(BAD_STATE, "还有未完成的卸货点");
        finish(o, "40");
        return done(r, "订单已完成");
    }

    private static int waited(JsonObject stop) {
        if (stop.has("_wait")) return stop.get("_wait").getAsInt();
        if (!stop.has("_arrive")) return 0;
        return (int) Math.ceil((System.currentTimeMillis() - stop.get("_arrive").getAsLong()) / 60000.0);
    }

    private JsonElement planTrace(JsonObject o) {
        JsonArray trace = new JsonArray();
        double[] prev = null;
        for (JsonElement e : o.getAsJsonArray("address")) {
            double[] p = point(e.getAsJsonObject(), "");
            for (int i = 1; prev != null && i < 4; i++) {
                double t = i / 4.0;
                trace.add(lngLat(prev[0] + (p[0] - prev[0]) * t, prev[1] + (p[1] - prev[1]) * t));
            }
            trace.add(lngLat(p[0], p[1]));
            prev = p;
        }
        JsonObject b = new JsonObject();
        b.add("plan_trace", trace);
        return b;
    }

    private static String lngLat(double lat, double lng) {
        return String.format(Locale.ROOT, "%.6f,%.6f", lng, lat);
    }

    /** A logistics order as LogisticBean / LogisticsOrderBean read it, with its state-dependent texts. */
    private JsonObject logisticView(JsonObject o, JsonObject me) {
        JsonObject v = strip(o.deepCopy());
        JsonArray stops = o.getAsJsonArray("address");
        int n = stops.size(), stop = Math.min(intOf(str(o, "_stop")), n - 1);
        String status = str(o, "order_status");
        boolean last = stop >= n - 1;
        JsonArray show = new JsonArray();
        double routeKm = 0;
        for (int i = 0; i < n; i++) {
            show.add(str(stops.get(i).getAsJsonObject(), "address_name"));
            if (i > 0) routeKm += haversine(point(stops.get(i - 1).getAsJsonObject(), ""), point(stops.get(i).getAsJsonObject(), ""));
        }
        v.addProperty("id", str(o, "order_id"));
        v.add("address_show", show);
        v.addProperty("is_final", last ? "1" : "0");
        JsonObject target = stops.get(stop).getAsJsonObject();
        String name = str(target, "address_name");
        String[] texts;
        switch (status) {
            case "2": texts = new String[]{"确认接单", "待接单", "预估收入¥"}; break;
            case "3": texts = new String[]{"到达装货地", "已接单", "请按时前往装货地：" + name}; break;
            case "11": texts = new String[]{"装货完成", "装货中", "请在" + name + "装货并上传照片"}; break;
            case "12": texts = new String[]{"卸货完成", "卸货中", "请在" + name + "卸货并上传照片"}; break;
            case "10": texts = new String[]{last ? "确认送达" : "到达卸货地", "运输中", "正在前往：" + name}; break;
            case "40": texts = new String[]{"", "已完成", "订单已完成，感谢您的服务"}; break;
            default: texts = new String[]{"", "已取消", "订单已取消"}; break;
        }
        v.addProperty("button", texts[0]);
        JsonObject income = income(o);
        JsonArray title = new JsonArray();
        title.add(texts[1]);
        title.add("2".equals(status) ? texts[2] + str(income, "total_fee") : texts[2]);
        v.add("title", title);
        if (Arrays.asList("3", "10", "11", "12").contains(status)) {
            JsonObject cur = new JsonObject();
            cur.addProperty("address_name", name + " " + str(target, "address_detail"));
            cur.addProperty("contact", str(target, "contact") + " " + str(target, "mobile"));
            cur.addProperty("mobile", str(target, "mobile"));
            cur.addProperty("tips", stop == 0 ? "装货时请核对货物数量与包装" : "卸货时请收货人当面清点签收");
            v.add("current_address", cur);
        }
        JsonObject waiting = waitingDetail(o);
        if (waiting != null) v.add("waiting_detail", waiting);
        v.add("income", income);
        v.addProperty("using_time", "约" + minutes((int) Math.ceil(routeKm / 40 * 60)));
        v.addProperty("distance", distance(km(me, stops.get(0).getAsJsonObject(), "")));
        v.addProperty("price_rule_link", baseUrl() + "h5/priceRule");
        if (!v.has("trace")) v.add("trace", new JsonArray());
        return v;
    }

    private JsonObject waitingDetail(JsonObject o) {
        JsonArray rows = new JsonArray();
        int total = 0;
        double fee = 0;
        for (JsonElement e : o.getAsJsonArray("address")) {
            JsonObject a = e.getAsJsonObject();
            if (!a.has("_wait") && !a.has("_arrive")) continue;
            int w = waited(a);
            total += w;
            fee += Math.max(0, w - priceRule.get("free_wait_minutes").getAsInt()) * priceRule.get("wait_price_per_minute").getAsDouble();
            JsonArray row = new JsonArray();
            row.add(str(a, "address_name"));
            row.add(minutes(w));
            rows.add(row);
        }
        if (rows.size() == 0) return null;
        JsonObject b = new JsonObject();
        JsonArray sum = new JsonArray();
        sum.add("累计等候");
        sum.add(minutes(total));
        b.add("total", sum);
        b.add("detail", rows);
        b.addProperty("fee", String.format(Locale.ROOT, "%.2f", fee));
        return b;
    }

    private JsonObject income(JsonObject o) {
        JsonObject in = o.getAsJsonObject("income").deepCopy();
        JsonObject waiting = waitingDetail(o);
        double wait = waiting == null ? 0 : number(str(waiting, "fee"));
        double total = wait;
        for (String f : new String[]{"freight_fee", "carry_fee", "tip"}) {
            double x = Math.max(0, number(str(in, f)));
            in.addProperty(f, String.format(Locale.ROOT, "%.2f", x));
            total += x;
        }
        in.addProperty("waiting_fee", String.format(Locale.ROOT, "%.2f", wait));
        in.addProperty("total_fee", String.format(Locale.ROOT, "%.2f", total));
        in.addProperty("illustration", "装卸货每处免费等候" + priceRule.get("free_wait_minutes").getAsInt() + "分钟，超出部分按"
                + priceRule.get("wait_price_per_minute").getAsString() + "元/分钟计算等候费");
        return in;
    }

    private String priceRulePage() {
        synchronized (this) {
            return "<html><head><meta charset=\"utf-8\"><title>计价规则</title></head><body><h3>计价规则</h3>"
                    + "<p>快递：首重1公斤" + priceRule.get("first_weight_price").getAsString() + "元，续重每公斤"
                    + priceRule.get("extra_weight_price").getAsString() + "元（不足1公斤按1公斤计）。</p>"
                    + "<p>物流：运费+搬运费+小费+等候费；装卸货每处免费等候" + priceRule.get("free_wait_minutes").getAsString()
                    + "分钟，超出部分按" + priceRule.get("wait_price_per_minute").getAsString() + "元/分钟计算。</p></body></html>";
        }
    }

    // ---------------------------------------------------------------- small helpers

    private static JsonObject strip(JsonObject o) {
        for (Iterator<Map.Entry<String, JsonElement>> it = o.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, JsonElement> e = it.next();
            if (e.getKey().startsWith("_")) it.remove();
            else if (e.getValue().isJsonObject()) strip(e.getValue().getAsJsonObject());
            else if (e.getValue().isJsonArray()) {
                for (JsonElement x : e.getValue().getAsJsonArray()) if (x.isJsonObject()) strip(x.getAsJsonObject());
            }
        }
        return o;
    }

    private static JsonObject done(Req r, String msg) {
        r.msg = msg;
        return new JsonObject();
    }

    private static JsonObject obj(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String need(Req r, String k) {
        String v = r.p.get(k);
        if (v == null || v.trim().isEmpty()) throw new Fail(BAD_PARAM, "缺少参数：" + k);
        return v;
    }

    private static String header(Req r, String k) {
        String v = r.ex.getRequestHeaders().getFirst(k);
        return v == null ? "" : v.trim();
    }

    private static String mobile(Req r) {
        String m = need(r, "mobile").trim();
        if (!m.matches("1\\d{10}")) throw new Fail(BAD_PARAM, "手机号格式不正确");
        return m;
    }

    /** Passwords are kept as the app sends them: SHA-256 hex; anything else is hashed the same way first. */
    private static String password(String p) {
        return p.matches("[0-9a-fA-F]{64}") ? p.toLowerCase(Locale.ROOT) : sha256(p);
    }

    static String sha256(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) {
                b.append(String.format("%02x", x));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String price(String s) {
        double p = number(s);
        if (!(p > 0) || p > 100000) throw new Fail(BAD_PARAM, "请输入正确的价格");
        return String.format(Locale.ROOT, "%.2f", p);
    }

    /** The leading number of a text such as "2.5kg", or NaN. */
    static double number(String s) {
        Matcher m = Pattern.compile("^\\s*(-?\\d+(\\.\\d+)?)").matcher(s == null ? "" : s);
        return m.find() ? Double.parseDouble(m.group(1)) : Double.NaN;
    }

    private static int intOf(String s) {
        double d = number(s);
        return Double.isNaN(d) ? 0 : (int) d;
    }

    private static String fmt(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    private static String minutes(int m) {
        return m < 60 ? m + "分钟" : m / 60 + "小时" + (m % 60 > 0 ? m % 60 + "分钟" : "");
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    /** {lat, lng} of prefix_lat / prefix_lng (or lat / lng for an empty prefix), or null. */
    private static double[] point(JsonObject o, String prefix) {
        String p = prefix.isEmpty() ? "" : prefix + "_";
        double lat = number(str(o, p + "lat")), lng = number(str(o, p + "lng"));
        return Double.isNaN(lat) || Double.isNaN(lng) ? null : new double[]{lat, lng};
    }

    private static double km(JsonObject me, JsonObject o, String prefix) {
        double[] a = point(me, ""), b = point(o, prefix);
        return a == null || b == null ? Double.NaN : haversine(a, b);
    }

    private static double haversine(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371.0 * 2 * Math.asin(Math.sqrt(h));
    }

    private static String distance(double km) {
        if (Double.isNaN(km)) return "";
        return km < 1 ? Math.round(km * 1000) + "m" : String.format(Locale.ROOT, "%.1fkm", km);
    }
}
