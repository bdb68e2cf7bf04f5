package com.evvovia.driver.widget;

import com.evvovia.driver.BuildConfig;
import com.github.moduth.blockcanary.BlockCanaryContext;

/**
 * BlockCanary settings: a main-thread stall of 1 s or more is recorded under the app's version.
 */
public class AppBlockCanaryContext extends BlockCanaryContext {

    @Override
    public String provideQualifier() {
        return BuildConfig.VERSION_NAME + "_" + BuildConfig.VERSION_CODE;
    }

    @Override
    public int provideBlockThreshold() {
        return 1000;
    }

    @Override
    public boolean displayNotification() {
        return BuildConfig.DEBUG;
    }
}
