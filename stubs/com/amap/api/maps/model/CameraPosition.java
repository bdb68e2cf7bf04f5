// Stand-in for the AMap maps SDK's CameraPosition (plain map-renderer stand-in; nothing is drawn).
package com.amap.api.maps.model;

/**
 * Where the map looks: centre, zoom level, tilt and bearing in degrees. A null target means
 * "keep the current centre" when the position is applied to a map.
 */
public final class CameraPosition {

    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    @Override
    public String toString() {
        return "CameraPosition[target=" + target + ", zoom=" + zoom + ", tilt=" + tilt + ", bearing=" + bearing + "]";
    }
}
