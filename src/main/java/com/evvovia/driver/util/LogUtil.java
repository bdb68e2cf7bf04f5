package com.evvovia.driver.util;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "driver";

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
