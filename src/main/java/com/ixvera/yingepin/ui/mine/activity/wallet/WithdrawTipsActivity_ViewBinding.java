/*
 * Binds WithdrawTipsActivity's single text view to its tvContent field and clears it on unbind. A
 * repeated unbind throws.
 */
package com.ixvera.yingepin.ui.mine.activity.wallet;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ixvera.yingepin.R;

public class WithdrawTipsActivity_ViewBinding implements Unbinder {
  private WithdrawTipsActivity target;

  @UiThread
  public WithdrawTipsActivity_ViewBinding(WithdrawTipsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawTipsActivity_ViewBinding(WithdrawTipsActivity target, View source) {
    this.target = target;

    // Throws if tv_content is missing from the layout or is not a TextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawTipsActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
