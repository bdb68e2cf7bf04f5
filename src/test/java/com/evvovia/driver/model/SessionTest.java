/*
 * Checks that a token the server refuses with code 42001 ends the session. After the main screen
 * has loaded, the stored token is swapped for one the server does not know and the personal centre
 * is opened from the drawer. The app must then show the login screen and clear the stored login
 * state and name.
 */
package com.evvovia.driver.model;

import com.blankj.utilcode.util.SPUtils;
import com.evvovia.driver.AppTestCase;
import com.evvovia.driver.ui.login.activity.LoginActivity;
import com.evvovia.driver.util.TokenUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** A request whose token the server refuses (42001) ends the session. */
public class SessionTest extends AppTestCase {

    private void openPersonalCentre() {
        grantPermissions();
        openMain();
    }

    @Test
    public void expiredTokenClearsSessionAndOpensLogin() {
        openPersonalCentre();
        // Replaced after the main screen has loaded, so only the request made by the next tap
        // carries it.
        SPUtils.getInstance().put("token", "expired-token");
        tapDrawerRow("main_mine_center");
        host.waitUntil("login", () -> host.current() instanceof LoginActivity);
        assertFalse(TokenUtil.isLogin());
        assertEquals("", SPUtils.getInstance().getString("name"));
    }
}
