/*
 * Connects OpenBliDetActivity's annotated fields to views in a layout, wires the lyfapiao click,
 * and clears all of it again in unbind. The one-argument constructor searches the window's decor
 * view. The two-argument constructor resolves each id inside source and fails when a required view
 * is missing or has the wrong type. After unbind, every bound field on the activity is null, and
 * unbind can succeed only once.
 */
package com.ixvera.yingepin.ui.mine.activity.bill;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.yingepin.R;

public class OpenBliDetActivity_ViewBinding implements Unbinder {
  /**
   * target stays set until unbind, and nulling it there is what makes a second unbind throw.
   */
  private OpenBliDetActivity target;

  /**
   * Keeps the lyfapiao view so unbind can detach its listener without looking the view up again.
   */
  private View view7f0903e6;

  public OpenBliDetActivity_ViewBinding(OpenBliDetActivity target) {
    // Uses the decor view, so the activity's content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OpenBliDetActivity_ViewBinding(final OpenBliDetActivity target, View source) {
    this.target = target;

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
    // The view is looked up once as a plain View, so the same reference serves the field cast, the
    // listener and view7f0903e6.
    view = Utils.findRequiredView(source, R.id.lyfapiao, "field 'lyfapiao' and method 'click'");
    target.lyfapiao = Utils.castView(view, R.id.lyfapiao, "field 'lyfapiao'", LinearLayout.class);
    view7f0903e6 = view;
    // The listener forwards each click to target.click, which checks the view id itself.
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
    // Guards against a repeated unbind, since target was nulled on the first call.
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
    target.lyfapiao = null;
    target.rl = null;

    // Removing the listener drops the anonymous listener's hold on the activity through target.
    view7f0903e6.setOnClickListener(null);
    view7f0903e6 = null;
  }
}
