package com.evvovia.driver.model;

import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.evvovia.driver.AppTestCase;
import com.evvovia.driver.ui.login.activity.LoginActivity;
import com.evvovia.driver.ui.main.activity.MainActivity;
import com.evvovia.driver.util.TokenUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Requests through the personal centre: the stored token goes to the base_host server; 42001 ends the session. */
public class SessionTest extends AppTestCase {

    private void openPersonalCentre() {
        loggedIn(DRIVER);
        grantPermissions();
        host.launch(MainActivity.class);
        host.settle();
    }

    @Test
    public void personalCentreShowsDriversFinishedCount() {
        openPersonalCentre();
        host.tap("main_mine_center");
        // 1006, 2005 and 3005 are the seed driver's finished orders.
        host.waitUntil("count", () -> "3".equals(((TextView) host.find("mine_tv_order_num")).getText().toString()));
    }

    @Test
    public void expiredTokenClearsSessionAndOpensLogin() {
        openPersonalCentre();
        SPUtils.getInstance().put("token", "expired-token");
        host.tap("main_mine_center");
        host.waitUntil("login", () -> host.current() instanceof LoginActivity);
        assertFalse(TokenUtil.isLogin());
        assertEquals("", SPUtils.getInstance().getString("name"));
    }
}
