/*
 * Binds RegisterActivity's view fields by id and sends clicks on the get-code text and the submit
 * button to onViewClicked. The one-argument constructor looks views up under the activity's decor
 * view. unbind clears every bound field and both click listeners, and may run only once.
 */
package com.ixvera.yingepin.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ixvera.yingepin.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view_tv_get_code;

  private View view_btn_submit;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Views are looked up under the window's decor view, so this must run after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails on a missing id or a wrong type; the quoted string names the
    // field in that failure message.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.lyPassword = Utils.findRequiredViewAsType(source, R.id.ly_password, "field 'lyPassword'", LinearLayout.class);
    // Clickable views are also kept in their own fields so unbind can remove their listeners
    // later.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    view_tv_get_code = view;
    // The debouncing listener filters repeated taps that come in quick succession, so a fast
    // double tap results in a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view_btn_submit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.edtCode = null;
    target.edtPassword = null;
    target.lyPassword = null;
    target.tvGetCode = null;
    target.btnSubmit = null;

    // Removing the listeners means the views no longer reach the activity through the anonymous
    // listener classes.
    view_tv_get_code.setOnClickListener(null);
    view_tv_get_code = null;
    view_btn_submit.setOnClickListener(null);
    view_btn_submit = null;
  }
}
