/*
 * Connects WithDrawActivity's annotated fields to views in its layout by id. It routes clicks from
 * five views to the activity's setclick through debouncing listeners. The clickable views are kept
 * in fields so that unbind can remove their listeners and null every reference, and a second
 * unbind call fails.
 */
package com.ixvera.yingepin.ui.mine.activity.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.yingepin.R;

public class WithDrawActivity_ViewBinding implements Unbinder {
  private WithDrawActivity target;

  private View rlBackView;

  private View rightTitleView;

  private View llWithdrawRuleView;

  private View tvAllView;

  private View tvWithdrawView;

  public WithDrawActivity_ViewBinding(WithDrawActivity target) {
    // With no root given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the given description if the id is missing from the layout, so
    // a layout change that drops one of these views stops binding at once.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'setclick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing wrapper forwards a click to setclick, and each of the five clickable views
    // below uses the same pattern.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setclick(p0);
      }
    });
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'setclick'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    rightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_withdraw_rule, "field 'll_withdraw_rule' and method 'setclick'");
    target.ll_withdraw_rule = Utils.castView(view, R.id.ll_withdraw_rule, "field 'll_withdraw_rule'", LinearLayout.class);
    llWithdrawRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setclick(p0);
      }
    });
    target.edt_money = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edt_money'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'setclick'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setclick(p0);
      }
    });
    target.rg_pay = Utils.findRequiredViewAsType(source, R.id.rg_pay, "field 'rg_pay'", RadioGroup.class);
    target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
    // tv_withdraw only takes a click handler; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'setclick'");
    tvWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithDrawActivity target = this.target;
    // `target` doubles as the bound flag: it is null after the first unbind, so a repeated call
    // throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.ll_withdraw_rule = null;
    target.edt_money = null;
    target.tv_all = null;
    target.rg_pay = null;
    target.tv_fee = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it after unbind.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
    llWithdrawRuleView.setOnClickListener(null);
    llWithdrawRuleView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
  }
}
