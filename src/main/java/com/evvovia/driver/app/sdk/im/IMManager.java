package com.evvovia.driver.app.sdk.im;

import android.app.Application;

import io.rong.imlib.RongIMClient;

/**
 * The app's access to the IM service: set up once in App.onCreate, connected with the IM token
 * that login returns.
 */
public class IMManager {

    private static final String APP_KEY = "YOUR_IM_APP_KEY";

    private static volatile IMManager instance;

    private IMManager() {
    }

    public static IMManager getInstance() {
        if (instance == null) {
            synchronized (IMManager.class) {
                if (instance == null) {
                    instance = new IMManager();
                }
            }
        }
        return instance;
    }

    public void init(Application application) {
        RongIMClient.init(application, APP_KEY);
    }

    /**
     * Connects as the user the token belongs to; callback gets that user's id.
     */
    public void connect(String token, final ResultCallback<String> callback) {
        RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                callback.onSuccess(userId);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                callback.onFail(errorCode.getValue());
            }

            @Override
            public void onTokenIncorrect() {
                callback.onTokenIncorrect();
            }
        });
    }
}
