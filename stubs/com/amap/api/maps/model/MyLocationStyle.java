// Stand-in for the AMap maps SDK's MyLocationStyle (plain map-renderer stand-in; nothing is drawn).
package com.amap.api.maps.model;

/**
 * How the device position would be shown: icon, accuracy circle stroke and fill colours.
 */
public final class MyLocationStyle {

    private BitmapDescriptor myLocationIcon;
    private int strokeColor;
    private int radiusFillColor;

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.myLocationIcon = icon;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }
}
