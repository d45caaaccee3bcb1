/*
 * Binds the wallet detail screen's back button, title, balance text, list, no-data text and
 * refresh layout onto MyWalletListAllActivity's fields, and clears them on unbind. The
 * one-argument constructor searches the activity's decor view. No click listeners are attached
 * here, so the back view only gets its field set.
 */
package com.ixvera.yingepin.ui.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.yingepin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyWalletListAllActivity_ViewBinding implements Unbinder {
  private MyWalletListAllActivity target;

  public MyWalletListAllActivity_ViewBinding(MyWalletListAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletListAllActivity_ViewBinding(MyWalletListAllActivity target, View source) {
    // Target is stored first so unbind can later clear the same instance.
    this.target = target;

    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tvNodata, "field 'tvNodata'", TextView.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyWalletListAllActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree once it is unbound.
    target.rlBack = null;
    target.centerTitle = null;
    target.tv_balance = null;
    target.rvContent = null;
    target.tvNodata = null;
    target.sml = null;
  }
}
