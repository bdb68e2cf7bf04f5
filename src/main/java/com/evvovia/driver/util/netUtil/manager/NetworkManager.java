/*
 * Keeps one process-wide NetworkManager, created lazily by getDefault with double-checked locking.
 * Its init registers a callback with the system ConnectivityManager for a NetworkRequest built
 * with default settings. The callback only writes a debug log when a network becomes available or
 * is lost. No state is kept, so other code cannot ask this class whether the device is online.
 */
package com.evvovia.driver.util.netUtil.manager;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;

import com.evvovia.driver.app.Constants;
import com.evvovia.driver.util.LogUtil;

/**
 * Follows the device's network connection from App.onCreate on.
 */
public class NetworkManager {

    /**
     * Volatile, so the second null check in getDefault sees a fully built instance when another
     * thread has just published it.
     */
    private static volatile NetworkManager instance;

    private NetworkManager() {
    }

    public static NetworkManager getDefault() {
        // The outer check skips the lock once the instance exists. The check inside the lock stops
        // two threads that both saw null from each creating a manager.
        if (instance == null) {
            synchronized (NetworkManager.class) {
                if (instance == null) {
                    instance = new NetworkManager();
                }
            }
        }
        return instance;
    }

    /**
     * Registers for connectivity changes, which are logged under Constants.TAG.
     */
    public void init(Application application) {
        ConnectivityManager connectivityManager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can return null when the service is unavailable; init then registers
        // nothing and returns without error.
        if (connectivityManager == null) {
            return;
        }
        // Each call to init registers another callback, so calling it twice would log every change
        // twice.
        connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(),
                new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        LogUtil.d(Constants.TAG, "网络已连接");
                    }

                    @Override
                    public void onLost(Network network) {
                        LogUtil.d(Constants.TAG, "网络已断开");
                    }
                });
    }
}
