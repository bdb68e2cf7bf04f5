/*
 * Supplies the activity given at construction; the scope makes one ActivityComponent return that
 * same instance every time.
 */
package com.evvovia.driver.di.module;

import android.app.Activity;

import com.evvovia.driver.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {
    private final Activity mActivity;

    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    @Provides
    @ActivityScope
    Activity provideActivity() {
        return mActivity;
    }
}
