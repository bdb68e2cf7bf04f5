package com.evvovia.driver.util;

import android.provider.Settings;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.evvovia.driver.app.App;

import java.util.UUID;

/**
 * Values of the signed headers of the SMS code request (Sms/sendCode): device, timestamp and
 * signature = SHA-256 hex of device id + timestamp + the app secret, which the server checks.
 */
public class SendCodeUtil {

    private static final String APP_SECRET = "driver-sms-5d1f9c";
    private static final String KEY_DEVICE_ID = "device_id";

    /**
     * @return the current Unix time in seconds
     */
    public static String getTime() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public static String getSignature(String timestamp) {
        return EncryptUtil.encryptSHA256(getDeviceId() + timestamp + APP_SECRET);
    }

    /**
     * The Android id, or an id made once and kept in the preferences where the system has none.
     */
    public static String getDeviceId() {
        String id = Settings.Secure.getString(App.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        id = SPUtils.getInstance().getString(KEY_DEVICE_ID, "");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            SPUtils.getInstance().put(KEY_DEVICE_ID, id);
        }
        return id;
    }
}
