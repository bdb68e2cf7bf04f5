/*
 * Checks the main screen's on-duty switch, the confirmation of a system-assigned order and the
 * upload of a location fix, each against the server's records.
 */
package com.evvovia.driver.ui.main;

import com.blankj.utilcode.util.SPUtils;
import com.evvovia.driver.AppTestCase;
import com.evvovia.driver.ui.main.activity.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** J4 main screen: on-duty switch, system-assigned order, location upload. */
public class MainScreenTest extends AppTestCase {
    /**
     * launch opens the main screen for the seeded driver without granting permissions; only the
     * location test grants them first.
     */
    private void launch() {
        loggedIn(DRIVER);
        host.launch(MainActivity.class);
        host.settle();
    }

    private String isWork() {
        return server.driver(DRIVER).get("isWork").getAsString();
    }

    @Test
    public void onDutySwitchChangesTheStatusOnTheServer() {
        openMain();
        // Turning the switch off from the drawer sets isWork to 0 on the server and in the
        // preferences. Tapping it again sets the server back to 1.
        tapDrawerRow("main_switch");
        assertEquals("0", isWork());
        assertEquals("0", SPUtils.getInstance().getString("isWork"));
        assertEquals("已下班", host.toast());
        host.tap("main_switch");
        assertEquals("1", isWork());
    }

    @Test
    public void systemAssignedOrderIsConfirmed() {
        launch();
        host.waitUntil("system order", () -> host.texts().contains("系统派单"));
        host.tap("确定");
        // Confirming assigns order 1008 to the driver and sets its status to 1.
        assertEquals(DRIVER, server.order("1008").get("_driver").getAsString());
        assertEquals("1", server.order("1008").get("order_status").getAsString());
    }

    @Test
    public void locationFixReachesTheServer() {
        grantPermissions();
        launch();
        // The host runs the LocationService that the main screen starts.
        host.location(30.2901, 120.1622);
        host.waitUntil("upload", () -> !server.locations().isEmpty());
        JsonObject sent = server.locations().get(0);
        // The coordinates reach the server as the same decimal text that was fed in.
        assertEquals("30.2901", sent.get("lat").getAsString());
        assertEquals("120.1622", sent.get("lng").getAsString());
    }
}
