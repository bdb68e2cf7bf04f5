// Stand-in for the AMap maps SDK's Projection (plain map-renderer stand-in; nothing is drawn).
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/**
 * Converts between map points and pixels of the map view: Web Mercator, 256 dp per world tile at
 * zoom 0, the camera target at the centre of the view (tilt and bearing are not applied).
 */
public final class Projection {

    private final CameraPosition camera;
    private final int width;
    private final int height;
    private final float density;

    Projection(CameraPosition camera, int width, int height, float density) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.density = density;
    }

    public Point toScreenLocation(LatLng point) {
        double size = worldSize(camera.zoom, density);
        double x = worldX(point, size) - worldX(camera.target, size) + width / 2d;
        double y = worldY(point, size) - worldY(camera.target, size) + height / 2d;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    static double worldSize(float zoom, float density) {
        return 256d * density * Math.pow(2, zoom);
    }

    static double worldX(LatLng point, double size) {
        return (point.longitude + 180d) / 360d * size;
    }

    static double worldY(LatLng point, double size) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(point.latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
    }

    static LatLng fromWorld(double x, double y, double size) {
        double m = (0.5 - y / size) * 4 * Math.PI;
        double lat = Math.toDegrees(Math.asin(Math.tanh(m / 2)));
        return new LatLng(lat, x / size * 360d - 180d);
    }
}
