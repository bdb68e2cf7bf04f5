// Stand-in for the AMap maps SDK's CameraUpdateFactory (plain map-renderer stand-in).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;

    private CameraUpdateFactory() {
    }

    /** Moves to the position; a null target keeps the current centre. */
    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height, float density) {
                LatLng target = position.target != null ? position.target : current.target;
                return new CameraPosition(target, clamp(position.zoom), position.tilt, position.bearing);
            }
        };
    }

    /**
     * Centres the bounds and picks the largest zoom that shows them with {@code padding} pixels
     * left on each side. Before the view has a size, only the centre changes.
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height, float density) {
                double size = Projection.worldSize(0f, density);
                double west = Projection.worldX(bounds.southwest, size);
                double east = Projection.worldX(bounds.northeast, size);
                double north = Projection.worldY(bounds.northeast, size);
                double south = Projection.worldY(bounds.southwest, size);
                LatLng centre = Projection.fromWorld((west + east) / 2, (north + south) / 2, size);
                float zoom = current.zoom;
                double spanX = east - west;
                double spanY = south - north;
                if (width > 0 && height > 0 && (spanX > 0 || spanY > 0)) {
                    double fitX = spanX > 0 ? Math.max(1, width - 2 * padding) / spanX : Double.MAX_VALUE;
                    double fitY = spanY > 0 ? Math.max(1, height - 2 * padding) / spanY : Double.MAX_VALUE;
                    zoom = (float) (Math.log(Math.min(fitX, fitY)) / Math.log(2));
                }
                return new CameraPosition(centre, clamp(zoom), 0f, 0f);
            }
        };
    }

    static float clamp(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
