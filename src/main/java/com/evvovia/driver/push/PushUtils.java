package com.evvovia.driver.push;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

import cn.jpush.android.api.JPushInterface;

public class PushUtils {

    /**
     * Numbers each alias request, as the push service asks.
     */
    private static final AtomicInteger SEQUENCE = new AtomicInteger();

    /**
     * Binds this device to the driver's alias, so pushes for the driver arrive here.
     */
    public static void setJPushAlias(Context context, String alias) {
        JPushInterface.setAlias(context, SEQUENCE.incrementAndGet(), alias);
    }
}
