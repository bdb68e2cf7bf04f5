/*
 * Takes a logistics order through its bottom-button steps and opens the income, waiting-fee, route
 * and price-rule screens of another order. It checks both the screen text and the server's order.
 * step asserts that the button label is shown, taps it and compares the order's status. priceRules
 * opens the web page and goes back twice.
 */
package com.evvovia.driver.ui.order;


import com.evvovia.driver.app.Constants;
import com.evvovia.driver.ui.main.activity.MainActivity;
import com.evvovia.driver.ui.main.fragment.OrderLogisticDetailsFragment;
import com.evvovia.driver.widget.X5WebView;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J9 logistics order detail and its sub-screens. */
public class LogisticOrderTest extends OrderTestCase {

    private void step(String button, String status) {
        assertTrue(host.texts().toString(), host.texts().contains(button));
        host.tap("tv_bottom_status");
        assertEquals(status, server.order("3002").get("order_status").getAsString());
    }

    @Test
    public void receiveShipLoadThenComplete() {
        open("3002", Constants.OrderType.LOGISTICS);
        // Statuses run 3 on receiving, 11 on arrival, 11 again when loading is refused for missing
        // photos, 10 once loaded and 40 on delivery.
        step("确认接单", "3");
        assertEquals(DRIVER, server.order("3002").get("_driver").getAsString());
        step("到达装货地", "11");
        step("装货完成", "11");
        assertEquals("请上传已装车货物照片", host.toast());

        takePhoto("iv_after_loading");
        takePhoto("iv_driver_and_truck");
        step("装货完成", "10");
        // The loading photos are stored on the first stop's detail in the order's address list.
        JsonObject done = server.order("3002").getAsJsonArray("address").get(0).getAsJsonObject().getAsJsonObject("detail");
        assertTrue(done.get("goods_image").getAsString().contains("/uploads/"));
        assertTrue(done.get("common_image").getAsString().contains("/uploads/"));
        assertTrue(host.texts().contains("苏州工业园区仓"));
        // After loading, the next stop's name is shown, and tv_ok dismisses it before the delivery
        // step.
        host.tap("tv_ok");

        step("确认送达", "40");
        assertTrue(host.texts().contains("已完成"));
    }

    @Test
    public void incomeWaitingFeeAndRoutesScreens() {
        open("3004", Constants.OrderType.LOGISTICS);
        host.tap("ll_see_details");
        List<String> income = host.texts();
        // The income screen must show the total, the waiting fee and the vehicle type together;
        // all its texts go into the failure message.
        assertTrue(income.toString(), income.contains("786.00元") && income.contains("6.00元") && income.contains("4.2米厢式货车"));
        priceRules("收费标准");

        host.tap("ll_see_details_timeout");
        List<String> waiting = host.texts();
        assertTrue(waiting.toString(), waiting.contains("杭州萧山物流园") && waiting.contains("42分钟") && waiting.contains("6.00"));
        priceRules("时间计费规则");

        host.tap("rl_routes");
        assertTrue(host.texts().contains("上海青浦配送中心"));
        host.tap("ll_see_details_route");
        List<String> route = host.texts();
        assertTrue(route.toString(), route.contains("浙江省杭州市萧山区新街街道物流大道1号") && route.contains("42分钟"));
    }

    @Test
    public void detailRecreatedBySystemReloadsItsOrder() {
        open("3004", Constants.OrderType.LOGISTICS);
        // recreate rebuilds the activity as the system would. The detail fragment must come back
        // on top, showing the same order number.
        MainActivity main = (MainActivity) host.recreate();
        assertTrue(main.getTopFragment() instanceof OrderLogisticDetailsFragment);
        assertTrue(host.texts().contains("WL202406043004"));
    }

    /** Opens the price rules from the sub-screen and goes back to the detail. */
    private void priceRules(String title) {
        host.tap("tv_price_rule");
        assertTrue(host.texts().contains(title));
        X5WebView web = (X5WebView) host.find("x5");
        assertEquals(server.baseUrl() + "h5/priceRule", web.getUrl());
        // The first back leaves the price-rule page and the second leaves the sub-screen,
        // returning to the detail.
        host.back();
        host.back();
        assertTrue(host.texts().contains("WL202406043004"));
    }
}
