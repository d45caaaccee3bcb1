/*
 * Binds the message detail screen's WebView, header title, message title and date views onto
 * SysMsgDetActivity's fields, and nulls them on unbind. All four views are required, so a layout
 * lacking any of them fails at bind time.
 */
package com.ixvera.yingepin.ui.message;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.yingepin.R;

public class SysMsgDetActivity_ViewBinding implements Unbinder {
  private SysMsgDetActivity target;

  public SysMsgDetActivity_ViewBinding(SysMsgDetActivity target) {
    // Delegates to the two-argument constructor, searching the whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public SysMsgDetActivity_ViewBinding(SysMsgDetActivity target, View source) {
    this.target = target;

    target.mWeb = Utils.findRequiredViewAsType(source, R.id.mWeb, "field 'mWeb'", WebView.class);
    target.center_title = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'center_title'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
  }

  @Override
  public void unbind() {
    SysMsgDetActivity target = this.target;
    // Guards against double unbind: after the first call target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWeb = null;
    target.center_title = null;
    target.tv_title = null;
    target.tv_date = null;
  }
}
