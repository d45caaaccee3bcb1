/*
 * Binds WithDrawDetActivity's refresh layout, list, empty-state text, back area and title to its
 * fields. Clicks on the iv_report image go to the activity's click method. unbind() clears those
 * fields and the listener, and a second unbind fails.
 */
package com.ixvera.yingepin.ui.mine.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.yingepin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WithDrawDetActivity_ViewBinding implements Unbinder {
  private WithDrawDetActivity target;

  /**
   * Kept only so unbind can remove the click listener. The activity reaches the same view through
   * iv_report.
   */
  private View ivReportView;

  @UiThread
  public WithDrawDetActivity_ViewBinding(WithDrawDetActivity target) {
    // The decor view is the root for every lookup when no source is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawDetActivity_ViewBinding(final WithDrawDetActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener. The description names both so a missing
    // view is reported for either use.
    view = Utils.findRequiredView(source, R.id.iv_report, "field 'iv_report' and method 'click'");
    target.iv_report = Utils.castView(view, R.id.iv_report, "field 'iv_report'", ImageView.class);
    ivReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Clicks are debounced and sent to the activity's click method with the clicked view.
        target.click(p0);
      }
    });
    // These five views are only stored, with no listener. Each lookup throws if its id is absent
    // or the view has another type.
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tvNodata, "field 'tvNodata'", TextView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    WithDrawDetActivity target = this.target;
    // Fails fast on a repeated unbind, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_report = null;
    target.sml = null;
    target.rvContent = null;
    target.tvNodata = null;
    target.rlBack = null;
    target.centerTitle = null;

    // Clearing the listener stops the view from keeping the activity alive through the closure.
    ivReportView.setOnClickListener(null);
    ivReportView = null;
  }
}
