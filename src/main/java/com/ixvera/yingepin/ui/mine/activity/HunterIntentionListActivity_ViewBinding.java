/*
 * Binds the activity's views to its fields and routes clicks on three of them to onViewClicked
 * through debouncing listeners that drop rapid repeat clicks. The three clickable views are kept
 * in the view-prefixed fields so that unbind can detach their listeners after clearing every bound
 * field on the activity.
 */
package com.ixvera.yingepin.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.yingepin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HunterIntentionListActivity_ViewBinding implements Unbinder {
  private HunterIntentionListActivity target;

  private View view7f0904a9;

  private View view7f0904c7;

  private View view7f0903be;

  public HunterIntentionListActivity_ViewBinding(HunterIntentionListActivity target) {
    // Uses the window's decor view as the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public HunterIntentionListActivity_ViewBinding(HunterIntentionListActivity target, View source) {
    this.target = target;

    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    View view;
    // right_title is looked up once, stored in the activity field and kept here, then given its
    // click listener; rl_back and lyStatus follow the same steps.
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    view7f0904a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onViewClicked'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    view7f0904c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
    target.tvCounts = Utils.findRequiredViewAsType(source, R.id.tvCounts, "field 'tvCounts'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lyStatus, "field 'lyStatus' and method 'onViewClicked'");
    target.lyStatus = Utils.castView(view, R.id.lyStatus, "field 'lyStatus'", LinearLayout.class);
    view7f0903be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run only once: a second call finds target already cleared and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    HunterIntentionListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes a repeated call fail.
    this.target = null;

    target.tvStatus = null;
    target.rightTitle = null;
    target.rl_back = null;
    target.rvList = null;
    target.sml = null;
    target.tvCounts = null;
    target.lyStatus = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view7f0904a9.setOnClickListener(null);
    view7f0904a9 = null;
    view7f0904c7.setOnClickListener(null);
    view7f0904c7 = null;
    view7f0903be.setOnClickListener(null);
    view7f0903be = null;
  }
}
