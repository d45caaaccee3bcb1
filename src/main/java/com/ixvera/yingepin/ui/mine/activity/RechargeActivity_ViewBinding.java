/*
 * Binds the recharge screen's views to fields of a RechargeActivity and sends clicks on the three
 * payment rows and the recharge button to its single onViewClicked method. The constructor looks
 * up each required view by id under the source view. ButterKnife's Utils fails the bind if a view
 * is missing or has the wrong type. The four clickable views are also kept in this object so
 * unbind can detach their listeners. unbind clears every bound field and listener, and it may run
 * only once per binding.
 */
package com.ixvera.yingepin.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.yingepin.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null marks the binding as cleared.
   */
  private RechargeActivity target;

  /**
   * This field and the next three hold the clickable views, so unbind can remove their listeners
   * even after the activity's fields are nulled.
   */
  private View view7f0904c5;

  private View view7f0904d7;

  private View view7f0904d4;

  private View view7f0900d6;

  /**
   * Uses the window's decor view as the root, so every lookup searches the activity's whole
   * layout.
   */
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", EditText.class);
    target.ivSelectAlipay = Utils.findRequiredViewAsType(source, R.id.iv_select_alipay, "field 'ivSelectAlipay'", ImageView.class);
    // The same view is fetched once and both cast into the field and given a listener, so the
    // field and the click target are one object.
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onViewClicked'");
    target.rlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    view7f0904c5 = view;
    // The debouncing listener drops repeated taps in quick succession before calling doClick;
    // every clickable view funnels into onViewClicked, which must tell them apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSelectWxpay = Utils.findRequiredViewAsType(source, R.id.iv_select_wxpay, "field 'ivSelectWxpay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_wxpay, "field 'rlWxpay' and method 'onViewClicked'");
    target.rlWxpay = Utils.castView(view, R.id.rl_wxpay, "field 'rlWxpay'", RelativeLayout.class);
    view7f0904d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSelectPp = Utils.findRequiredViewAsType(source, R.id.iv_select_pp, "field 'ivSelectPp'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_pp, "field 'rlPp' and method 'onViewClicked'");
    target.rlPp = Utils.castView(view, R.id.rl_pp, "field 'rlPp'", RelativeLayout.class);
    view7f0904d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onViewClicked'");
    target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
    view7f0900d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // A second call finds target already null and throws, rather than silently nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtMoney = null;
    target.ivSelectAlipay = null;
    target.rlAlipay = null;
    target.ivSelectWxpay = null;
    target.rlWxpay = null;
    target.ivSelectPp = null;
    target.rlPp = null;
    target.btnRecharge = null;

    // Removing the listeners drops the anonymous classes' reference to the activity held by these
    // views.
    view7f0904c5.setOnClickListener(null);
    view7f0904c5 = null;
    view7f0904d7.setOnClickListener(null);
    view7f0904d7 = null;
    view7f0904d4.setOnClickListener(null);
    view7f0904d4 = null;
    view7f0900d6.setOnClickListener(null);
    view7f0900d6 = null;
  }
}
