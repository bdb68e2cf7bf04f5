/*
 * Keeps the driver's position current from a started Android service, using the AMap location SDK.
 * Each start command tears down and rebuilds a continuous client that fixes every ten seconds
 * while showing a foreground notification. An EventBus event can ask for a single fix on a
 * separate client, and another event stops the continuous client. Both clients report to
 * onLocationChanged, which posts the fix on EventBus and stores longitude and latitude as strings
 * in App and in SPUtils preferences. EventBus registration lasts from onCreate to onDestroy, so
 * the two event handlers fire only while the service exists.
 */
package com.evvovia.driver.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.SPUtils;
import com.evvovia.driver.app.App;
import com.evvovia.driver.app.Constants;
import com.evvovia.driver.event.EventLocation;
import com.evvovia.driver.event.EventStartLocationOnce;
import com.evvovia.driver.event.EventStopLocation;
import com.evvovia.driver.util.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocationService extends Service implements AMapLocationListener {
    //声明定位请求类
    private AMapLocationClient mLocationClient;
    /** The client of the latest one-shot fix, destroyed when the next one starts or at onDestroy. */
    private AMapLocationClient mOnceLocationClient;
    /**
     * Fetched lazily in buildNotification, and only on Android O and above, where a channel is
     * needed.
     */
    private NotificationManager notificationManager = null;
    /**
     * Set after the channel is created, so later notification builds in the same service instance
     * skip creating it again.
     */
    boolean isCreateChannel = false;
    /**
     * Name of the notification channel whose id is the package name.
     */
    private static final String NOTIFICATION_CHANNEL_NAME = "BackgroundLocation";

    @Override
    public void onCreate() {
        super.onCreate();
        // Registering is what lets the @Subscribe methods startLocation and stopLocation receive
        // events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        LogUtil.e("LocationService。。。。。onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.e("LocationService。。。。。onStartCommand");
        // Runs on every start command. Each call stops and destroys the previous client, then builds
        // and starts a new one and assigns it to mLocationClient.
        locationStop();
        initLocation();
        // The intent is never read, so every start request leads to the same restart of the
        // continuous client.
        return super.onStartCommand(intent, flags, startId);
    }

    private void initLocation() {
        // A fresh client on each call; the previous one must already have been destroyed by
        // locationStop in onStartCommand.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        // 后台定位通知栏设置, 放在setlocationOption之前
        mLocationClient.enableBackgroundLocation(2001, buildNotification());
        //使用连续定位
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        // Interval in milliseconds: 10 * 1000 = 10000 ms, so one fix about every ten seconds.
        locationOption.setInterval(10 * 1000);
        //使用传感器
        locationOption.setSensorEnable(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(locationOption);
        //设置定位监听
        mLocationClient.setLocationListener(this);
        // Started only after the option and listener are set, so the first result already uses
        // this interval and reaches onLocationChanged.
        mLocationClient.startLocation();
    }

    /**
     * Main-thread delivery keeps creating and replacing mOnceLocationClient on the same thread as
     * onDestroy, which also touches it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startLocation(EventStartLocationOnce event) {
        // The one-shot fix uses its own client. It shares this listener, so its result goes
        // through onLocationChanged like continuous fixes. locationStop never reaches this client.
        if (mOnceLocationClient != null) {
            // Destroying the previous single-fix client first means the service holds at most one
            // of them.
            mOnceLocationClient.onDestroy();
        }
        AMapLocationClient onceClient = new AMapLocationClient(getApplicationContext());
        mOnceLocationClient = onceClient;

        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        //使用传感器
        locationOption.setSensorEnable(true);
        //单次定位
        locationOption.setOnceLocation(true);
        //给定位客户端对象设置定位参数
        onceClient.setLocationOption(locationOption);
        //设置定位监听
        onceClient.setLocationListener(this);
        // Unlike the continuous client, this one has no background notification enabled.
        onceClient.startLocation();
    }

    /**
     * Reaches only the continuous client; a pending single fix still completes and is reported.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void stopLocation(EventStopLocation event) {
        locationStop();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // An error code of 0 means success; any other code drops the result without logging.
        if (amapLocation.getErrorCode() == 0) {
            //定位成功回调信息，设置相关消息
            double longitude = amapLocation.getLongitude();
            double latitude = amapLocation.getLatitude();
            // A fix with either coordinate exactly 0 is dropped. For example, longitude 116.4 with
            // latitude 0 posts nothing and stores nothing.
            if (longitude != 0 && latitude != 0) {
                // Subscribers get the full AMapLocation. App and the preferences get only the
                // coordinates, turned into decimal strings, so 116.397 is stored as "116.397".
                EventBus.getDefault().post(new EventLocation(amapLocation));
                App.getInstance().setLng(longitude + "");
                App.getInstance().setLat(latitude + "");
                SPUtils.getInstance().put(Constants.Location.LNG, longitude + "");
                SPUtils.getInstance().put(Constants.Location.LAT, latitude + "");
            }
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported. The service is driven only by start intents and EventBus
        // events.
        return null;
    }

    @Override
    public void onDestroy() {
        LogUtil.e("LocationService。。。。。onDestroy");
        // Unregistering first means no event can create or stop a client while teardown runs.
        EventBus.getDefault().unregister(this);
        locationStop();
        // locationStop never touches the single-fix client, so it is destroyed here on its own.
        if (mOnceLocationClient != null) {
            mOnceLocationClient.onDestroy();
        }
        super.onDestroy();
    }

    private void locationStop(){
        if (mLocationClient != null) {
            // 停止定位
            mLocationClient.stopLocation();
            // 关闭后台定位并销毁定位客户端
            mLocationClient.disableBackgroundLocation(true);
            mLocationClient.onDestroy();
        }
    }
    /**
     * 构建后台定位前台服务所需的通知
     */
    @SuppressLint("NewApi")
    private Notification buildNotification() {

        Notification.Builder builder = null;
        Notification notification = null;
        // From Android O on, a notification must name a channel. The channel id used here is the
        // package name.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager == null) {
                notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            }
            String channelId = getPackageName();
            if (!isCreateChannel) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId,
                        NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);//开启通知指示灯
                notificationChannel.setLightColor(Color.BLUE); //指示灯颜色
                notificationChannel.setShowBadge(true); //显示桌面角标
                notificationManager.createNotificationChannel(notificationChannel);
                isCreateChannel = true;
            }
            builder = new Notification.Builder(getApplicationContext(), channelId);
        } else {
            builder = new Notification.Builder(getApplicationContext());
        }
        // build() only exists from API 16. Older levels fall back to getNotification.
        if (android.os.Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN){
            notification =builder.build();
        }else {
            notification = builder.getNotification();
        }
        return notification;
    }
}
