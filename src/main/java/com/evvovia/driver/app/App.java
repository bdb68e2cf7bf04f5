/*
 * Holds process-wide state for the app: a static handle to the running Application, screen
 * metrics, a lazily built injection component, and small getters and setters backed by SPUtils
 * preferences. onCreate records the instance and screen size in every process. It starts the IM,
 * push, network, scanner, web-view and speech libraries only in the main process, then registers
 * lifecycle callbacks that count started activities and keep them in an ordered list. That list
 * drives isForeground, getTopActivity and isContainMain. A separate set, filled by addActivity and
 * removeActivity, drives cleanApp and exitApp.
 */
package com.evvovia.driver.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.SPUtils;
import com.evvovia.driver.app.sdk.im.IMManager;
import com.evvovia.driver.component.InitializeService;
import com.evvovia.driver.di.component.AppComponent;
import com.evvovia.driver.di.component.DaggerAppComponent;
import com.evvovia.driver.di.module.AppModule;
import com.evvovia.driver.di.module.HttpModule;
import com.evvovia.driver.ui.main.activity.MainActivity;
import com.evvovia.driver.util.LogUtil;
import com.evvovia.driver.util.SpeechUtil;
import com.evvovia.driver.util.netUtil.manager.NetworkManager;
import com.tencent.smtt.sdk.QbSdk;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import io.rong.common.SystemUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class App extends Application {
    /**
     * Assigned in onCreate, so getInstance returns null before that, and getAppComponent would
     * pass null on.
     */
    private static App instance;

    // <editor-fold defaultstate="collapsed" desc="属性">

    public static AppComponent appComponent;

    /**
     * DENSITY and DIMEN_RATE get the same value, because dividing by 1.0f leaves the density
     * unchanged; a density of 3.0 gives 3.0 for both.
     */
    public static float DENSITY;
    /**
     * 屏幕宽度 px
     */
    public static int SCREEN_WIDTH = -1;
    /**
     * 屏幕高度 px
     */
    public static int SCREEN_HEIGHT = -1;
    public static float DIMEN_RATE = -1.0F;
    /**
     * The -1 defaults stay until getScreenSize runs at the start of onCreate.
     */
    public static int DIMEN_DPI = -1;
    /**
     * 前后台切换使用
     */
    public int mActivityCount = 0;
    /**
     * Activities are added on start and removed, every entry, on destroy. An activity that is
     * stopped but not destroyed stays listed, and one started twice appears twice until then.
     */
    public List<Activity> activities = new ArrayList<>();

    /**
     * lng and lat live only in memory, so they are null after each process start until setLng or
     * setLat is called.
     */
    private String lng;
    private String lat;
    /**
     * Created by the first addActivity call; as a set it holds each activity at most once, unlike
     * activities.
     */
    private Set<Activity> allActivities;
    /**
     * Stays null outside the main process, because onCreate returns before creating it there.
     */
    private LinkedList<String> listQueue = null;

    /**
     * Registered only in the main process, so the activity count and list stay empty in any other
     * process.
     */
    Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            // The count rises on start and falls on stop, so it counts visible activities;
            // starting A, then B, then stopping A leaves 1.
            mActivityCount++;
            activities.add(activity);
            LogUtil.d("App", "新增的activity:" + activity.getLocalClassName());
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Only the counter changes; the activity stays in activities until it is destroyed.
            mActivityCount--;
            LogUtil.d("App", "移除的activity:" + activity.getLocalClassName());
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // A loop is needed because List.remove(Object) drops only the first equal entry, and
            // an activity is added once per start.
            while (activities.contains(activity)) {
                activities.remove(activity);
            }
        }
    };

    // </editor-fold>

    public static synchronized App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, because Constants.PATH_DATA reads App.getInstance() and getAppComponent hands
        // instance to AppModule.
        instance = this;
        getScreenSize();
        String processName = SystemUtils.getCurrentProcessName(getApplicationContext());
        String packageName = getApplicationInfo().packageName;
        // Every process of this package creates an App. Comparing the process name with the
        // package name stops the others here, after the screen size is recorded, so the libraries
        // below start only in the main process.
        if (!packageName.equals(processName)) {
            return;
        }
        // 初始化融云SDK
        IMManager.getInstance().init(this);
        // 推送初始化
        JPushInterface.init(this);
        // 初始化网络监听
        NetworkManager.getDefault().init(this);
        // 扫码
        ZXingLibrary.initDisplayOpinion(this);
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
        // 搜集本地tbs内核信息并上报服务器，服务器返回结果决定使用哪个内核。
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {
                LogUtil.d("x5sdk", "x5sdk init---" + b);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        // The X5 result is only logged through onViewInitFinished's flag; onCoreInitFinished does
        // nothing.
        QbSdk.initX5Environment(getApplicationContext(), cb);
        // 语音初始化
        SpeechUtil.init(this);
        SpeechUtil.initSpeechSynthesizer(this);

        //语音播报队列管理
        listQueue = new LinkedList<>();
        // Started last, after the libraries above and listQueue are set up.
        InitializeService.start(this);
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    /**
     * Returns the shared queue object itself, and null in any process other than the main one.
     */
    public LinkedList<String> getListQueue() {
        return listQueue;
    }

    /**
     * The last entry is the most recently started activity that is not yet destroyed; null when
     * the list is empty.
     */
    public Activity getTopActivity() {
        int count = activities.size();
        if (count > 0) {
            Activity topActivity = activities.get(count - 1);
            if (topActivity != null) {
                return topActivity;
            }
        }
        return null;
    }

    /**
     * 蓝牙数据清空
     */
    public void clearBluetooth() {
        // 清空打印机数据
        SPUtils.getInstance().put(Constants.BlueConnect.NAME, "");
        // Both keys are overwritten with empty values rather than removed from the preferences.
        SPUtils.getInstance().put(Constants.BlueConnect.ADDRESS, "");
    }

    /**
     * 获取orderId信息
     */
    public int getOrderId() {
        // -1 is returned when setOrderId has never stored a value under this key.
        return SPUtils.getInstance().getInt(Constants.PushCode.ORDERID, -1);
    }

    /**
     * 设置orderId信息
     */
    public void setOrderId(int orderId) {
        SPUtils.getInstance().put(Constants.PushCode.ORDERID, orderId);
    }

    /**
     * 获取eventId信息
     */
    public int getEventId() {
        // -1 is returned when setEventId has never stored a value.
        return SPUtils.getInstance().getInt(Constants.PushCode.EVENTID, -1);
    }

    /**
     * 设置eventId信息
     */
    public void setEventId(int eventId) {
        SPUtils.getInstance().put(Constants.PushCode.EVENTID, eventId);
    }

    /**
     * 设置语音信息
     */
    public void setIsPlayed(boolean isPlayed) {
        SPUtils.getInstance().put(Constants.IS_PLAYED, isPlayed);
    }

    /**
     * 获取语音信息
     */
    public boolean isPlayed() {
        // false when setIsPlayed has never been called.
        return SPUtils.getInstance().getBoolean(Constants.IS_PLAYED, false);
    }


    /**
     * App是否在前台
     *
     * @return boolean
     */
    public boolean isForeground() {
        // True while at least one activity sits between onStart and onStop.
        return mActivityCount > 0;
    }

    /**
     * 判断首页是否已经创建
     *
     * @return boolean
     */
    public boolean isContainMain() {
        // Scans started, not yet destroyed activities, so a MainActivity stopped in the background
        // still counts.
        for (Activity activity : activities) {
            if (activity instanceof MainActivity) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate, so classes in secondary dex files can load
        // when onCreate runs.
        MultiDex.install(this);
    }

    public void addActivity(Activity activity) {
        if (allActivities == null) {
            allActivities = new HashSet<>();
        }
        // Adding the same activity again leaves the set unchanged.
        allActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        if (allActivities != null) {
            allActivities.remove(activity);
        }
    }

    public int getActivitySize() {
        // Needs at least one earlier addActivity call, since the set is created there.
        return allActivities.size();
    }

    public void cleanApp() {
        if (allActivities != null) {
            // Locks the set while finishing each member. exitApp runs the same loop.
            synchronized (allActivities) {
                for (Activity activity : allActivities) {
                    activity.finish();
                }
            }
        }

    }

    public void exitApp() {
        if (allActivities != null) {
            synchronized (allActivities) {
                for (Activity activity : allActivities) {
                    activity.finish();
                }
            }
        }
    }

    public void getScreenSize() {
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        DIMEN_RATE = dm.density / 1.0f;
        DIMEN_DPI = dm.densityDpi;
        SCREEN_WIDTH = dm.widthPixels;
        SCREEN_HEIGHT = dm.heightPixels;
        DENSITY = dm.density;
        // The swap makes SCREEN_WIDTH the shorter side in either orientation; 2340x1080 in
        // landscape becomes width 1080, height 2340.
        if (SCREEN_WIDTH > SCREEN_HEIGHT) {
            int t = SCREEN_HEIGHT;
            SCREEN_HEIGHT = SCREEN_WIDTH;
            SCREEN_WIDTH = t;
        }

    }

    /**
     * 获取AppComponent
     *
     * @return AppComponent
     */
    public static AppComponent getAppComponent() {
        // Built on the first call and cached in the static field, so later calls return the same
        // component.
        if (appComponent == null) {
            appComponent = DaggerAppComponent
                    .builder()
                    .appModule(new AppModule(instance))
                    .httpModule(new HttpModule())
                    .build();
        }
        return appComponent;
    }
}
