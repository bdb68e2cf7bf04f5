package com.evvovia.driver.service;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.evvovia.driver.AppTestCase;
import com.evvovia.driver.app.App;
import com.evvovia.driver.event.EventLocation;
import com.evvovia.driver.event.EventStartLocationOnce;
import com.evvovia.driver.event.EventStopLocation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J13 LocationService: fixes from the system location manager to EventLocation, App and prefs. */
public class LocationServiceTest extends AppTestCase {
    private final List<Location> fixes = new ArrayList<>();
    private ServiceController<LocationService> service;

    @Subscribe
    public void onLocation(EventLocation event) {
        fixes.add(event.getLocation());
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        service.destroy();
    }

    private void simulate(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitInterval() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    @Test
    public void fixesReachEventAppAndPreferencesExceptZeroUntilStopped() {
        grantPermissions();
        EventBus.getDefault().register(this);
        service = Robolectric.buildService(LocationService.class).create().startCommand(0, 1);

        simulate(0, 0);
        assertTrue(fixes.isEmpty());
        assertNull(App.getInstance().getLng());
        assertEquals("", SPUtils.getInstance().getString("longitude"));

        waitInterval();
        simulate(30.2741, 120.1551);
        assertEquals(1, fixes.size());
        assertEquals(120.1551, fixes.get(0).getLongitude(), 1e-9);
        assertEquals("120.1551", App.getInstance().getLng());
        assertEquals("30.2741", App.getInstance().getLat());
        assertEquals("120.1551", SPUtils.getInstance().getString("longitude"));
        assertEquals("30.2741", SPUtils.getInstance().getString("latitude"));

        EventBus.getDefault().post(new EventStopLocation());
        waitInterval();
        simulate(30.3, 120.2);
        assertEquals(1, fixes.size());

        EventBus.getDefault().post(new EventStartLocationOnce());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, fixes.size());
        assertEquals("120.2", App.getInstance().getLng());
    }
}
