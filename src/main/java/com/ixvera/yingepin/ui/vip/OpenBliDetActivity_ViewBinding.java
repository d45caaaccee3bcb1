/*
 * Binds OpenBliDetActivity's annotated fields to views found under a root view. It also routes the
 * tvLook view's clicks to the activity's click method through a debouncing listener. The tvLook
 * view is kept in its own field so unbind can remove its listener after nulling all of the
 * activity's bound fields. unbind may run once; a second call throws IllegalStateException.
 */
package com.ixvera.yingepin.ui.vip;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.yingepin.R;

public class OpenBliDetActivity_ViewBinding implements Unbinder {
  private OpenBliDetActivity target;

  /**
   * Kept so unbind can still remove the listener after target.tvLook has been nulled.
   */
  private View tvLookView;

  public OpenBliDetActivity_ViewBinding(OpenBliDetActivity target) {
    // Searches the whole window from its decor view; each required lookup throws if its ID is
    // absent.
    this(target, target.getWindow().getDecorView());
  }

  public OpenBliDetActivity_ViewBinding(final OpenBliDetActivity target, View source) {
    this.target = target;

    // Only tvLook needs a separate lookup and cast, because its raw view is kept for the listener.
    View view;
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_typeContent = Utils.findRequiredViewAsType(source, R.id.tv_typeContent, "field 'tv_typeContent'", TextView.class);
    target.tv_titleType = Utils.findRequiredViewAsType(source, R.id.tv_titleType, "field 'tv_titleType'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_companyNumber = Utils.findRequiredViewAsType(source, R.id.tv_companyNumber, "field 'tv_companyNumber'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_applyTime = Utils.findRequiredViewAsType(source, R.id.tv_applyTime, "field 'tv_applyTime'", TextView.class);
    target.center_title = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'center_title'", TextView.class);
    target.lyCompanyNumber = Utils.findRequiredViewAsType(source, R.id.lyCompanyNumber, "field 'lyCompanyNumber'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvLook, "field 'tvLook' and method 'click'");
    target.tvLook = Utils.castView(view, R.id.tvLook, "field 'tvLook'", TextView.class);
    tvLookView = view;
    // Forwards debounced clicks to click, which checks the ID before acting.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OpenBliDetActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.tvTime = null;
    target.tv_email = null;
    target.tv_type = null;
    target.tv_typeContent = null;
    target.tv_titleType = null;
    target.tv_title = null;
    target.tv_companyNumber = null;
    target.tv_money = null;
    target.tv_applyTime = null;
    target.center_title = null;
    target.lyCompanyNumber = null;
    target.tvLook = null;
    target.rl = null;

    // Detaching the listener stops taps from reaching the activity after unbinding.
    tvLookView.setOnClickListener(null);
    tvLookView = null;
  }
}
