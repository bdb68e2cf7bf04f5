// Stand-in for the AMap maps SDK's Polyline (plain map-renderer stand-in; nothing is drawn).
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A line added to a map.
 */
public final class Polyline {

    private final List<LatLng> points;
    private final float width;
    private final int color;
    private final boolean dottedLine;
    private final boolean geodesic;

    public Polyline(PolylineOptions options) {
        this.points = Collections.unmodifiableList(new ArrayList<>(options.getPoints()));
        this.width = options.getWidth();
        this.color = options.getColor();
        this.dottedLine = options.isDottedLine();
        this.geodesic = options.isGeodesic();
    }
}
