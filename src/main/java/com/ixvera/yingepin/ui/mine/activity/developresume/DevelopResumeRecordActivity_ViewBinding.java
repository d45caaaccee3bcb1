/*
 * Binds the RecyclerView, the SmartRefreshLayout and the empty-state TextView of
 * DevelopResumeRecordActivity to its fields by resource id, and clears them in unbind. The
 * one-argument constructor searches the activity's decor view, and any missing or mistyped view
 * throws at construction.
 */
package com.ixvera.yingepin.ui.mine.activity.developresume;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.yingepin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DevelopResumeRecordActivity_ViewBinding implements Unbinder {
  private DevelopResumeRecordActivity target;

  @UiThread
  public DevelopResumeRecordActivity_ViewBinding(DevelopResumeRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevelopResumeRecordActivity_ViewBinding(DevelopResumeRecordActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
  }

  /**
   * Nulls the view fields so the activity no longer holds them. A second call throws because
   * target is already null.
   */
  @Override
  public void unbind() {
    DevelopResumeRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh_layout = null;
    target.tv_nodata = null;
  }
}
