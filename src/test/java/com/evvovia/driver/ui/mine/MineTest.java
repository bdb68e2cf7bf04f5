/*
 * Covers the driver's own screens reached from the main drawer: the personal centre with head-icon
 * upload, a password change followed by logout and login, the authentication details and the
 * insurance picture. Each test opens the main screen first, then checks what is shown, the toasts
 * and the server's driver record.
 */
package com.evvovia.driver.ui.mine;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.evvovia.driver.AppTestCase;
import com.evvovia.driver.ui.login.activity.LoginActivity;
import com.evvovia.driver.ui.main.activity.InsuranceActivity;
import com.evvovia.driver.ui.main.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J11 personal centre and J12 settings, password, logout, auth info and insurance. */
public class MineTest extends AppTestCase {

    @Test
    public void personalCentreShowsDriverAndUploadsHeadIcon() {
        openMain();
        tapDrawerRow("main_mine_center");
        // The order count loads asynchronously, so the test waits until it reads 2.
        host.waitUntil("order count", () -> "2".equals(((TextView) host.find("mine_tv_order_num")).getText().toString()));
        assertTrue(host.texts().contains("张伟"));

        // The host's gallery answers with a picture.
        host.tap("mine_img_head_icon");
        host.waitUntil("upload", () -> "头像上传成功".equals(host.toast()));
        // A successful upload leaves an uploaded file path in the driver's avatar field.
        String avatar = server.driver(DRIVER).get("avatar").getAsString();
        assertTrue(avatar, avatar.contains("/uploads/"));
    }

    @Test
    public void changePasswordThenLogOutAndLogInWithIt() {
        openMain();
        tapDrawerRow("main_setting");
        host.tap("setting_modify_password");
        // A single space is refused with the same prompt as an empty old password.
        host.type("modify_pw_et_old", " ");
        host.type("modify_pw_et_new", "newpass123");
        host.type("modify_pw_et_new_check", "newpass123");
        host.tap("modify_pw_submit");
        assertEquals("请输入旧密码", host.toast());
        // With the new passwords matching, a wrong old password is refused and the right one is
        // accepted.
        host.type("modify_pw_et_old", "wrong1234");
        host.tap("modify_pw_submit");
        assertEquals("原密码错误", host.toast());
        host.type("modify_pw_et_old", PASSWORD);
        host.tap("modify_pw_submit");
        assertEquals("修改成功", host.toast());

        host.tap("setting_logout");
        host.waitUntil("login", () -> host.current() instanceof LoginActivity);
        // Logging out removes the token key itself, not just its value.
        assertFalse(SPUtils.getInstance().contains("token"));
        // The new password works at the login screen that logout leads to.
        host.type("login_login_phone", DRIVER);
        host.type("login_login_password", "newpass123");
        host.tap("tv_deal");
        host.tap("login_login_login");
        host.waitUntil("main", () -> host.current() instanceof MainActivity);
    }

    @Test
    public void authInfoShowsNameIdCardAndAgent() {
        openMain();
        tapDrawerRow("main_identity");
        // Waiting for the agent's company name shows the data has loaded before the name and ID
        // number are checked.
        host.waitUntil("auth info", () -> host.texts().contains("杭州顺达配送服务有限公司"));
        assertTrue(host.texts().contains("张伟"));
        assertTrue(host.texts().contains("330102198801011234"));
    }

    @Test
    public void insuranceShowsItsPicture() {
        openMain();
        tapDrawerRow("main_warranty");
        assertTrue(host.current() instanceof InsuranceActivity);
        SubsamplingScaleImageView image = (SubsamplingScaleImageView) host.find("insurance");
        // A positive source width means the picture's size is known, even though nothing has been
        // drawn yet.
        host.waitUntil("decoded", () -> image.getSWidth() > 0);
        // Robolectric draws nothing by itself; the first draw loads the base layer.
        image.draw(new Canvas(Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888)));
        host.waitUntil("picture", image::isImageLoaded);
        // The picture shown is 120 pixels wide at its source.
        assertEquals(120, image.getSWidth());
    }
}
