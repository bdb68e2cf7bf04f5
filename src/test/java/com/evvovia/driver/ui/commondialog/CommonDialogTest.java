package com.evvovia.driver.ui.commondialog;

import com.evvovia.driver.AppTestCase;
import com.evvovia.driver.ui.commondialog.activity.CommonDialog;
import com.evvovia.driver.ui.main.activity.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J10 new express order popup (push 60001). */
public class CommonDialogTest extends AppTestCase {

    private void start(String message) {
        loggedIn(DRIVER);
        grantPermissions();
        host.launch(MainActivity.class);
        host.settle();
        CommonDialog.start(host.current(), message);
        host.settle();
    }

    @Test
    public void showsPushedOrderAndGrabsIt() {
        JsonObject data = server.order("1002");
        data.addProperty("id", "1002");
        JsonObject message = new JsonObject();
        message.addProperty("code", 60001);
        message.add("data", data);
        start(message.toString());
        assertTrue(host.current() instanceof CommonDialog);
        assertTrue(host.texts().containsAll(Arrays.asList("圆通速递(¥22.00)",
                "浙江省杭州市上城区解放路218号", "周杰", "江苏省南京市鼓楼区中山北路30号", "服装")));

        host.tap("get_order_btn");
        host.waitUntil("detail", () -> host.current() instanceof MainActivity && host.texts().contains("称重报价"));
        assertEquals("1", server.order("1002").get("order_status").getAsString());
        assertEquals(DRIVER, server.order("1002").get("_driver").getAsString());
        assertEquals("接单成功", host.toast());
    }

    @Test
    public void emptyMessageClosesWithToast() {
        start("");
        assertTrue(host.current() instanceof MainActivity);
        assertEquals("获取新订单失败", host.toast());
    }
}
