// Stand-in for the AMap maps SDK's Polyline (plain map-renderer stand-in; nothing is drawn).
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A line added to a map; remove() takes it off the map again.
 */
public final class Polyline {

    private final List<LatLng> points;
    private final float width;
    private final int color;
    private final boolean dottedLine;
    private final boolean geodesic;
    private final Runnable onRemove;
    private boolean removed;

    public Polyline(PolylineOptions options, Runnable onRemove) {
        this.points = Collections.unmodifiableList(new ArrayList<>(options.getPoints()));
        this.width = options.getWidth();
        this.color = options.getColor();
        this.dottedLine = options.isDottedLine();
        this.geodesic = options.isGeodesic();
        this.onRemove = onRemove;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }

    public boolean isDottedLine() {
        return dottedLine;
    }

    public boolean isGeodesic() {
        return geodesic;
    }

    public void remove() {
        if (!removed) {
            removed = true;
            onRemove.run();
        }
    }
}
