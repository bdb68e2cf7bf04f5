/*
 * Supplies AMap's custom info window for map markers. getInfoWindow inflates a new window from the
 * application context on each call and puts the marker's title into its distance text.
 * getInfoContents returns null.
 */
package com.evvovia.driver.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.evvovia.driver.R;
import com.evvovia.driver.app.App;

public class MapInfoAdapter implements AMap.InfoWindowAdapter {

    @Override
    public View getInfoWindow(Marker marker) {
        View view = LayoutInflater.from(App.getInstance().getBaseContext()).inflate(R.layout.map_info_window, null);
        initData(marker, view);
        return view;
    }

    private void initData(Marker marker, View view) {
        TextView tvDistance = view.findViewById(R.id.tv_map_distance);
        tvDistance.setText(marker.getTitle());
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
