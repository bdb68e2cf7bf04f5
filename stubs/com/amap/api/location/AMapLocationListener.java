// Stand-in for the AMap location SDK's listener type (plain location-service stand-in).
package com.amap.api.location;

/**
 * Receives the fixes (or the failures) of an {@link AMapLocationClient}.
 */
public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
