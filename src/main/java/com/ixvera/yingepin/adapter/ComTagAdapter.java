/*
 * Makes one tag view per string for a FlowLayout: getView inflates item_com_tag as a TextView,
 * sets the string as its text and picks the gray or blue background from the flag fixed at
 * construction.
 */
package com.ixvera.yingepin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixvera.yingepin.R;
import com.ixvera.yingepin.utils.flowlayout.FlowLayout;
import com.ixvera.yingepin.utils.flowlayout.TagAdapter;

import java.util.List;

/**
 * 福利标签；gray 为 true 时是灰底样式（职位详情），否则蓝底（公司详情）
 */
public class ComTagAdapter extends TagAdapter<String> {

    private final Context context;
    private final boolean gray;

    public ComTagAdapter(Context context, List<String> datas, boolean gray) {
        super(datas);
        this.context = context;
        this.gray = gray;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // With attachToRoot false the FlowLayout adds the returned view itself; the parent only
        // gives layout params.
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_com_tag, parent, false);
        tv.setText(s);
        tv.setBackgroundResource(gray ? R.drawable.bg_com_tag_gray : R.drawable.bg_com_tag_blue);
        return tv;
    }
}
