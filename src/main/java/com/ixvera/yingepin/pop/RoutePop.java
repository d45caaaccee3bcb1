/*
 * Offers three map apps in a list and, on a pick, starts route planning in that app toward the
 * given coordinates and address through a custom URI. If no installed app can handle the URI, a
 * toast names the missing app instead. Either way, the popup closes.
 */
package com.ixvera.yingepin.pop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.yingepin.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 选择第三方地图导航到目的地；没有装该地图时提示
 */
public class RoutePop extends BasePopupWindow {

    private static final String[] MAPS = {"高德地图", "百度地图", "腾讯地图"};

    public RoutePop(Context context, double lat, double lng, String address) {
        super(context);
        setContentView(createPopupById(R.layout.pop_option_list));
        ((TextView) findViewById(R.id.tv_title)).setText("选择地图");
        ListView lvOption = findViewById(R.id.lv_option);
        lvOption.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, MAPS));
        lvOption.setOnItemClickListener((parent, view, position, id) -> {
            // A null address becomes an empty name. The address is percent-encoded so that
            // characters such as spaces or '&' can't break the query string.
            String name = Uri.encode(address == null ? "" : address);
            String uri;
            // The list position selects the URI scheme, and MAPS[position] below names the same
            // app, so MAPS order and these branches must stay in step. Position 2 falls through to
            // the last branch.
            if (position == 0) {
                uri = "amapuri://route/plan/?dlat=" + lat + "&dlon=" + lng + "&dname=" + name + "&dev=0&t=0";
            } else if (position == 1) {
                uri = "baidumap://map/direction?destination=latlng:" + lat + "," + lng + "|name:" + name + "&coord_type=gcj02&mode=driving";
            } else {
                uri = "qqmap://map/routeplan?type=drive&tocoord=" + lat + "," + lng + "&to=" + name;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            // resolveActivity returns null when no activity matches the intent, which here means
            // the app for that scheme is not installed. Calling startActivity anyway would throw
            // ActivityNotFoundException.
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                ToastUtils.show(context, "您还没有安装" + MAPS[position]);
            } else {
                context.startActivity(intent);
            }
            dismiss();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }
}
