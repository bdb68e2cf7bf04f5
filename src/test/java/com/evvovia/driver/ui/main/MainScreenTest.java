package com.evvovia.driver.ui.main;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.blankj.utilcode.util.SPUtils;
import com.evvovia.driver.AppTestCase;
import com.evvovia.driver.service.LocationService;
import com.evvovia.driver.ui.main.activity.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J4 main screen: on-duty switch, system-assigned order, location upload. */
public class MainScreenTest extends AppTestCase {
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
        launch();
        host.tap("main_switch");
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
        assertEquals(DRIVER, server.order("1008").get("_driver").getAsString());
        assertEquals("1", server.order("1008").get("order_status").getAsString());
    }

    @Test
    public void locationFixReachesTheServer() {
        grantPermissions();
        launch();
        Application app = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(app).getNextStartedService();
        while (!LocationService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedService();
        }
        ServiceController<LocationService> service = Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1);

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.2901);
        fix.setLongitude(120.1622);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        host.waitUntil("upload", () -> !server.locations().isEmpty());
        JsonObject sent = server.locations().get(0);
        assertEquals("30.2901", sent.get("lat").getAsString());
        assertEquals("120.1622", sent.get("lng").getAsString());
        service.destroy();
    }
}
