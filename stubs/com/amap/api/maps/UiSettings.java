// Stand-in for the AMap maps SDK's UiSettings (plain map-renderer stand-in; nothing is drawn).
package com.amap.api.maps;

/**
 * The map's on-screen controls; only kept, as the stand-in draws none.
 */
public final class UiSettings {

    private boolean zoomControlsEnabled = true;

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
        this.zoomControlsEnabled = enabled;
    }
}
