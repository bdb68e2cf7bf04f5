package com.evvovia.driver.app.sdk.im;

/**
 * Outcome of an IM call, delivered on the main thread.
 */
public abstract class ResultCallback<T> {

    public abstract void onSuccess(T result);

    /**
     * @param errorCode the IM service's error code
     */
    public abstract void onFail(int errorCode);

    /**
     * The IM token is invalid or expired; a new one comes with the next login.
     */
    public abstract void onTokenIncorrect();
}
