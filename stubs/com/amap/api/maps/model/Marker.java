// Stand-in for the AMap maps SDK's Marker (plain map-renderer stand-in; nothing is drawn).
package com.amap.api.maps.model;

/**
 * A point added to a map. Its info window is the view the map's InfoWindowAdapter gives, shown
 * inside the map view.
 */
public final class Marker {

    /** What a marker asks of the map that holds it. */
    public interface Host {
        void showInfoWindow(Marker marker);

        void hideInfoWindow(Marker marker);
    }

    private final Host host;
    private LatLng position;
    private String title;

    public Marker(MarkerOptions options, Host host) {
        this.host = host;
        this.position = options.getPosition();
        this.title = options.getTitle();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void showInfoWindow() {
        host.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        host.hideInfoWindow(this);
    }
}
