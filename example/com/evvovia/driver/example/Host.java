package com.evvovia.driver.example;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.evvovia.driver.app.App;
import com.evvovia.driver.app.Constants;
import com.evvovia.driver.ui.main.activity.WelcomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import server.DeliveryServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the Android host's part under Robolectric: starts the server stand-in, points the app at it
 * (the base_host preference), launches activities and services the app starts, finishes them when
 * the app does (handing results back), plays the device's camera, gallery and GPS, and finds the
 * shown views by their id name on the topmost dialog or the screen.
 * Used by the start command (StartApp) and by the tests.
 */
public class Host {
    private static DeliveryServer server;
    /** The app's RxJava tasks now running: its requests from call to result, compressions, prints. */
    private static final AtomicInteger working = new AtomicInteger();

    static {
        RxJavaPlugins.setScheduleHandler(task -> () -> {
            working.incrementAndGet();
            try {
                task.run();
            } finally {
                working.decrementAndGet();
            }
        });
    }

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private final List<Intent> requestIntents = new ArrayList<>();
    private final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    private ShadowActivity.PermissionsRequest answered;
    private int startId;
    /**
     * Services the application started in onCreate, before the host took over; the host leaves them.
     * InitializeService installs LeakCanary and BlockCanary once per process, and LeakCanary would take
     * the finished activities that Robolectric keeps (with their dialogs) for leaks and dump the heap.
     */
    public final List<Intent> startedByApplication = new ArrayList<>();

