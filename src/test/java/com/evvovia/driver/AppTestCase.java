package com.evvovia.driver;

import android.Manifest;

import com.blankj.utilcode.util.SPUtils;
import com.evvovia.driver.example.Host;
import com.evvovia.driver.example.LaidOutWebView;
import com.evvovia.driver.ui.main.activity.MainActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

import server.DeliveryServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the server stand-in reloaded from its seed, the app pointed at it, and
 * a host that follows the activities the app starts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp", shadows = LaidOutWebView.class)
public abstract class AppTestCase {
    /** The seeded driver who is verified, on duty and owns orders in every state. */
    protected static final String DRIVER = "13800000001";
    protected static final String PASSWORD = "abc12345";

    protected DeliveryServer server;
    protected Host host;
    private static final Duration SLIDE = Duration.ofSeconds(1);
    /**
     * One external storage for all tests, as a device has: the app's photo path (Constants) and
     * FileProvider's roots are static and outlive the directory Robolectric makes for each test.
     */
    private static final Path STORAGE = Paths.get("target", "external-storage").toAbsolutePath();

    @Before
    public void setUpHost() throws IOException {
        // The preference objects are cached in static fields that outlive each test's application.
        SPUtils.getInstance().clear();
        SPUtils.getInstance("is_first").clear();
        ShadowEnvironment.setExternalStorageDirectory(Files.createDirectories(STORAGE));
        server = Host.server();
        host = new Host();
    }

    @After
    public void closeActivities() {
        host.closeAll();
    }

    protected void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
    }

    /** Taps a row of the main screen's drawer as a finger does: opens it with its menu button first. */
    protected void tapDrawerRow(String row) {
        host.tap("main_menu");
        host.passTime(SLIDE);
        host.tap(row);
        host.passTime(SLIDE);
    }

    /** The seeded driver's main screen, with the system-assigned order's popup put aside as he would. */
    protected void openMain() {
        loggedIn(DRIVER);
        host.launch(MainActivity.class);
        host.waitUntil("system order", () -> host.texts().contains("系统派单"));
        host.back();
    }

    /** A driver who has logged in before: the session as the login screen stores it. */
    protected void loggedIn(String mobile) {
        JsonObject driver = server.driver(mobile);
        SPUtils sp = SPUtils.getInstance();
        sp.put("token", driver.get("token").getAsString());
        sp.put("mobile", mobile);
        sp.put("name", driver.has("name") ? driver.get("name").getAsString() : "");
        sp.put("version_code", 166);
        sp.put("first_install", false);
        SPUtils.getInstance("is_first").put("is_first", false);
    }
}
