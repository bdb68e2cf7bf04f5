package com.evvovia.driver.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.evvovia.driver.app.App;

public class ToastUtil {

    /**
     * Shows a short toast; callable from any thread. Empty text shows nothing.
     */
    public static void shortShow(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> shortShow(msg));
        }
    }
}
