// Stand-in for the AMap maps SDK's AMap controller: a plain map-renderer stand-in that keeps the
// markers, polylines, camera and listeners of a TextureMapView; nothing is drawn.
package com.amap.api.maps;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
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
import java.util.Collections;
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

    private static final String KEY_CAMERA = "amap.camera";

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

        @Override
        public boolean isInfoWindowShown(Marker marker) {
            return infoWindowMarker == marker;
        }

        @Override
        public void remove(Marker marker) {
            hideInfoWindow(marker);
            markers.remove(marker);
        }
    };

    AMap(TextureMapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setMapTextZIndex(int zIndex) {
        this.mapTextZIndex = zIndex;
    }

    public int getMapTextZIndex() {
        return mapTextZIndex;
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

    public CameraPosition getCameraPosition() {
        return camera;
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
        final Polyline[] added = new Polyline[1];
        added[0] = new Polyline(options, new Runnable() {
            @Override
            public void run() {
                polylines.remove(added[0]);
            }
        });
        polylines.add(added[0]);
        return added[0];
    }

    /** The markers whose position is inside the view (all of them before the view has a size). */
    public List<Marker> getMapScreenMarkers() {
        int width = mapView.getWidth();
        int height = mapView.getHeight();
        List<Marker> visible = new ArrayList<>();
        Projection projection = getProjection();
        for (Marker marker : markers) {
            Point point = marker.getPosition() == null ? null : projection.toScreenLocation(marker.getPosition());
            if (width <= 0 || height <= 0
                    || (point != null && point.x >= 0 && point.y >= 0 && point.x <= width && point.y <= height)) {
                visible.add(marker);
            }
        }
        return visible;
    }

    /** The polylines on the map, oldest first. */
    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(new ArrayList<>(polylines));
    }

    public void clear() {
        closeInfoWindow();
        markers.clear();
        polylines.clear();
    }

    /** A tap at view pixel (x, y); true when it hit a marker. */
    boolean onTap(float x, float y) {
        Projection projection = getProjection();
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

    void saveState(Bundle out) {
        out.putDoubleArray(KEY_CAMERA, new double[]{camera.target.latitude, camera.target.longitude,
                camera.zoom, camera.tilt, camera.bearing});
    }

    void restoreState(Bundle saved) {
        double[] values = saved.getDoubleArray(KEY_CAMERA);
        if (values != null && values.length == 5) {
            camera = new CameraPosition(new LatLng(values[0], values[1]), (float) values[2], (float) values[3], (float) values[4]);
        }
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
                TextView text = new TextView(mapView.getContext());
                text.setTextColor(Color.BLACK);
                text.setText(TextUtils.isEmpty(marker.getSnippet()) ? marker.getTitle()
                        : marker.getTitle() + "\n" + marker.getSnippet());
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
