package com.evvovia.driver.di.component;

import com.evvovia.driver.app.App;
import com.evvovia.driver.di.module.AppModule;
import com.evvovia.driver.di.module.HttpModule;
import com.evvovia.driver.model.DataManager;

import javax.inject.Singleton;

import dagger.Component;

/**
 * Process-wide objects; the activity and fragment components take their DataManager from here.
 */
@Singleton
@Component(modules = {AppModule.class, HttpModule.class})
public interface AppComponent {

    App getContext();

    DataManager getDataManager();
}
