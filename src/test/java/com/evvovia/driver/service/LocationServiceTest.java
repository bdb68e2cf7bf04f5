/*
 * Runs LocationService under Robolectric, feeds it fixes through host.location, and collects every
 * EventLocation it posts on the EventBus. The first test checks that a fix at 0,0 is dropped. It
 * then checks that a real fix reaches the event, App's longitude and latitude, and the longitude
 * and latitude preferences. It also checks that EventStopLocation stops delivery and that
 * EventStartLocationOnce brings one more fix. The second test checks that a second start command
 * still leaves a single client that one stop silences.
 */
package com.evvovia.driver.service;

import android.location.Location;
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
    /**
     * Fixes in the order they were posted; JUnit builds a new test instance for each test, so
     * every test starts with an empty list.
     */
    private final List<Location> fixes = new ArrayList<>();
    private ServiceController<LocationService> service;

    @Subscribe
    public void onLocation(EventLocation event) {
        fixes.add(event.getLocation());
    }

    /**
     * Unregisters from the shared default EventBus so a finished test instance receives no more
     * events, and destroys the service so it does not outlive the test.
     */
    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        service.destroy();
    }

    /**
     * Moves the main looper's clock forward by 10 s, running every task that falls due, before the
     * next fix is fed in.
     */
    private static void waitInterval() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    @Test
    public void fixesReachEventAppAndPreferencesExceptZeroUntilStopped() {
        grantPermissions();
        EventBus.getDefault().register(this);
        service = Robolectric.buildService(LocationService.class).create().startCommand(0, 1);

        // A fix at 0,0 is ignored: no event is posted, App's longitude stays null and the
        // longitude preference stays empty.
        host.location(0, 0);
        assertTrue(fixes.isEmpty());
        assertNull(App.getInstance().getLng());
        assertEquals("", SPUtils.getInstance().getString("longitude"));

        waitInterval();
        host.location(30.2741, 120.1551);
        assertEquals(1, fixes.size());
        // The event carries the Location itself, so it is compared with a 1e-9 tolerance; App and
        // the preferences hold the same values as strings such as "120.1551".
        assertEquals(120.1551, fixes.get(0).getLongitude(), 1e-9);
        assertEquals("120.1551", App.getInstance().getLng());
        assertEquals("30.2741", App.getInstance().getLat());
        assertEquals("120.1551", SPUtils.getInstance().getString("longitude"));
        assertEquals("30.2741", SPUtils.getInstance().getString("latitude"));

        // After the stop, a fix fed 10 s later is not delivered, so the count stays at 1.
        EventBus.getDefault().post(new EventStopLocation());
        waitInterval();
        host.location(30.3, 120.2);
        assertEquals(1, fixes.size());

        // One idle of the main looper is enough for this event to deliver one more fix, which
        // carries the last position fed in, 120.2.
        EventBus.getDefault().post(new EventStartLocationOnce());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, fixes.size());
        assertEquals("120.2", App.getInstance().getLng());
    }

    @Test
    public void secondStartCommandReplacesTheRunningClient() {
        grantPermissions();
        EventBus.getDefault().register(this);
        // Two start commands, ids 1 and 2. One fix then gives exactly one event, and a single stop
        // silences delivery, so only one client is listening.
        service = Robolectric.buildService(LocationService.class).create().startCommand(0, 1).startCommand(0, 2);

        host.location(30.2741, 120.1551);
        assertEquals(1, fixes.size());
        EventBus.getDefault().post(new EventStopLocation());
        waitInterval();
        host.location(30.3, 120.2);
        assertEquals(1, fixes.size());
    }
}
