/*
 * Pushes a JPush custom message into the app by broadcasting ACTION_MESSAGE_RECEIVED with a JSON
 * body that has code 60001 and an order's data, then waits for the express-order popup. One test
 * grabs the order from the popup and checks the detail screen, the success toast, the emptied
 * announcement queue and the driver recorded by the server. The other grabs an order the server
 * refuses and checks that the server's message is shown while the popup stays open.
 */
package com.evvovia.driver.push;

import android.content.Intent;

import com.evvovia.driver.AppTestCase;
import com.evvovia.driver.app.App;
import com.evvovia.driver.ui.commondialog.activity.CommonDialog;
import com.evvovia.driver.ui.main.activity.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J14 push → J10 express popup; a grab the server refuses shows its message (issue 5). */
public class PushMessageReceiverTest extends AppTestCase {

    private void pushExpressOrder(String orderId) {
        loggedIn(DRIVER);
        grantPermissions();
        host.launch(MainActivity.class);
        host.settle();
        // Works on a copy, so adding the order's id under "id" for the payload leaves the object
        // returned by server.order untouched.
        JsonObject data = server.order(orderId).deepCopy();
        data.addProperty("id", orderId);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_MESSAGE, "{\"code\":60001,\"data\":" + data + "}"));
        host.waitUntil("express popup", () -> host.current() instanceof CommonDialog);
    }

    @Test
    public void expressPushOpensPopupAndGrabbingDropsAnnouncement() {
        pushExpressOrder("1001");
        assertTrue(host.texts().contains("浙江省杭州市西湖区文三路100号"));
        // Receiving the push queues exactly one announcement, built from the order's pickup
        // address.
        assertEquals(Collections.singletonList("您有一个快递订单,揽件地址:浙江省杭州市西湖区文三路100号,请及时接单"),
                App.getInstance().getListQueue());

        host.tap("get_order_btn");
        host.waitUntil("detail", () -> host.current() instanceof MainActivity && host.texts().contains("称重报价"));
        assertEquals("接单成功", host.toast());
        // A successful grab removes the queued announcement.
        assertTrue(App.getInstance().getListQueue().isEmpty());
        assertEquals(DRIVER, server.order("1001").get("_driver").getAsString());
    }

    @Test
    public void grabbingTakenOrderShowsServerMessage() {
        // Order 1007 is one the server refuses to give to this driver, answering with the message
        // that the next lines wait for.
        pushExpressOrder("1007");
        host.tap("get_order_btn");
        host.waitUntil("error toast", () -> "手慢了，订单已被其他骑手抢走".equals(host.toast()));
        assertTrue(host.current() instanceof CommonDialog);
    }
}
