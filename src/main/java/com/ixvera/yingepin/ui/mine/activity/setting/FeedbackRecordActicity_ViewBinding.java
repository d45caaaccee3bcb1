/*
 * Connects FeedbackRecordActicity's three bound fields to the list, refresh layout and no-data
 * label in a view tree, and clears those fields again on unbind.
 */
package com.ixvera.yingepin.ui.mine.activity.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.yingepin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FeedbackRecordActicity_ViewBinding implements Unbinder {
    private FeedbackRecordActicity target;

    @UiThread
    public FeedbackRecordActicity_ViewBinding(FeedbackRecordActicity target) {
        // Uses the activity window's decor view as the root, so the ids are looked up in the whole
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackRecordActicity_ViewBinding(FeedbackRecordActicity target, View source) {
        this.target = target;

        target.rcvCommentView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rcvCommentView'", RecyclerView.class);
        target.srlRefreshe = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefreshe'", SmartRefreshLayout.class);
        target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tvNodata, "field 'tvNodata'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackRecordActicity target = this.target;
        // A second unbind call throws here instead of silently doing nothing, because target was
        // nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvCommentView = null;
        target.srlRefreshe = null;
        target.tvNodata = null;
    }
}
