package com.evvovia.driver.util;

import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.evvovia.driver.app.App;
import com.evvovia.driver.app.Constants;
import com.evvovia.driver.ui.login.activity.LoginActivity;

/**
 * The driver's session, kept in the default preferences by LoginActivity.
 */
public class TokenUtil {

    /**
     * Preference keys written at login (LoginActivity.saveLoginInfo) and from the auth status.
     */
    private static final String[] SESSION_KEYS = {
            Constants.SpKey.TOKEN, Constants.SpKey.DRIVERID, Constants.SpKey.USER, Constants.SpKey.RONGTOKEN,
            Constants.SpKey.HEADICON, Constants.SpKey.NAME, Constants.SpKey.IDCARD, Constants.SpKey.IDCARDNAME,
            Constants.SpKey.AGENT, Constants.SpKey.MOBILE, Constants.SpKey.SEX, Constants.SpKey.AGE,
            Constants.SpKey.ISWORK, Constants.SpKey.ALIAS, Constants.SpKey.CONTACT_MOBILE,
            Constants.SpKey.CONTACT_NAME, Constants.SpKey.AUTH_STATUS, Constants.SpKey.ERRAND_STATUS,
            Constants.SpKey.DELIVERYMAN_STATUS, Constants.SpKey.HAS_PAY_PASSWORD};

    public static boolean isLogin() {
        return !TextUtils.isEmpty(SPUtils.getInstance().getString(Constants.SpKey.TOKEN, ""));
    }

    /**
     * Ends the session (token expired or logout): clears it, closes the open screens and opens
     * the login screen in a new task.
     */
    public static void loginToNewToken() {
        SPUtils sp = SPUtils.getInstance();
        for (String key : SESSION_KEYS) {
            sp.remove(key);
        }
        App app = App.getInstance();
        app.cleanApp();
        Intent intent = new Intent(app, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        app.startActivity(intent);
    }
}
