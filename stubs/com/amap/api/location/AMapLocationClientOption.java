// Stand-in for the AMap location SDK's client options (plain location-service stand-in).
package com.amap.api.location;

/**
 * How an {@link AMapLocationClient} answers: once (first fix, then it stops) or continuously, at
 * most one fix every {@link #getInterval()} ms.
 */
public class AMapLocationClientOption {

    private long interval = 2000;
    private boolean onceLocation;
    private boolean sensorEnable;

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    public AMapLocationClientOption setSensorEnable(boolean sensorEnable) {
        this.sensorEnable = sensorEnable;
        return this;
    }
}
