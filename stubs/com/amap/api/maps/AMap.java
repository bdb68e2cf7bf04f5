// Stand-in for the AMap maps SDK's AMap controller: a plain map-renderer stand-in that keeps the
// markers, polylines, camera and listeners of a TextureMapView; nothing is drawn.
package com.amap.api.maps;

import android.graphics.Color;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The map of one {@link TextureMapView}. A tap on the view within 24 dp of a marker goes to the
 * marker click listener; when there is none, or it returns false, the marker's info window opens.
 * The open info window is a child view of the map view.
 */
public class AMap {

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final TextureMapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private InfoWindowAdapter infoWindowAdapter;
    private OnMarkerClickListener onMarkerClickListener;
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle;
    private int mapTextZIndex;
    private Marker infoWindowMarker;
    private View infoWindowView;

    private final Marker.Host markerHost = new Marker.Host() {
        @Override
        public void showInfoWindow(Marker marker) {
            openInfoWindow(marker);
        }

        @Override
        public void hideInfoWindow(Marker marker) {
            if (infoWindowMarker == marker) {
                closeInfoWindow();
            }
        }
    };

    AMap(TextureMapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Only the flag is stored. With it on, the AMap SDK shows the device position and starts
     * locating. This stub draws nothing and never locates.
     */
    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
    }

    /**
     * Only the value is stored. No label layer order is applied here.
     */
    public void setMapTextZIndex(int zIndex) {
        this.mapTextZIndex = zIndex;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.apply(camera, mapView.getWidth(), mapView.getHeight(), density());
    }

    /** Nothing is drawn, so the camera moves at once. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Projection getProjection() {
        return new Projection(camera, mapView.getWidth(), mapView.getHeight(), density());
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markerHost);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    public void clear() {
        closeInfoWindow();
        markers.clear();
        polylines.clear();
    }

    /** A tap at view pixel (x, y); true when it hit a marker. */
    boolean onTap(float x, float y) {
        Projection projection = getProjection();
        // A tap hits a marker when it falls within a 24 dp circle around the marker's point, and
        // the nearest such marker wins. The AMap SDK instead tests the tap against the marker's
        // drawn icon.
        double reach = 24 * density();
        Marker hit = null;
        double best = Double.MAX_VALUE;
        for (Marker marker : markers) {
            if (marker.getPosition() == null) {
                continue;
            }
            Point point = projection.toScreenLocation(marker.getPosition());
            double distance = Math.hypot(point.x - x, point.y - y);
            if (distance <= reach && distance < best) {
                best = distance;
                hit = marker;
            }
        }
        if (hit == null) {
            closeInfoWindow();
            return false;
        }
        if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(hit)) {
            hit.showInfoWindow();
        }
        return true;
    }

    private void openInfoWindow(Marker marker) {
        closeInfoWindow();
        View window = infoWindowAdapter != null ? infoWindowAdapter.getInfoWindow(marker) : null;
        if (window == null) {
            View contents = infoWindowAdapter != null ? infoWindowAdapter.getInfoContents(marker) : null;
            if (contents == null) {
                if (TextUtils.isEmpty(marker.getTitle())) {
                    return;
                }
                // This fallback window shows only the title. The AMap SDK's default window also
                // shows the marker's snippet.
                TextView text = new TextView(mapView.getContext());
                text.setTextColor(Color.BLACK);
                text.setText(marker.getTitle());
                contents = text;
            }
            FrameLayout frame = new FrameLayout(mapView.getContext());
            frame.setBackgroundColor(Color.WHITE);
            int pad = Math.round(8 * density());
            frame.setPadding(pad, pad, pad, pad);
            frame.addView(contents);
            window = frame;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
        // The window's top-left corner is pinned to the marker's pixel, with margins clamped to
        // zero or more. The AMap SDK draws the window above the marker.
        if (marker.getPosition() != null) {
            Point point = getProjection().toScreenLocation(marker.getPosition());
            params.leftMargin = Math.max(0, point.x);
            params.topMargin = Math.max(0, point.y);
        }
        if (window.getParent() == null) {
            mapView.addView(window, params);
        }
        infoWindowMarker = marker;
        infoWindowView = window;
    }

    private void closeInfoWindow() {
        if (infoWindowView != null) {
            mapView.removeView(infoWindowView);
        }
        infoWindowView = null;
        infoWindowMarker = null;
    }

    private float density() {
        return mapView.getResources().getDisplayMetrics().density;
    }
}
