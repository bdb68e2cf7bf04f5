// Stand-in for the AMap maps SDK's BitmapDescriptor (plain map-renderer stand-in; nothing is drawn).
package com.amap.api.maps.model;

import android.graphics.Bitmap;

/**
 * An image for a marker or the my-location dot: a bitmap, or a drawable resource id.
 */
public final class BitmapDescriptor {

    private final Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }
}
