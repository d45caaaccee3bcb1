/*
 * Connects CompVipCenterActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each required view, assigns it to the activity, and routes taps on
 * tvConfirm and img_Close to the activity's click method. unbind later clears these references and
 * listeners and may be called only once.
 */
package com.ixvera.yingepin.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.yingepin.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CompVipCenterActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, so a second unbind call can be detected.
   */
  private CompVipCenterActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners.
   */
  private View tvConfirmView;

  private View imgCloseView;

  @UiThread
  public CompVipCenterActivity_ViewBinding(CompVipCenterActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompVipCenterActivity_ViewBinding(final CompVipCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing or has another view type, so a layout
    // mismatch shows up at bind time.
    target.vip_background = Utils.findRequiredViewAsType(source, R.id.vip_background, "field 'vip_background'", RoundedImageView.class);
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvVipStatus = Utils.findRequiredViewAsType(source, R.id.tvVipStatus, "field 'tvVipStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tvRule, "field 'tvRule'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.ly_vip_bg = Utils.findRequiredViewAsType(source, R.id.ly_vip_bg, "field 'ly_vip_bg'", LinearLayout.class);
    target.img_vip_icon = Utils.findRequiredViewAsType(source, R.id.img_vip_icon, "field 'img_vip_icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'click'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // DebouncingOnClickListener drops quick repeat taps before they reach click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // img_Close has no field and is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.img_Close, "method 'click'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompVipCenterActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vip_background = null;
    target.img_avatar = null;
    target.tvName = null;
    target.tvVipStatus = null;
    target.tvTime = null;
    target.tvRule = null;
    target.rvList = null;
    target.ly_vip_bg = null;
    target.img_vip_icon = null;
    target.tvConfirm = null;

    // Listeners are detached so the views no longer reference the activity.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
