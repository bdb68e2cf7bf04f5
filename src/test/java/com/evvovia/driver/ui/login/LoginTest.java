/*
 * Drives the login screen through the test host and checks each outcome against the server's
 * driver records, the saved preferences and the toast shown. Most paths start from a fresh launch
 * of the login activity. logIn at the bottom fills both fields, accepts the agreement and taps
 * login, so a refusal toast can be read right after it. Logins that succeed are awaited with
 * waitUntil because the main screen only appears once the request has finished.
 */
package com.evvovia.driver.ui.login;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.evvovia.driver.AppTestCase;
import com.evvovia.driver.ui.login.activity.LoginActivity;
import com.evvovia.driver.ui.main.activity.H5Activity;
import com.evvovia.driver.ui.main.activity.MainActivity;
import com.evvovia.driver.widget.X5WebView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J3 login screen: policy links, register, login, refusals, forgot password and the code countdown. */
public class LoginTest extends AppTestCase {

    @Test
    public void policyLinksOpenTheirPages() {
        host.launch(LoginActivity.class);
        String[] titles = {"用户协议", "隐私政策"};
        String[] urls = {"yhxy", "yscl"};
        for (int i = 0; i < 2; i++) {
            // The view is looked up again on every pass, after the round trip through the web page
            // and back, instead of being kept from the first pass.
            TextView deal = (TextView) host.find("tv_deal");
            Spanned text = (Spanned) deal.getText();
            // The i-th clickable span is matched to titles[i] and urls[i], so the agreement span
            // must come first and the policy span second.
            ClickableSpan span = text.getSpans(0, text.length(), ClickableSpan.class)[i];
            // The span covers the title plus one character at each end, and start + 1 and end - 1
            // cut those off. A span over 6 characters therefore yields the 4-character title.
            assertEquals(titles[i], text.subSequence(text.getSpanStart(span) + 1, text.getSpanEnd(span) - 1).toString());
            // Calls the span's handler as a touch on it would, and settle lets the web page
            // activity start.
            span.onClick(deal);
            host.settle();
            assertTrue(host.current() instanceof H5Activity);
            assertTrue(host.texts().contains(titles[i]));
            assertTrue(((X5WebView) host.find("x5")).getUrl().contains(urls[i]));
            // Going back must land on the login screen again, so the next pass finds tv_deal
            // there.
            host.tap("iv_back");
            assertTrue(host.current() instanceof LoginActivity);
        }
    }

    @Test
    public void registerWithSmsCodeThenLogIn() {
        String mobile = "13900000009";
        host.launch(LoginActivity.class);
        host.tap("login_login_note");
        host.type("login_login_phone", mobile);
        host.tap("login_countdown");
        // The code is read from the server for this number with type "0"; the reset test asks for
        // type "3".
        host.type("login_et_coed", server.lastSmsCode(mobile, "0"));
        host.type("login_login_password", "newpass123");
        host.tap("login_login_login");
        host.waitUntil("main", () -> host.current() instanceof MainActivity);
        // The token saved in the default preferences must be the one the server holds for the new
        // driver.
        assertEquals(server.driver(mobile).get("token").getAsString(), SPUtils.getInstance().getString("token"));

        // Clearing the preferences removes the registration's token and mobile, so the checks
        // below only pass if the password login writes them again.
        SPUtils.getInstance().clear();
        logIn(mobile, "newpass123");
        host.waitUntil("main", () -> host.current() instanceof MainActivity);
        assertEquals(server.driver(mobile).get("token").getAsString(), SPUtils.getInstance().getString("token"));
        assertEquals(mobile, SPUtils.getInstance().getString("mobile"));
        // the push alias, kept by the push service stand-in
        assertEquals("driver_" + server.driver(mobile).get("driverid").getAsString(), RuntimeEnvironment.getApplication()
                .getSharedPreferences("jpush_stand_in", 0).getString("alias", null));
    }

    @Test
    public void badInputIsRefused() {
        logIn("", PASSWORD);
        assertEquals("手机号不能为空", host.toast());
        logIn(DRIVER, "");
        assertEquals("密码不能为空", host.toast());
        // 12345678 has digits but no letter, so it fails the format rule. wrong1234 passes the
        // format and is refused as a wrong account or password.
        logIn(DRIVER, "12345678");
        assertEquals("密码必须为8-20位，包含字母和数字", host.toast());
        logIn(DRIVER, "wrong1234");
        assertEquals("账号或密码错误", host.toast());
        // The screen left by the last logIn still has the agreement ticked, so this tap unticks it
        // and the login tap is refused for that reason.
        host.tap("tv_deal");
        host.tap("login_login_login");
        assertEquals("请阅读并同意用户协议及隐私政策", host.toast());
        assertTrue(host.current() instanceof LoginActivity);
        // No refusal may store a session; SPUtils gives an empty string for a missing token.
        assertEquals("", SPUtils.getInstance().getString("token"));
    }

    @Test
    public void forgotPasswordResetsItAfterCountdown() {
        host.launch(LoginActivity.class);
        host.tap("login_forget");
        host.type("login_login_phone", DRIVER);
        host.tap("login_countdown");
        TextView button = (TextView) host.find("login_countdown");
        // While it counts down, the button is disabled and shows seconds, such as 60s.
        assertFalse(button.isEnabled());
        assertTrue(button.getText().toString().matches("\\d+s"));
        // Advancing the main looper by 61 seconds lets the countdown finish. The button then shows
        // its first label again and can be tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());

        // Type "3" fetches the code sent for the reset request.
        host.type("login_et_coed", server.lastSmsCode(DRIVER, "3"));
        host.type("login_forget_password_coed", "reset9876");
        host.tap("login_login_login");
        // A successful reset goes straight to the main screen.
        host.waitUntil("main", () -> host.current() instanceof MainActivity);

        SPUtils.getInstance().clear();
        // After the reset the old password is refused and only the new one logs in.
        logIn(DRIVER, PASSWORD);
        assertEquals("账号或密码错误", host.toast());
        logIn(DRIVER, "reset9876");
        host.waitUntil("main", () -> host.current() instanceof MainActivity);
    }

    /** Types into a fresh login screen, accepts the agreement and taps login. */
    private void logIn(String mobile, String password) {
        // Launching first gives every call a fresh screen with empty fields, whatever the previous
        // call left behind.
        host.launch(LoginActivity.class);
        host.type("login_login_phone", mobile);
        host.type("login_login_password", password);
        host.tap("tv_deal");
        host.tap("login_login_login");
    }
}
