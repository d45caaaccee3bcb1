/*
 * Butter Knife view binding for HunterVipCenterActivity. The constructor looks up eight views by
 * id into the activity's fields and routes clicks on img_Close and tvConfirm to target.click.
 * unbind clears those fields and detaches the two listeners.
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

public class HunterVipCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private HunterVipCenterActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View viewImgClose;

  private View viewTvConfirm;

  @UiThread
  public HunterVipCenterActivity_ViewBinding(HunterVipCenterActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HunterVipCenterActivity_ViewBinding(final HunterVipCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field if the id is missing or its view
    // has another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvVipStatus = Utils.findRequiredViewAsType(source, R.id.tvVipStatus, "field 'tvVipStatus'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tvRule, "field 'tvRule'", TextView.class);
    target.lyVip = Utils.findRequiredViewAsType(source, R.id.lyVip, "field 'lyVip'", LinearLayout.class);
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    target.img_user_vip_icon = Utils.findRequiredViewAsType(source, R.id.img_user_vip_icon, "field 'img_user_vip_icon'", ImageView.class);
    target.tvYouHui = Utils.findRequiredViewAsType(source, R.id.tvYouHui, "field 'tvYouHui'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_Close, "method 'click'");
    viewImgClose = view;
    // DebouncingOnClickListener drops a click that follows right after another, so a quick double
    // tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'click'");
    viewTvConfirm = view;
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
    HunterVipCenterActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvVipStatus = null;
    target.rvList = null;
    target.tvRule = null;
    target.lyVip = null;
    target.img_avatar = null;
    target.img_user_vip_icon = null;
    target.tvYouHui = null;

    // The listeners are removed so the views no longer reference the activity.
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
