// Stand-in for the AMap location SDK's AMapLocation: a plain android.location.Location carrying
// the error code and text of the location-service stand-in.
package com.amap.api.location;

import android.location.Location;

/**
 * One answer of an {@link AMapLocationClient}: a position (error code 0) or a failure.
 */
public class AMapLocation extends Location {

    public static final int LOCATION_SUCCESS = 0;
    /** No location permission or no enabled location provider. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;

    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    @Override
    public String toString() {
        return "AMapLocation[errorCode=" + errorCode + ", errorInfo=" + errorInfo + ", "
                + super.toString() + "]";
    }
}
