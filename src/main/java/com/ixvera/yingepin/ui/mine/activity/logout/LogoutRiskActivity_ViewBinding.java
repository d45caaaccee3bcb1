/*
 * Binds LogoutRiskActivity's progress, success, risk and reason views from a view tree, and sends
 * clicks on three views to its click method. Of those three, only tv_back is also stored in an
 * activity field; rl_back and tv_go_on get listeners only. unbind clears the eight fields and the
 * three listeners once, and throws if the bindings are already cleared.
 */
package com.ixvera.yingepin.ui.mine.activity.logout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.yingepin.R;

public class LogoutRiskActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as cleared.
   */
  private LogoutRiskActivity target;

  /**
   * Stored only so that unbind can remove the listeners.
   */
  private View rlBackView;

  private View tvGoOnView;

  private View tvBackView;

  @UiThread
  public LogoutRiskActivity_ViewBinding(LogoutRiskActivity target) {
    // Uses the window's decor view as the root, so the whole content layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoutRiskActivity_ViewBinding(final LogoutRiskActivity target, View source) {
    this.target = target;

    View view;
    // Views without click handling are found and type-checked in one step.
    target.tvApplyProcess = Utils.findRequiredViewAsType(source, R.id.tv_apply_process, "field 'tvApplyProcess'", TextView.class);
    target.llApplyProcess = Utils.findRequiredViewAsType(source, R.id.ll_apply_process, "field 'llApplyProcess'", LinearLayout.class);
    target.llApplySuccess = Utils.findRequiredViewAsType(source, R.id.ll_apply_success, "field 'llApplySuccess'", LinearLayout.class);
    target.ivLogoutProgress = Utils.findRequiredViewAsType(source, R.id.iv_logout_progress, "field 'ivLogoutProgress'", ImageView.class);
    target.tvRisk = Utils.findRequiredViewAsType(source, R.id.tv_risk, "field 'tvRisk'", TextView.class);
    target.llRisk = Utils.findRequiredViewAsType(source, R.id.ll_risk, "field 'llRisk'", LinearLayout.class);
    target.tv_apply_reason = Utils.findRequiredViewAsType(source, R.id.tv_apply_reason, "field 'tv_apply_reason'", TextView.class);
    // tv_back is both a field and a click source, so it is cast for the field and also kept in
    // tvBackView.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'click'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // rl_back and tv_go_on have no activity fields; the activity sees them only as the view passed
    // to click.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'click'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_on, "method 'click'");
    tvGoOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogoutRiskActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvApplyProcess = null;
    target.llApplyProcess = null;
    target.llApplySuccess = null;
    target.ivLogoutProgress = null;
    target.tvRisk = null;
    target.llRisk = null;
    target.tv_apply_reason = null;
    target.tv_back = null;

    // The anonymous listeners hold the activity, so detaching them stops the views from keeping it
    // reachable.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvGoOnView.setOnClickListener(null);
    tvGoOnView = null;
  }
}
