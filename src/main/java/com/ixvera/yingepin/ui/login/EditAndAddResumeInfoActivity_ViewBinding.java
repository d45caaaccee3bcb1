/*
 * Wires the resume form of an EditAndAddResumeInfoActivity: the constructor looks up twenty-four
 * views into target fields and puts a debounced listener forwarding to setClick on fifteen views,
 * then unbind undoes both. Nine of the clickable views also have target fields; the other six,
 * from ll_choose_sex to iv_add_job, exist here only through their view_ references. Lookups run
 * top to bottom and the first missing id or wrong widget type throws IllegalStateException out of
 * the constructor. unbind works once, nulling the fields before detaching listeners.
 */
package com.ixvera.yingepin.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.yingepin.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Every clickable view routes to setClick(), which dispatches by view id.
 */
public class EditAndAddResumeInfoActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, whose null check relies on it.
   */
  private EditAndAddResumeInfoActivity target;

  /**
   * Each view_ field holds one clickable view for the sole purpose of clearing its listener in
   * unbind.
   */
  private View view_tv_job;

  private View view_tv_personal_advantage;

  private View view_tvIfPublic;

  private View view_iv_idcard;

  private View view_ll_header;

  private View view_rl_back;

  private View view_right_title;

  private View view_ll_choose_experience;

  private View view_tv_birth;

  private View view_ll_choose_sex;

  private View view_ll_choose_education;

  private View view_rl_hope_job;

  private View view_lyPersonalAdvantage;

  private View view_iv_edu_add;

  private View view_iv_add_job;

  @UiThread
  public EditAndAddResumeInfoActivity_ViewBinding(EditAndAddResumeInfoActivity target) {
    // The decor view is the search root, so the content view must be set first or every required
    // lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAndAddResumeInfoActivity_ViewBinding(final EditAndAddResumeInfoActivity target, View source) {
    this.target = target;

    // One scratch View serves each clickable lookup and is copied to its view_ field before being
    // reused.
    View view;
    // Plain fields use findRequiredViewAsType, which finds and casts in one call and throws
    // IllegalStateException naming the quoted field if either step fails.
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtIdentify = Utils.findRequiredViewAsType(source, R.id.edt_identify, "field 'edtIdentify'", EditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.edt_wechat = Utils.findRequiredViewAsType(source, R.id.edt_wechat, "field 'edt_wechat'", EditText.class);
    target.tv_edu = Utils.findRequiredViewAsType(source, R.id.tv_edu, "field 'tv_edu'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    // Clickable fields take two steps so the uncast view can be kept in view_tv_job for unbind.
    view = Utils.findRequiredView(source, R.id.tv_job, "field 'tv_job' and method 'setClick'");
    target.tv_job = Utils.castView(view, R.id.tv_job, "field 'tv_job'", TextView.class);
    view_tv_job = view;
    // Debouncing means a second tap arriving before the main thread re-enables clicks is dropped
    // rather than calling setClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.tv_experience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tv_experience'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_personal_advantage, "field 'tv_personal_advantage' and method 'setClick'");
    target.tv_personal_advantage = Utils.castView(view, R.id.tv_personal_advantage, "field 'tv_personal_advantage'", TextView.class);
    view_tv_personal_advantage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvIfPublic, "field 'tvIfPublic' and method 'setClick'");
    // tvIfPublic is cast to ImageView despite its prefix; swapping the layout widget for a
    // TextView would make castView throw at construction.
    target.tvIfPublic = Utils.castView(view, R.id.tvIfPublic, "field 'tvIfPublic'", ImageView.class);
    view_tvIfPublic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // riv_header is a CircleImageView with no listener, while iv_idcard next is a clickable
    // RoundedImageView; each cast must match its layout widget.
    target.riv_header = Utils.findRequiredViewAsType(source, R.id.riv_header, "field 'riv_header'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_idcard, "field 'iv_idcard' and method 'setClick'");
    target.iv_idcard = Utils.castView(view, R.id.iv_idcard, "field 'iv_idcard'", RoundedImageView.class);
    view_iv_idcard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // ll_header is kept both as a field and in view_ll_header, and like every other listener it
    // hands the LinearLayout itself to setClick.
    view = Utils.findRequiredView(source, R.id.ll_header, "field 'll_header' and method 'setClick'");
    target.ll_header = Utils.castView(view, R.id.ll_header, "field 'll_header'", LinearLayout.class);
    view_ll_header = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // rl_back is only routed to setClick; this binding adds no back navigation of its own.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'setClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    view_rl_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // right_title shares the same setClick entry as the form rows, so a new clickable view needs
    // both a listener here and a matching branch in setClick.
    view = Utils.findRequiredView(source, R.id.right_title, "field 'right_title' and method 'setClick'");
    target.right_title = Utils.castView(view, R.id.right_title, "field 'right_title'", TextView.class);
    view_right_title = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // center_title, tv_industry and the three RecyclerViews are bound as fields only; no adapter
    // or layout manager is set on them here.
    target.center_title = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'center_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_experience, "field 'll_choose_experience' and method 'setClick'");
    target.ll_choose_experience = Utils.castView(view, R.id.ll_choose_experience, "field 'll_choose_experience'", LinearLayout.class);
    view_ll_choose_experience = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.tv_industry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tv_industry'", TextView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rvImg, "field 'rvImg'", RecyclerView.class);
    // tv_birth is clickable and bound to a field, unlike tvTime, which is a plain field.
    view = Utils.findRequiredView(source, R.id.tv_birth, "field 'tv_birth' and method 'setClick'");
    target.tv_birth = Utils.castView(view, R.id.tv_birth, "field 'tv_birth'", TextView.class);
    view_tv_birth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.rv_edu = Utils.findRequiredViewAsType(source, R.id.rv_edu, "field 'rv_edu'", RecyclerView.class);
    target.rv_job = Utils.findRequiredViewAsType(source, R.id.rv_job, "field 'rv_job'", RecyclerView.class);
    // From here on views have no target field: the quoted message names only the method, and
    // view_ll_choose_sex is the only reference kept.
    view = Utils.findRequiredView(source, R.id.ll_choose_sex, "method 'setClick'");
    view_ll_choose_sex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_education, "method 'setClick'");
    view_ll_choose_education = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hope_job, "method 'setClick'");
    view_rl_hope_job = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // lyPersonalAdvantage and tv_personal_advantage are separate views that each forward to
    // setClick with themselves as argument.
    view = Utils.findRequiredView(source, R.id.lyPersonalAdvantage, "method 'setClick'");
    view_lyPersonalAdvantage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edu_add, "method 'setClick'");
    view_iv_edu_add = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // iv_add_job is the last lookup, so a layout missing it fails only after every earlier view
    // has already been assigned to the target.
    view = Utils.findRequiredView(source, R.id.iv_add_job, "method 'setClick'");
    view_iv_add_job = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAndAddResumeInfoActivity target = this.target;
    // Reading and clearing target at the start makes a repeated unbind throw before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-four bound fields are nulled so the activity stops referencing views from its old
    // window.
    target.edtName = null;
    target.edtIdentify = null;
    target.edtMobile = null;
    target.edtEmail = null;
    target.edt_wechat = null;
    target.tv_edu = null;
    target.tv_sex = null;
    target.tv_job = null;
    target.tv_experience = null;
    target.tv_personal_advantage = null;
    target.tvTime = null;
    target.tvIfPublic = null;
    target.riv_header = null;
    target.iv_idcard = null;
    target.ll_header = null;
    target.rl_back = null;
    target.right_title = null;
    target.center_title = null;
    target.ll_choose_experience = null;
    target.tv_industry = null;
    target.rvImg = null;
    target.tv_birth = null;
    target.rv_edu = null;
    target.rv_job = null;

    // Listeners are detached before each view_ reference is dropped; the anonymous listeners
    // capture target, so leaving them set would keep the activity reachable from its views.
    view_tv_job.setOnClickListener(null);
    view_tv_job = null;
    view_tv_personal_advantage.setOnClickListener(null);
    view_tv_personal_advantage = null;
    view_tvIfPublic.setOnClickListener(null);
    view_tvIfPublic = null;
    view_iv_idcard.setOnClickListener(null);
    view_iv_idcard = null;
    view_ll_header.setOnClickListener(null);
    view_ll_header = null;
    view_rl_back.setOnClickListener(null);
    view_rl_back = null;
    view_right_title.setOnClickListener(null);
    view_right_title = null;
    view_ll_choose_experience.setOnClickListener(null);
    view_ll_choose_experience = null;
    view_tv_birth.setOnClickListener(null);
    view_tv_birth = null;
    // The six listener-only views are cleared the same way, since their view_ fields are the only
    // handle this class has on them.
    view_ll_choose_sex.setOnClickListener(null);
    view_ll_choose_sex = null;
    view_ll_choose_education.setOnClickListener(null);
    view_ll_choose_education = null;
    view_rl_hope_job.setOnClickListener(null);
    view_rl_hope_job = null;
    view_lyPersonalAdvantage.setOnClickListener(null);
    view_lyPersonalAdvantage = null;
    view_iv_edu_add.setOnClickListener(null);
    view_iv_edu_add = null;
    view_iv_add_job.setOnClickListener(null);
    view_iv_add_job = null;
  }
}
