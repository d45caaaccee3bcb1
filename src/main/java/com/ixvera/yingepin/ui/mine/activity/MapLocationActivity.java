/*
 * Lets the user pick a location on a 2D AMap map and returns it to the caller. Only setPlace
 * writes the picked point, the address parts and the marker. It is called from two places: a map
 * tap, handled by choose, which names the point after the nearest district in the area table; and
 * a one-shot device location, which uses the names the location service reports. Whichever comes
 * last wins, and the right title button sends the current values back with RESULT_OK.
 */
package com.ixvera.yingepin.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.bean.AreaBean;
import com.ixvera.yingepin.utils.Util;

import java.util.List;

/**
 * 地图选点：定位成功时用定位结果，点地图时取该点，区县名取本地地区表里最近的区县。
 * 确定后回传 lat、long、province、city、district、street
 */
public class MapLocationActivity extends BaseActivity {

    private MapView map_view;
    private TextView tv_address;
    private AMap aMap;
    private Marker marker;
    private AMapLocationClient locationClient;
    private List<AreaBean> areaList;
    private double lat, lon;
    /**
     * Address parts start empty and are never set to null, so neither the returned extras nor the
     * address text contain "null".
     */
    private String province = "", city = "", district = "", street = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_location;
    }

    @Override
    protected String getActTitle() {
        return "选择地址";
    }

    @Override
    protected void initData() {
        map_view = findViewById(R.id.map_view);
        tv_address = findViewById(R.id.tv_address);
        TextView right_title = findViewById(R.id.right_title);
        right_title.setText("确定");
        right_title.setOnClickListener(v -> back());
        // The area table is parsed once from the JSON that Util.getJson returns; choose takes its
        // names from it.
        areaList = JSONUtils.jsonString2Beans(Util.getJson(ctx), AreaBean.class);
    }

    /**
     * map_view is only assigned in initData, so this relies on super.onCreate having run initData
     * first. The MapView also needs its own onCreate before getMap.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        map_view.onCreate(savedInstanceState);
        aMap = map_view.getMap();
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        aMap.setOnMapClickListener(this::choose);
        // Picks the initial camera centre right away, so a point and a marker exist before any
        // location arrives.
        choose(aMap.getCameraPosition().target);
        startLocation();
    }

    private void startLocation() {
        locationClient = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        // Only a single fix is requested; after it, the point changes only through map taps.
        option.setOnceLocation(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(this::onLocation);
        locationClient.startLocation();
    }

    private void onLocation(AMapLocation location) {
        // A failed fix is ignored and the current pick is kept; a fix that arrives after finishing
        // has begun is dropped.
        if (location == null || location.getErrorCode() != 0 || isFinishing()) {
            return;
        }
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        setPlace(latLng, location.getProvince(), location.getCity(), location.getDistrict(), location.getStreet());
    }

    /**
     * 点中的位置，名称取本地地区表里离它最近的区县
     */
    private void choose(LatLng latLng) {
        String nearestProvince = "", nearestCity = "", nearestDistrict = "";
        // Distance is the squared difference in degrees, compared without a square root. For a tap
        // at (30.0, 120.0), a district at (30.1, 120.1) scores 0.02 and beats one at (30.2,
        // 120.0), which scores 0.04. The test is strict, so on a tie the first district found is
        // kept.
        double best = Double.MAX_VALUE;
        // With no table, the names stay empty and only the coordinates change.
        if (Util.noEmpty(areaList)) {
            for (AreaBean areaBean : areaList) {
                if (areaBean.getChild() == null) continue;
                for (AreaBean.ChildBeanX childBeanX : areaBean.getChild()) {
                    if (childBeanX.getChild() == null) continue;
                    for (AreaBean.ChildBeanX.ChildBean childBean : childBeanX.getChild()) {
                        double dLat = childBean.getLat() - latLng.latitude;
                        double dLng = childBean.getLng() - latLng.longitude;
                        if (dLat * dLat + dLng * dLng < best) {
                            best = dLat * dLat + dLng * dLng;
                            nearestProvince = areaBean.getCategoryname();
                            nearestCity = childBeanX.getCategoryname();
                            nearestDistrict = childBean.getCategoryname();
                        }
                    }
                }
            }
        }
        // A tap gives no street, so the street is cleared.
        setPlace(latLng, nearestProvince, nearestCity, nearestDistrict, "");
    }

    private void setPlace(LatLng latLng, String province, String city, String district, String street) {
        lat = latLng.latitude;
        lon = latLng.longitude;
        this.province = province == null ? "" : province;
        this.city = city == null ? "" : city;
        this.district = district == null ? "" : district;
        this.street = street == null ? "" : street;
        // One marker is created on first use and moved after that.
        if (marker == null) {
            marker = aMap.addMarker(new MarkerOptions().position(latLng));
        } else {
            marker.setPosition(latLng);
        }
        tv_address.setText(this.province + this.city + this.district + this.street);
    }

    private void back() {
        Intent intent = new Intent();
        // The longitude extra is keyed "long".
        intent.putExtra("lat", lat);
        intent.putExtra("long", lon);
        intent.putExtra("province", province);
        intent.putExtra("city", city);
        intent.putExtra("district", district);
        intent.putExtra("street", street);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        map_view.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map_view.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map_view.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The client is null if onCreate never reached startLocation; it is stopped and released
        // before the map view is destroyed.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        map_view.onDestroy();
        super.onDestroy();
    }
}
