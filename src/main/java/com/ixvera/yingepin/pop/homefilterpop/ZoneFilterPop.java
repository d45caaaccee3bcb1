/*
 * Popup that lists area entries vertically and pre-checks those whose names occur in a category
 * string. On confirm it reports the checked ids as a comma-separated string through
 * onClicks.onClick. setData expects initViewsAndEvents to have found the cancel, confirm and list
 * views first. The child list is captured by the adapter setup and all three listeners, and its
 * check flags hold the selection state. The entry at index 0 can be checked but never contributes
 * an id.
 */
package com.ixvera.yingepin.pop.homefilterpop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.commoncore.popup.BasPop;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.bean.AreaBean;
import com.ixvera.yingepin.ui.discount.adapter.FliterZoneAdapter;
import com.ixvera.yingepin.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

public class ZoneFilterPop extends BasPop<ZoneFilterPop, String> {
    RecyclerView rvContent;
    TextView tvCancel;
    TextView tvSure;

    public ZoneFilterPop(Activity mContext) {
        super(mContext);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.pop_zonefilter;
    }

    @Override
    protected void initViewsAndEvents() {
        tvCancel = getContentView().findViewById(R.id.tvCancel);
        tvSure = getContentView().findViewById(R.id.tvSure);
        rvContent = getContentView().findViewById(R.id.rvContent);
    }

    @Override
    protected boolean isContentWidthViewMatch() {
        return true;
    }

    /**
     * Check flags are written on the passed list itself, so the caller's entries keep whatever
     * state the user leaves. The category test is a substring match: with category "A,B", entries
     * named "A" or "B" are checked, and so is any entry whose name appears anywhere inside that
     * string.
     */
    public void setData(List<AreaBean.ChildBeanX.ChildBean> child, String category) {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(manager);
        FliterZoneAdapter fliterZoneAdapter = new FliterZoneAdapter();
        rvContent.setAdapter(fliterZoneAdapter);

        for (int i = 0; i < child.size(); i++) {
            if (Utils.isEmpty(category)) {
                child.get(i).setCheck(false);
            } else {
                if (category.contains(child.get(i).getCategoryname())) {
                    child.get(i).setCheck(true);
                } else {
                    child.get(i).setCheck(false);
                }
            }
        }

        fliterZoneAdapter.addNewData(child);
        fliterZoneAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Both branches clear every check. Index 0 is then checked directly, and any other
                // position is checked by the test below, so one tap always leaves exactly the
                // tapped entry checked. The loops take their bound from the adapter's data but
                // write through child.
                if (position == 0) {
                    for (int i = 0; i < fliterZoneAdapter.getData().size(); i++) {
                        child.get(i).setCheck(false);
                    }
                    child.get(position).setCheck(true);
                } else {
                    for (int i = 0; i < fliterZoneAdapter.getData().size(); i++) {
                        child.get(i).setCheck(false);
                    }
                }
                if (!fliterZoneAdapter.getData().get(position).isCheck()) {
                    child.get(position).setCheck(true);
                }
                fliterZoneAdapter.notifyDataSetChanged();
            }
        });

        tvCancel.setOnClickListener(view -> {
            for (int i = 0; i < child.size(); i++) {
                child.get(i).setCheck(false);
            }
            fliterZoneAdapter.addNewData(child);
            // Cancel also asks the listener to reset, but leaves the popup open.
            onClicks.reset();
        });
        tvSure.setOnClickListener(view -> {
            // Below API 24, confirm does nothing at all, not even dismiss.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String area = "";
                // Index 0 is skipped, so when only it is checked, area stays empty. Example:
                // checked entries at indices 2 and 4 with ids 7 and 9 build ",7,9", and
                // substring(1) then drops the leading comma to give "7,9".
                for (int i = 0; i < child.size(); i++) {
                    if (child.get(i).isCheck() && i != 0) {
                        area += "," + child.get(i).getId();
                    }
                }
                if (!Utils.isEmpty(area)) {
                    area = area.substring(1);
                }
                // The third argument is always empty here.
                onClicks.onClick(view, area, "");
                dismiss();
            }
        });
    }

}
