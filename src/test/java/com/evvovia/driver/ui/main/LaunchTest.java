/*
 * Starts the app from its launcher entry through the test host and checks which screen each
 * first-run choice leads to.
 */
package com.evvovia.driver.ui.main;

import com.blankj.utilcode.util.SPUtils;
import com.evvovia.driver.AppTestCase;
import com.evvovia.driver.ui.guide.activity.GuideSplashActivity;
import com.evvovia.driver.ui.login.activity.LoginActivity;
import com.evvovia.driver.ui.main.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J1 launch and J2 guide. */
public class LaunchTest extends AppTestCase {

    @Test
    public void firstLaunchAgreesThenGuideLeadsToLogin() {
        grantPermissions();
        host.start();
        host.settle();
        assertTrue(host.texts().contains("用户协议和隐私政策"));

        host.tap("bt_right");
        host.waitUntil("guide", () -> host.current() instanceof GuideSplashActivity);
        host.tap("guide_start");
        assertTrue(String.valueOf(host.current()), host.current() instanceof LoginActivity);
        // The is_first flag reads true when missing, so false shows the guide has stored it.
        assertFalse(SPUtils.getInstance("is_first").getBoolean("is_first", true));
    }

    @Test
    public void declinedPolicyAsksAgainThenExits() {
        host.start();
        host.settle();
        // Declining once shows a second prompt, and its right button returns to the policy dialog.
        // Declining there and then on the second prompt leaves no activity open.
        host.tap("bt_left");
        assertTrue(host.texts().contains("温馨提示"));
        host.tap("bt_right");
        assertTrue(host.texts().contains("用户协议和隐私政策"));
        host.tap("bt_left");
        host.tap("bt_left");
        assertNull(host.current());
    }

    @Test
    public void loggedInLaunchOpensMain() {
        // With a logged-in driver saved, launching ends on the main screen.
        loggedIn(DRIVER);
        grantPermissions();
        host.start();
        host.waitUntil("main", () -> host.current() instanceof MainActivity);
    }
}
