/*
 * Checks the main screen's order list against the seeded test server: which waiting and received
 * orders appear, how the type tabs and sort buttons reorder them, paging, grabbing from a row, the
 * server's refusals, and which detail screen a row opens. Rows are read from the RecyclerView by
 * scrolling each position into view. The server's state is checked directly through server.order
 * after each action. Some tests change orders with putOrder before launching or before a reload.
 */
package com.evvovia.driver.ui.home;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evvovia.driver.AppTestCase;
import com.evvovia.driver.R;
import com.evvovia.driver.ui.main.activity.MainActivity;
import com.evvovia.driver.ui.main.fragment.OrderErrandDetailFragment;
import com.evvovia.driver.ui.main.fragment.OrderExpressDetailFragment;
import com.evvovia.driver.ui.main.fragment.OrderHomeFragment;
import com.evvovia.driver.ui.main.fragment.OrderLogisticDetailsFragment;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J5 order list on the main screen. */
public class OrderListTest extends AppTestCase {
    /**
     * The seeded driver's waiting orders as the default list shows them, each as company or errand
     * source with its price; logistics orders appear only under their own tab.
     */
    private static final List<String> WAITING = Arrays.asList(
            "同城跑腿(¥12.00)", "圆通速递(¥22.00)", "同城跑腿(¥9.50)", "中通快递(¥15.00)");
    private MainActivity main;

    private void launch(String driver) {
        loggedIn(driver);
        main = host.launch(MainActivity.class);
        // Waits for the first page to reach the adapter. A system-assigned order can also put a
        // dialog on top, and back closes it so the rows can be tapped.
        host.waitUntil("list", () -> list().getAdapter().getItemCount() > 0);
        if (host.topDialog() != null) {
            host.back(); // the system-assigned order's popup
        }
    }

    private RecyclerView list() {
        return main.findViewById(R.id.view_main);
    }

    /**
     * Scrolling and then idling the looper lays the row out; findViewHolderForAdapterPosition
     * gives no holder for a row that is not laid out.
     */
    private View row(int i) {
        list().scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idle();
        return list().findViewHolderForAdapterPosition(i).itemView;
    }

