/*
 * Activity-scoped Dagger component. ActivityModule supplies the Activity, and AppComponent, as its
 * dependency, lends the app-wide objects it exposes, such as DataManager, to injected presenters.
 * Each inject method fills exactly the type it lists. An activity missing from this list gets
 * nothing injected, and a subclass injected through its parent's method gets none of its own
 * fields injected.
 */
package com.evvovia.driver.di.component;

import android.app.Activity;

import com.evvovia.driver.di.module.ActivityModule;
import com.evvovia.driver.di.scope.ActivityScope;
import com.evvovia.driver.ui.commondialog.activity.CommonDialog;
import com.evvovia.driver.ui.commondialog.activity.ErrandOrderDialog;
import com.evvovia.driver.ui.login.activity.LoginActivity;
import com.evvovia.driver.ui.main.activity.MainActivity;
import com.evvovia.driver.ui.main.activity.WelcomeActivity;
import com.evvovia.driver.ui.print.PrintExpressActivity;

import dagger.Component;

/**
 * Injects the presenters of the activities.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    Activity getActivity();

    void inject(WelcomeActivity welcomeActivity);

    void inject(LoginActivity loginActivity);

    void inject(MainActivity mainActivity);

    void inject(CommonDialog commonDialog);

    void inject(ErrandOrderDialog errandOrderDialog);

    void inject(PrintExpressActivity printExpressActivity);
}
