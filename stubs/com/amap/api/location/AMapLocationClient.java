// Stand-in for the AMap location SDK's AMapLocationClient: a plain location-service stand-in that
// reads android.location.LocationManager (GPS and network providers) and answers with AMapLocation.
package com.amap.api.location;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to the GPS and network providers of the system LocationManager on the main looper.
 * On start the newest last known position (if any) is answered at once; later updates follow.
 * With the once option the first answer stops the client; otherwise updates are answered at most
 * once every interval ms (SystemClock.elapsedRealtime). Without a location permission, or with
 * neither provider enabled, the listener gets an AMapLocation with error code 12.
 */
public class AMapLocationClient {

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final Context context;
    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    private long lastAnswerAt = -1;
    private int notificationId;
    private boolean notificationShown;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            answer(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option != null ? option : new AMapLocationClientOption();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (started) {
            return;
        }
        started = true;
        lastAnswerAt = -1;
        if (!hasPermission()) {
            postError("缺少定位权限");
            return;
        }
        List<String> present = new ArrayList<>();
        boolean anyEnabled = false;
        Location last = null;
        // Only the system GPS and network providers are read here; the AMap SDK itself also
        // locates through its own network positioning.
        List<String> all = locationManager != null ? locationManager.getAllProviders() : new ArrayList<String>();
        for (String provider : PROVIDERS) {
            if (!all.contains(provider)) {
                continue;
            }
            present.add(provider);
            anyEnabled |= locationManager.isProviderEnabled(provider);
            Location known = locationManager.getLastKnownLocation(provider);
            if (known != null && (last == null || known.getTime() > last.getTime())) {
                last = known;
            }
        }
        if (!anyEnabled) {
            postError("定位服务没有开启");
            return;
        }
        for (String provider : present) {
            locationManager.requestLocationUpdates(provider, 0L, 0f, updates, Looper.getMainLooper());
        }
        if (last != null) {
            final Location cached = last;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    answer(cached);
                }
            });
        }
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacksAndMessages(null);
        if (locationManager != null) {
            locationManager.removeUpdates(updates);
        }
    }

    /**
     * Keeps the client's work visible as an ongoing notification with the given id; a notification
     * without a small icon gets the application's icon.
     */
    public void enableBackgroundLocation(int notificationId, Notification notification) {
        // This stub only posts an ongoing notification, while the AMap SDK keeps its location work
        // running as a foreground service with it.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null && notification != null) {
            if (notification.icon == 0) {
                notification.icon = context.getApplicationInfo().icon;
            }
            notification.flags |= Notification.FLAG_ONGOING_EVENT;
            manager.notify(notificationId, notification);
            this.notificationId = notificationId;
            notificationShown = true;
        }
    }

    public void disableBackgroundLocation(boolean removeNotification) {
        if (removeNotification && notificationShown) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.cancel(notificationId);
            }
            notificationShown = false;
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private boolean hasPermission() {
        int pid = Process.myPid();
        int uid = Process.myUid();
        return context.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, pid, uid) == PackageManager.PERMISSION_GRANTED
                || context.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, pid, uid) == PackageManager.PERMISSION_GRANTED;
    }

    private void answer(Location location) {
        if (!started) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        if (!option.isOnceLocation() && lastAnswerAt >= 0 && now - lastAnswerAt < option.getInterval()) {
            return;
        }
        lastAnswerAt = now;
        if (option.isOnceLocation()) {
            stopLocation();
        }
        if (listener != null) {
            listener.onLocationChanged(new AMapLocation(location));
        }
    }

    private void postError(final String info) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                AMapLocation failure = new AMapLocation("lbs");
                failure.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
                failure.setErrorInfo(info);
                if (option.isOnceLocation()) {
                    stopLocation();
                }
                if (listener != null) {
                    listener.onLocationChanged(failure);
                }
            }
        });
    }
}
