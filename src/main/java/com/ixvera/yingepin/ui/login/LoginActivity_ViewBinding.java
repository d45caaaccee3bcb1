/*
 * Binds LoginActivity's view fields and click handling. The constructor looks up each required
 * view by id, casts it into the activity's field, and routes each clickable view to
 * target.onViewClicked through a debouncing listener. Clickable views are also kept here so unbind
 * can detach their listeners. unbind then nulls every field, and a second call throws. The role
 * switch, user agreement and privacy views are bound for clicks only and have no field in the
 * activity.
 */
package com.ixvera.yingepin.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ixvera.yingepin.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity the bindings write into. unbind sets it to null, which also marks the binding as
   * cleared.
   */
  private LoginActivity target;

  /**
   * Each view_* field holds one clicked view so unbind can remove its listener later.
   */
  private View view_tv_register_account;

  private View view_tv_forget_password;

  private View view_btn_login;

  private View view_iv_wechat_login;

  private View view_tv_get_verification_code;

  private View view_tv_code;

  private View view_iv_pwd_cover;

  private View view_rlAgree;

  private View view_lySwitchRole;

  private View view_tvUserAgree;

  private View view_tvPrivacy;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is not in
    // the layout. A layout change that drops one of these views therefore fails at bind time.
    target.edtLoginAccount = Utils.findRequiredViewAsType(source, R.id.edt_login_account, "field 'edtLoginAccount'", EditText.class);
    target.edtLoginPassword = Utils.findRequiredViewAsType(source, R.id.edt_login_password, "field 'edtLoginPassword'", EditText.class);
    // For clickable fields the view is looked up once, cast into the field, stored for unbind and
    // then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_register_account, "field 'tvRegisterAccount' and method 'onViewClicked'");
    target.tvRegisterAccount = Utils.castView(view, R.id.tv_register_account, "field 'tvRegisterAccount'", TextView.class);
    view_tv_register_account = view;
    // DebouncingOnClickListener drops rapid repeat clicks. Every click goes to the single
    // onViewClicked, with the clicked view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    view_tv_forget_password = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view_btn_login = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat_login, "field 'ivWechatLogin' and method 'onViewClicked'");
    target.ivWechatLogin = Utils.castView(view, R.id.iv_wechat_login, "field 'ivWechatLogin'", ImageView.class);
    view_iv_wechat_login = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvChange, edtVerificationCode, layoutPass, layoutCode and imgAgree are bound as fields only,
    // with no click listener.
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tvChange, "field 'tvChange'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onViewClicked'");
    target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    view_tv_get_verification_code = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtVerificationCode = Utils.findRequiredViewAsType(source, R.id.edt_verification_code, "field 'edtVerificationCode'", EditText.class);
    target.layoutPass = Utils.findRequiredViewAsType(source, R.id.layout_pass, "field 'layoutPass'", LinearLayout.class);
    target.layoutCode = Utils.findRequiredViewAsType(source, R.id.layout_code, "field 'layoutCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    view_tv_code = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pwd_cover, "field 'iv_pwd_cover' and method 'onViewClicked'");
    target.iv_pwd_cover = Utils.castView(view, R.id.iv_pwd_cover, "field 'iv_pwd_cover'", ImageView.class);
    view_iv_pwd_cover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgAgree = Utils.findRequiredViewAsType(source, R.id.imgAgree, "field 'imgAgree'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlAgree, "field 'rlAgree' and method 'onViewClicked'");
    target.rlAgree = Utils.castView(view, R.id.rlAgree, "field 'rlAgree'", RelativeLayout.class);
    view_rlAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for the click: the activity has no field for this view, tvUserAgree or tvPrivacy.
    view = Utils.findRequiredView(source, R.id.lySwitchRole, "method 'onViewClicked'");
    view_lySwitchRole = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUserAgree, "method 'onViewClicked'");
    view_tvUserAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPrivacy, "method 'onViewClicked'");
    view_tvPrivacy = view;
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
    LoginActivity target = this.target;
    // Guards against a second unbind, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views after unbind.
    target.edtLoginAccount = null;
    target.edtLoginPassword = null;
    target.tvRegisterAccount = null;
    target.tvForgetPassword = null;
    target.btnLogin = null;
    target.ivWechatLogin = null;
    target.tvChange = null;
    target.tvGetVerificationCode = null;
    target.edtVerificationCode = null;
    target.layoutPass = null;
    target.layoutCode = null;
    target.tvCode = null;
    target.iv_pwd_cover = null;
    target.imgAgree = null;
    target.rlAgree = null;

    // Listeners are removed before the references are dropped, so the detached views no longer
    // call into the activity.
    view_tv_register_account.setOnClickListener(null);
    view_tv_register_account = null;
    view_tv_forget_password.setOnClickListener(null);
    view_tv_forget_password = null;
    view_btn_login.setOnClickListener(null);
    view_btn_login = null;
    view_iv_wechat_login.setOnClickListener(null);
    view_iv_wechat_login = null;
    view_tv_get_verification_code.setOnClickListener(null);
    view_tv_get_verification_code = null;
    view_tv_code.setOnClickListener(null);
    view_tv_code = null;
    view_iv_pwd_cover.setOnClickListener(null);
    view_iv_pwd_cover = null;
    view_rlAgree.setOnClickListener(null);
    view_rlAgree = null;
    view_lySwitchRole.setOnClickListener(null);
    view_lySwitchRole = null;
    view_tvUserAgree.setOnClickListener(null);
    view_tvUserAgree = null;
    view_tvPrivacy.setOnClickListener(null);
    view_tvPrivacy = null;
  }
}
