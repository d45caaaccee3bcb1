/*
 * Supplies the AMap info window for markers: getInfoWindow builds the whole window showing the
 * marker's snippet, so getInfoContents is left returning null.
 */
package com.ixvera.yingepin.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;

/**
 * 地图标记上的信息窗口：显示地址（marker 的 snippet）
 */
public class GaoDeInfoWindowAdapter implements AMap.InfoWindowAdapter {

    @Override
    public View getInfoWindow(Marker marker) {
        // A new view is inflated on each call, with the application context and no parent, so the
        // root's own layout params from the XML are not applied.
        View view = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.pop_map_info, null);
        ((TextView) view.findViewById(R.id.tv_address)).setText(marker.getSnippet());
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