    public Host() {
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            startedByApplication.add(started);
        }
    }

    /** Starts the server stand-in once per JVM, reloads its seed and points the app at it. */
    public static DeliveryServer server() {
        if (server == null) {
            server = DeliveryServer.start(0);
        }
        server.reset();
        SPUtils.getInstance().put(Constants.BASE_HOST, server.baseUrl());
        // The component (and with it the Retrofit base URL) is built again for this application.
        App.appComponent = null;
        return server;
    }

    public <T extends Activity> T launch(Class<T> cls) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), cls), -1);
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T launch(Intent intent, int requestCode) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).pause().stop();
            }
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
            stack.add(controller);
            requestCodes.add(requestCode);
            requestIntents.add(intent);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Destroys every activity and service still open (they may hold registrations that outlive a test). */
    public void closeAll() {
        for (ServiceController<? extends Service> service : services.values()) {
            service.destroy();
        }
        services.clear();
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> controller = stack.remove(stack.size() - 1);
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        requestCodes.clear();
        requestIntents.clear();
    }

    /** Recreates the current activity with its saved state, as the system does after a configuration change. */
    public Activity recreate() {
        ActivityController<? extends Activity> controller = stack.get(stack.size() - 1);
        controller.recreate();
        settle();
        return controller.get();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * Runs the main looper until nothing happens for a while and no request of the app is in flight,
     * following activity starts and finishes.
     */
    public void settle() {
        long end = System.currentTimeMillis() + 10000;
        int quiet = 0;
        while (quiet < 8 && System.currentTimeMillis() < end) {
            boolean idle = shadowOf(Looper.getMainLooper()).isIdle() && working.get() == 0;
            shadowOf(Looper.getMainLooper()).idle();
            boolean moved = follow();
            quiet = idle && !moved ? quiet + 1 : 0;
            sleep(25);
        }
    }

    /** Runs the main looper until the condition holds (or fails after the timeout). */
    public void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 8000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            follow();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            sleep(25);
        }
    }

    private boolean follow() {
        boolean moved = false;
        Activity top = current();
        if (top == null) {
            return false;
        }
        ShadowActivity.PermissionsRequest asked = shadowOf(top).getLastRequestedPermission();
        if (asked != null && asked != answered) {
            // The user allows what the app asks for.
            answered = asked;
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            int[] results = new int[asked.requestedPermissions.length];
            top.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
            moved = true;
        }
        // Every start, with or without a result, is recorded in this queue.
        ShadowActivity.IntentForResult started = shadowOf(top).getNextStartedActivityForResult();
        if (started != null && started.intent.getComponent() != null) {
            launch(started.intent, started.requestCode);
            moved = true;
        } else if (started != null) {
            moved = answerDevice(top, started);
        }
        Intent service;
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            startService(service);
            moved = true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (a.isFinishing() || a.isDestroyed()) {
                finishAt(i);
                moved = true;
            }
        }
        return moved;
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        String name = intent.getComponent().getClassName();
        ServiceController<? extends Service> controller = services.get(name);
        try {
            if (controller == null) {
                controller = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
                services.put(name, controller);
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        controller.withIntent(intent).startCommand(0, ++startId);
    }

    /**
     * Plays the device's camera and gallery: a capture writes a plain JPEG into the EXTRA_OUTPUT
     * Uri, a pick of an image answers with a plain JPEG's content Uri; both with RESULT_OK.
     */
    private boolean answerDevice(Activity top, ShadowActivity.IntentForResult started) {
        Intent data;
        try {
            if (MediaStore.ACTION_IMAGE_CAPTURE.equals(started.intent.getAction())) {
                // The device's camera folder, where the app asks for the photo.
                pictures().mkdirs();
                try (OutputStream out = top.getContentResolver()
                        .openOutputStream(started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
                    jpeg(out);
                }
                data = null;
            } else if (Intent.ACTION_GET_CONTENT.equals(started.intent.getAction())
                    && "image/*".equals(started.intent.getType())) {
                File picked = new File(pictures(), "gallery.jpg");
                picked.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(picked)) {
                    jpeg(out);
                }
                data = new Intent().setData(FileProvider.getUriForFile(top, Constants.FILE_PROVIDER_AUTHORITY, picked));
            } else {
                return false;
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(top).callOnActivityResult(started.requestCode, Activity.RESULT_OK, data);
        return true;
    }

    private static File pictures() {
        return new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
    }

    private static void jpeg(OutputStream out) {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
    }

    /** Lets the app's clock pass, drawing a frame every 50 ms so that animations (the drawer) run. */
    public void passTime(Duration time) {
        View root = current().getWindow().getDecorView();
        Canvas frame = new Canvas(Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888));
        for (long t = 0; t < time.toMillis(); t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            root.draw(frame);
        }
    }

    /** Gives the device's GPS provider a fix. */
    public void location(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(fix);
        settle();
    }

    private void finishAt(int i) {
        ActivityController<? extends Activity> controller = stack.remove(i);
        int requestCode = requestCodes.remove(i);
        Intent request = requestIntents.remove(i);
        Activity finished = controller.get();
        if (!finished.isDestroyed()) {
            controller.pause().stop().destroy();
        }
        if (i == stack.size() && !stack.isEmpty()) {
            ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
            if (requestCode >= 0) {
                ShadowActivity shadow = shadowOf(finished);
                shadowOf(below.get()).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
            }
            below.restart().resume();
        }
    }

    public Dialog topDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            Context c = d.getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (d.isShowing() && (c == current() || !(c instanceof Activity))) {
                return d;
            }
        }
        return null;
    }

    /**
     * The shown view with that id name, or else showing that text, as a finger finds it: on the
     * topmost dialog while one is open, else on the screen.
     */
    public View find(String idName) {
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        Dialog dialog = topDialog();
        View v = shown(dialog != null ? dialog.getWindow().getDecorView() : current().getWindow().getDecorView(), id, idName);
        if (v == null) {
            throw new IllegalArgumentException((id == 0 ? "no id or text " : "not on screen: ") + idName
                    + (dialog != null ? " (a dialog is open)" : ""));
        }
        return v;
    }

    public void tap(String idName) {
        View v = find(idName);
        // As with a touch, a view that takes no clicks leaves the tap to the nearest parent that does.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        if (!v.performClick()) {
            throw new IllegalStateException(idName + " is not clickable");
        }
        settle();
    }

    public void type(String idName, String text) {
        ((EditText) find(idName)).setText(text);
        settle();
    }

    public void back() {
        Dialog dialog = topDialog();
        if (dialog != null) {
            dialog.onBackPressed();
        } else {
            current().onBackPressed();
        }
        settle();
    }

    public String toast() {
        return ShadowToast.getLatestToast() == null ? null : text(ShadowToast.getLatestToast());
    }

    /** The texts of every toast shown so far, oldest first. */
    public List<String> toasts() {
        List<String> out = new ArrayList<>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            out.add(text(toast));
        }
        return out;
    }

    private static String text(Toast toast) {
        String text = ReflectionHelpers.getField(Shadow.extract(toast), "text");
        // ToastUtils shows its text in a custom view rather than through Toast.setText.
        if (text == null && toast.getView() != null) {
            List<String> texts = new ArrayList<>();
            collect(toast.getView(), texts);
            text = texts.isEmpty() ? null : texts.get(0);
        }
        return text;
    }

    /** Every visible text of the current screen and of its topmost dialog, in tree order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        collect(current().getWindow().getDecorView(), out);
        Dialog dialog = topDialog();
        if (dialog != null) {
            collect(dialog.getWindow().getDecorView(), out);
        }
        return out;
    }

    /** The first shown view in the tree with the id, or with no id (popup buttons have none), showing the text. */
    private static View shown(View v, int id, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (id != 0 ? v.getId() == id : v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = shown(g.getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** Draws the screen (and its topmost dialog, centred) into a PNG file. */
    public void screenshot(File file) throws Exception {
        View root = current().getWindow().getDecorView();
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        Dialog dialog = topDialog();
        if (dialog != null) {
            View d = dialog.getWindow().getDecorView();
            canvas.drawColor(0x80000000);
            canvas.save();
            canvas.translate((w - d.getWidth()) / 2f, (h - d.getHeight()) / 2f);
            d.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** First launch of the app as a user starts it: the launcher activity. */
    public WelcomeActivity start() {
        return launch(WelcomeActivity.class);
    }
}
