/*
 * Supplies the fragment's host activity, read when first requested; before the fragment is
 * attached, getActivity() returns null.
 */
package com.evvovia.driver.di.module;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.evvovia.driver.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {
    private final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    @FragmentScope
    Activity provideActivity() {
        return fragment.getActivity();
    }
}
