/*
 * Finds the three required views in the given root view, which is the window's decor view by
 * default, and stores them in the activity's fields. unbind clears those fields and may run only
 * once.
 */
package com.ixvera.yingepin.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.yingepin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AcceptResumeActivity_ViewBinding implements Unbinder {
  private AcceptResumeActivity target;

  public AcceptResumeActivity_ViewBinding(AcceptResumeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AcceptResumeActivity_ViewBinding(AcceptResumeActivity target, View source) {
    this.target = target;

    target.rvResume = Utils.findRequiredViewAsType(source, R.id.rv_resume, "field 'rvResume'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
  }

  @Override
  public void unbind() {
    AcceptResumeActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvResume = null;
    target.srl = null;
    target.tv_nodata = null;
  }
}
