/*
 * Provides the singleton networking chain: one OkHttp client, one Retrofit built on that client,
 * and the MainApis proxy created from that Retrofit.
 */
package com.evvovia.driver.di.module;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.evvovia.driver.app.Constants;
import com.evvovia.driver.model.http.api.MainApis;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The HTTP stack behind MainApis. The server is the one stored under Constants.BASE_HOST (read
 * once, when Retrofit is first needed), else the production server. Every request carries the
 * stored session token in the "token" header.
 */
@Module
public class HttpModule {

    /**
     * The trailing slash must stay, because Retrofit rejects a base url that lacks one.
     */
    private static final String PRODUCTION_URL = "https://api.driver-service.example/";

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    String token = SPUtils.getInstance().getString(Constants.SpKey.TOKEN, "");
                    if (!TextUtils.isEmpty(token)) {
                        // header() replaces any token header already on the request instead of
                        // adding a second one.
                        request = request.newBuilder().header("token", token).build();
                    }
                    return chain.proceed(request);
                })
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(OkHttpClient client) {
        // A stored host is used exactly as given, so it also needs a trailing slash or baseUrl()
        // throws; because Retrofit is a singleton, a later change to the host takes effect only
        // after a restart.
        String host = SPUtils.getInstance().getString(Constants.BASE_HOST);
        return new Retrofit.Builder()
                .baseUrl(TextUtils.isEmpty(host) ? PRODUCTION_URL : host)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    MainApis provideMainApis(Retrofit retrofit) {
        return retrofit.create(MainApis.class);
    }
}
