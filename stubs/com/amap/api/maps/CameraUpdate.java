// Stand-in for the AMap maps SDK's CameraUpdate (plain map-renderer stand-in; nothing is drawn).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

/**
 * A change of the camera, made by {@link CameraUpdateFactory}, applied by AMap.moveCamera /
 * animateCamera.
 */
public abstract class CameraUpdate {

    CameraUpdate() {
    }

    /** The new camera for a map now at {@code current}, shown in a view of the given pixel size. */
    abstract CameraPosition apply(CameraPosition current, int width, int height, float density);
}
