/*
 * Binds CompanyInterViewActivity's rv_interview field to its view and clears it on unbind. The
 * one-argument constructor uses the window's decor view as the lookup root. The lookup throws if
 * the view is missing or is not a RecyclerView, and unbind throws on a second call.
 */
package com.ixvera.yingepin.ui.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.yingepin.R;

public class CompanyInterViewActivity_ViewBinding implements Unbinder {
  private CompanyInterViewActivity target;

  @UiThread
  public CompanyInterViewActivity_ViewBinding(CompanyInterViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyInterViewActivity_ViewBinding(CompanyInterViewActivity target, View source) {
    this.target = target;

    target.rv_interview = Utils.findRequiredViewAsType(source, R.id.rv_interview, "field 'rv_interview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyInterViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so the check above catches any later unbind.
    this.target = null;

    target.rv_interview = null;
  }
}
