/*
 * Supplies the app-wide singletons. Any request for HttpHelper gets the RetrofitHelper that Dagger
 * builds, and the single DataManager wraps that helper, so every presenter shares one data path.
 */
package com.evvovia.driver.di.module;

import com.evvovia.driver.app.App;
import com.evvovia.driver.model.DataManager;
import com.evvovia.driver.model.http.HttpHelper;
import com.evvovia.driver.model.http.RetrofitHelper;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {
    private final App application;

    public AppModule(App application) {
        this.application = application;
    }

    @Provides
    @Singleton
    App provideApplicationContext() {
        return application;
    }

    @Provides
    @Singleton
    HttpHelper provideHttpHelper(RetrofitHelper retrofitHelper) {
        return retrofitHelper;
    }

    @Provides
    @Singleton
    DataManager provideDataManager(HttpHelper httpHelper) {
        // It is a singleton, so every later injection receives this first instance.
        return new DataManager(httpHelper);
    }
}