    /** Each row's company or errand source with its price. */
    private List<String> rows() {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list().getAdapter().getItemCount(); i++) {
            out.add(((TextView) row(i).findViewById(R.id.running_ing_add)).getText().toString());
        }
        return out;
    }

    /**
     * performClick returns true only when a click listener ran, so a view with no handler fails
     * here instead of silently doing nothing.
     */
    private void tap(View view) {
        assertTrue(view.performClick());
        host.settle();
    }

    private String driverOf(String orderId) {
        JsonObject o = server.order(orderId);
        // An order no driver has taken has no _driver field, and it reads as an empty string here.
        return o.has("_driver") ? o.get("_driver").getAsString() : "";
    }

    @Test
    public void showsWaitingOrdersAndSwitchesByTabTypeAndSort() {
        launch(DRIVER);
        assertEquals(WAITING, rows());
        assertTrue(host.texts().containsAll(Arrays.asList("快递订单(2)", "跑腿订单(2)", "物流订单(2)")));

        // Tapping a type tab selects it and filters the list to that type; tapping it again clears
        // the filter, as the next mixed list shows.
        host.tap("run_order");
        assertTrue(host.find("run_order").isSelected());
        assertEquals(Arrays.asList("同城跑腿(¥12.00)", "同城跑腿(¥9.50)"), rows());
        host.tap("run_order");
        // The first distance tap sorts one way and the second reverses that order exactly;
        // main_type_default restores the server's order.
        host.tap("main_type_distance");
        assertEquals(Arrays.asList("同城跑腿(¥12.00)", "中通快递(¥15.00)", "同城跑腿(¥9.50)", "圆通速递(¥22.00)"), rows());
        host.tap("main_type_distance");
        assertEquals(Arrays.asList("圆通速递(¥22.00)", "同城跑腿(¥9.50)", "中通快递(¥15.00)", "同城跑腿(¥12.00)"), rows());
        host.tap("main_type_default");
        assertEquals(WAITING, rows());

        // The received tab lists orders already taken, five of them for this driver.
        host.tap("main_tv_received_order");
        assertTrue(host.find("main_tv_received_order").isSelected());
        assertEquals(Arrays.asList("同城跑腿(¥11.00)", "同城跑腿(¥8.00)", "申通快递(¥12.00)", "韵达快递(¥18.00)",
                "中通快递(¥25.00)"), rows());
    }

    @Test
    public void takenOrderInAnUnlistedStateOffersNoGrab() {
        // With status "5", order 1004 still appears as the fourth received row, but its grab
        // button is INVISIBLE.
        JsonObject o = server.order("1004");
        o.addProperty("order_status", "5");
        server.putOrder(o);
        launch(DRIVER);
        host.tap("main_tv_received_order");
        assertEquals("韵达快递(¥18.00)", ((TextView) row(3).findViewById(R.id.running_ing_add)).getText().toString());
        assertEquals(View.INVISIBLE, row(3).findViewById(R.id.home_grab).getVisibility());
    }

    @Test
    public void loadMoreAppendsNextPage() {
        // Nine copies of order 1001 under new ids make 13 waiting orders: the first page holds 10
        // and loading more adds the last 3, with the four seeded orders still first.
        for (int i = 0; i < 9; i++) {
            JsonObject o = server.order("1001");
            o.addProperty("order_id", "190" + i);
            o.addProperty("order_time", "2024-05-2" + i + " 08:00:00");
            server.putOrder(o);
        }
        launch(DRIVER);
        assertEquals(10, list().getAdapter().getItemCount());
        ((SmartRefreshLayout) host.find("main_sr")).autoLoadMore();
        host.waitUntil("page 2", () -> list().getAdapter().getItemCount() == 13);
        assertEquals(WAITING, rows().subList(0, 4));
    }

    @Test
    public void grabbingTakesTheOrderOnTheServerAndReloads() {
        launch(DRIVER);
        // Row 3 is order 1001. Grabbing it records this driver and status 1 on the server, and the
        // reloaded list drops it, leaving three rows.
        tap(row(3).findViewById(R.id.home_grab));
        assertEquals(DRIVER, driverOf("1001"));
        assertEquals("1", server.order("1001").get("order_status").getAsString());
        assertEquals("接单成功", host.toast());
        assertEquals(Arrays.asList("同城跑腿(¥12.00)", "圆通速递(¥22.00)", "同城跑腿(¥9.50)"), rows());

        // Row 2 is now errand order 2001, and grabbing it shows the insurance notice carrying that
        // order's number.
        tap(row(2).findViewById(R.id.home_grab));
        assertEquals(DRIVER, driverOf("2001"));
        assertTrue(host.texts().contains("已为您投保本单骑手意外险（订单号PT202406012001），请注意交通安全"));
    }

    @Test
    public void orderTakenByAnotherDriverShowsTheServerMessage() throws Exception {
        launch(DRIVER);
        // A second driver takes 1001 directly through the same endpoint with their own token; this
        // screen has not reloaded, so its row still offers the grab.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "home/receiveOrder").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("token", server.driver("13800000002").get("token").getAsString());
        try (OutputStream out = c.getOutputStream()) {
            out.write("order_id=1001".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());

        tap(row(3).findViewById(R.id.home_grab));
        assertEquals("手慢了，订单已被其他骑手抢走", host.toast());
        assertEquals("13800000002", driverOf("1001"));
        // The refused grab still reloads the list, which drops 1001, now taken by the other
        // driver.
        assertEquals(WAITING.subList(0, 3), rows());
    }

    @Test
    public void unverifiedDriverCannotGrab() {
        // Driver 13800000003 is not verified, so the grab on row 0, order 2002, is refused and the
        // order keeps no driver.
        launch("13800000003");
        tap(row(0).findViewById(R.id.home_grab));
        assertEquals("您尚未通过实名认证，暂不能接单", host.toast());
        assertEquals("", driverOf("2002"));
    }

    @Test
    public void rowOpensItsDetailByType() {
        launch(DRIVER);
        // Row 3 is an express order and row 0 an errand order; each opens its own detail fragment,
        // and back returns to the home fragment in between.
        tap(row(3));
        assertTrue(main.getTopFragment() instanceof OrderExpressDetailFragment);
        host.back();
        assertTrue(main.getTopFragment() instanceof OrderHomeFragment);
        tap(row(0));
        assertTrue(main.getTopFragment() instanceof OrderErrandDetailFragment);
    }

    @Test
    public void logisticsTypeListsLogisticsOrdersAndGrabsOne() {
        launch(DRIVER);
        host.tap("logistics_order");
        assertEquals(2, list().getAdapter().getItemCount());
        // Grabbing a logistics row records this driver and status 3 on the server, and the
        // logistics detail opens afterwards.
        tap(row(0).findViewById(R.id.iv_grab_order));
        assertEquals(DRIVER, driverOf("3002"));
        assertEquals("3", server.order("3002").get("order_status").getAsString());
        host.waitUntil("detail", () -> main.getTopFragment() instanceof OrderLogisticDetailsFragment);
    }

    @Test
    public void reloadedLogisticsRowsWithoutCarTypeShowOnlyTheIncome() {
        launch(DRIVER);
        host.tap("logistics_order");
        // car_type is removed only after the list is shown, so only the reload from
        // main_cl_refresh sees rows without it; each row's truck text must then start with the
        // income estimate alone.
        for (String id : Arrays.asList("3001", "3002")) {
            JsonObject o = server.order(id);
            o.remove("car_type");
            server.putOrder(o);
        }
        host.tap("main_cl_refresh");
        for (int i = 0; i < 2; i++) {
            String truck = ((TextView) row(i).findViewById(R.id.tv_truck_name_price)).getText().toString();
            assertTrue(truck, truck.startsWith("（预估收入¥"));
        }
    }
}
