/*
 * Exercises errand orders opened on the main screen: arrival at the store, a pick-up that needs
 * two photos, delivery, release, and the new-order popup. popup builds the message the popup reads
 * from a server order, with code 50001 and the order under data. It then starts ErrandOrderDialog
 * from the current screen and waits for it.
 */
package com.evvovia.driver.ui.order;

import com.evvovia.driver.app.Constants;
import com.evvovia.driver.ui.commondialog.activity.ErrandOrderDialog;
import com.evvovia.driver.ui.main.activity.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J8 errand order detail and J10 errand popup. */
public class ErrandOrderTest extends OrderTestCase {

    @Test
    public void arriveStorePickUpWithPhotosThenArrive() {
        open("2003", Constants.OrderType.ERRAND);
        assertTrue(host.texts().contains("到达商家"));
        // One detail button moves the order on, and its label changes with each step.
        host.tap("main_detail_btn");
        assertEquals("1", server.order("2003").get("is_arrived_store").getAsString());
        assertTrue(host.texts().contains("确认取货"));

        // Without photos, pick-up is refused and the status stays 1.
        host.tap("main_detail_btn");
        assertEquals("请上传商品照片", host.toast());
        assertEquals("1", server.order("2003").get("order_status").getAsString());

        takePhoto("pick_up_photo");
        takePhoto("delivery_photo");
        // With both photos taken, the same tap stores them on the order and sets the status to 2.
        host.tap("main_detail_btn");
        assertEquals("2", server.order("2003").get("order_status").getAsString());
        JsonObject o = server.order("2003");
        assertTrue(o.get("goods_img").getAsString().contains("/uploads/"));
        assertTrue(o.get("invoice_img").getAsString().contains("/uploads/"));
        host.waitUntil("picked up", () -> host.texts().contains("确认送达"));

        host.tap("main_detail_btn");
        assertEquals("3", server.order("2003").get("order_status").getAsString());
        // Once delivered, the status is 3 and the delivery label is gone.
        assertFalse(host.texts().contains("确认送达"));
    }

    @Test
    public void releaseGivesTheOrderBack() {
        open("2003", Constants.OrderType.ERRAND);
        host.tap("tv_release_order");
        // The release asks for confirmation. Its right button gives the order back with status 0
        // and no driver.
        host.tap("bt_right");
        JsonObject o = server.order("2003");
        assertEquals("0", o.get("order_status").getAsString());
        assertFalse(o.has("_driver"));
        assertEquals("订单已释放", host.toast());
    }

    private void popup(JsonObject data) {
        // The popup data carries the order id under id as well as under order_id.
        data.addProperty("id", data.get("order_id").getAsString());
        JsonObject msg = new JsonObject();
        msg.addProperty("code", 50001);
        msg.add("data", data);
        ErrandOrderDialog.start(host.current(), true, msg.toString());
        host.waitUntil("popup", () -> host.current() instanceof ErrandOrderDialog);
    }

    @Test
    public void popupShowsNearbyPurchaseAndGrabs() {
        popup(server.order("2002"));
        assertTrue(host.texts().contains("就近购买"));

        host.tap("get_order_btn");
        host.waitUntil("back on main", () -> host.current() instanceof MainActivity);
        assertEquals(DRIVER, server.order("2002").get("_driver").getAsString());
        // Grabbing the order also leads to an insurance notice on the main screen.
        host.waitUntil("insurance", () -> host.texts().stream().anyMatch(t -> t.startsWith("已为您投保")));
    }

    @Test
    public void popupShowsAPickUpTimeWithoutDay() {
        JsonObject data = server.order("2001");
        // A time with no day is put in to check that it is shown exactly as sent.
        data.addProperty("estimated_time", "09:50");
        popup(data);
        assertTrue(host.texts().contains("09:50"));
    }
}
