/*
 * Popup that lets the user pick one scale option from a three-column grid and passes its id back
 * through the inherited onClicks callback. initViewsAndEvents finds the cancel, confirm and grid
 * views, and setData must run after it because it wires all three. A tap on an item leaves exactly
 * one option checked. Cancel unchecks everything, and confirm collects the checked id and closes
 * the popup.
 */
package com.ixvera.yingepin.pop.homefilterpop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.commoncore.popup.BasPop;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.bean.ConfigSelectBean;
import com.ixvera.yingepin.ui.home.adapter.ScaleAdapter;
import com.ixvera.yingepin.widget.FullyGridLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;

public class ScalFilterPop extends BasPop<ScalFilterPop, String> {

    /**
     * Result of the most recent confirm; the empty string means no option was checked.
     */
    private String scale = "";
    private ScaleAdapter scaleAdapter;
    RecyclerView rvScale;
    TextView tvCancel;
    TextView tvSure;

    public ScalFilterPop(Activity mContext) {
        super(mContext);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.pop_scalfilter;
    }

    @Override
    protected void initViewsAndEvents() {
        tvCancel = getContentView().findViewById(R.id.tvCancel);
        tvSure = getContentView().findViewById(R.id.tvSure);
        // These lookups fill the fields that setData uses, so calling setData before this has run
        // would hit null views.
        rvScale = getContentView().findViewById(R.id.rvScale);
    }

    @Override
    protected boolean isContentWidthViewMatch() {
        return true;
    }

    /**
     * Builds a new layout manager, adapter and set of listeners on every call, so a second call
     * replaces the previous grid contents with configSelectBean's QS_scale list.
     */
    public void setData(ConfigSelectBean configSelectBean) {
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(
                mContext, 3, GridLayoutManager.VERTICAL, false);
        rvScale.setLayoutManager(gridLayoutManager);

        // Item decorations pile up on a RecyclerView, so without this guard each extra setData
        // call would add another layer of spacing.
        if (rvScale.getItemDecorationCount() == 0) {
            // 设置装饰器
            rvScale.addItemDecoration(new GridSpacingItemDecoration(3, 15, false));
        }
        scaleAdapter = new ScaleAdapter();
        rvScale.setAdapter(scaleAdapter);
        scaleAdapter.addNewData(configSelectBean.getQS_scale().getList());
        scaleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Single selection: every check is cleared and then the tapped one is set, so
                // tapping the item that is already checked keeps it checked instead of toggling it
                // off.
                for (int i = 0; i < scaleAdapter.getData().size(); i++) {
                    scaleAdapter.getData().get(i).setCheck(false);
                }
                scaleAdapter.getData().get(position).setCheck(true);
                // The whole list is refreshed because any row may have lost its check.
                scaleAdapter.notifyDataSetChanged();
            }
        });

        // Cancel only clears the checks and does not dismiss the popup. A confirm after it sends
        // no scale.
        tvCancel.setOnClickListener(view -> {
            for (int i = 0; i < scaleAdapter.getData().size(); i++) {
                scaleAdapter.getData().get(i).setCheck(false);
            }
            scaleAdapter.notifyDataSetChanged();
        });
        tvSure.setOnClickListener(view -> {
            // The last checked item wins. With nothing checked, no scale is sent.
            scale = "";
            for (int i = 0; i < scaleAdapter.getData().size(); i++) {
                if (scaleAdapter.getData().get(i).isCheck()) {
                    scale = scaleAdapter.getData().get(i).getC_id();
                }
            }
            // On API levels below 24 the chosen scale is not delivered, but the popup is still
            // dismissed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                onClicks.onLongClick(tvSure, scale);
            }
            dismiss();
        });
    }
}
