/*
 * Wires the company-profile form of a CompanyInfoActivity: the constructor finds each view by id
 * under a root view, casts it to the field's type and stores it in the target, and attaches a
 * debounced click listener forwarding to target.setClick on nine views. Lookups run in a fixed
 * order and the first missing or mistyped view throws IllegalStateException, leaving the binding
 * unusable. unbind reverses both steps once: it nulls the target's view fields, then detaches each
 * stored listener and drops the reference.
 */
package com.ixvera.yingepin.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.yingepin.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds strong references to the activity and nine clickable views until unbind runs, so unbind is
 * what releases the activity from these listeners.
 */
public class CompanyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value is how unbind detects a second call.
   */
  private CompanyInfoActivity target;

  /**
   * Each of the view fields below keeps one clickable view only so unbind can remove its listener;
   * it holds the view found for the matching findRequiredView call in the constructor.
   */
  private View view7f0b018c;

  private View view7f0b0178;

  private View view7f0b017e;

  private View view7f0b017d;

  private View view7f0b017f;

  private View view7f0b0180;

  private View view7f0b0181;

  private View view7f0b0174;

  private View view7f0b0182;

  @UiThread
  public CompanyInfoActivity_ViewBinding(CompanyInfoActivity target) {
    // Searches from the window's decor view, so setContentView must already have run or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyInfoActivity_ViewBinding(final CompanyInfoActivity target, View source) {
    this.target = target;

    // Scratch variable reused for every clickable lookup; it is copied into the matching field
    // before the next lookup overwrites it.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not
    // an EditText; the quoted text only names the field in that message.
    target.edt_company_short_name = Utils.findRequiredViewAsType(source, R.id.edt_company_short_name, "field 'edt_company_short_name'", EditText.class);
    target.rv_tag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rv_tag'", RecyclerView.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
    // Lookup and cast are split so the uncast View can be stored for unbind while the cast one
    // goes to the activity field.
    view = Utils.findRequiredView(source, R.id.riv_license, "field 'riv_license' and method 'setClick'");
    target.riv_license = Utils.castView(view, R.id.riv_license, "field 'riv_license'", RoundedImageView.class);
    view7f0b018c = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap reaches setClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view itself, so setClick has to tell the nine sources
        // apart from that argument.
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_header, "field 'riv_header' and method 'setClick'");
    target.riv_header = Utils.castView(view, R.id.riv_header, "field 'riv_header'", RoundedImageView.class);
    view7f0b0178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company_type, "field 'tv_company_type' and method 'setClick'");
    target.tv_company_type = Utils.castView(view, R.id.tv_company_type, "field 'tv_company_type'", TextView.class);
    view7f0b017e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_industry, "field 'tv_industry' and method 'setClick'");
    target.tv_industry = Utils.castView(view, R.id.tv_industry, "field 'tv_industry'", TextView.class);
    view7f0b017d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company_scale, "field 'tv_company_scale' and method 'setClick'");
    target.tv_company_scale = Utils.castView(view, R.id.tv_company_scale, "field 'tv_company_scale'", TextView.class);
    view7f0b017f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company_stage, "field 'tv_company_stage' and method 'setClick'");
    target.tv_company_stage = Utils.castView(view, R.id.tv_company_stage, "field 'tv_company_stage'", TextView.class);
    view7f0b0180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // tv_choose_pos through edtEmail are fields only, with no listener, so unbind just nulls them.
    target.tv_choose_pos = Utils.findRequiredViewAsType(source, R.id.tv_choose_pos, "field 'tv_choose_pos'", TextView.class);
    target.edt_company_name = Utils.findRequiredViewAsType(source, R.id.edt_company_name, "field 'edt_company_name'", EditText.class);
    target.edt_company_code = Utils.findRequiredViewAsType(source, R.id.edt_company_code, "field 'edt_company_code'", EditText.class);
    target.edt_company_abbr = Utils.findRequiredViewAsType(source, R.id.edt_company_abbr, "field 'edt_company_abbr'", EditText.class);
    target.edt_web = Utils.findRequiredViewAsType(source, R.id.edt_web, "field 'edt_web'", EditText.class);
    target.edtContact = Utils.findRequiredViewAsType(source, R.id.edt_contact, "field 'edtContact'", EditText.class);
    target.edtContactMobile = Utils.findRequiredViewAsType(source, R.id.edt_contact_mobile, "field 'edtContactMobile'", EditText.class);
    target.edt_contact_wechat = Utils.findRequiredViewAsType(source, R.id.edt_contact_wechat, "field 'edt_contact_wechat'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_contact_email, "field 'edtEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edt_address, "field 'edt_address' and method 'setClick'");
    // edt_address is cast to TextView; that cast also accepts an EditText, since EditText extends
    // TextView.
    target.edt_address = Utils.castView(view, R.id.edt_address, "field 'edt_address'", TextView.class);
    view7f0b0181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.edt_input_detailsAdd = Utils.findRequiredViewAsType(source, R.id.edt_input_detailsAdd, "field 'edt_input_detailsAdd'", EditText.class);
    target.edt_com_intro = Utils.findRequiredViewAsType(source, R.id.edt_com_intro, "field 'edt_com_intro'", EditText.class);
    target.edt_contact_pos = Utils.findRequiredViewAsType(source, R.id.edt_contact_pos, "field 'edt_contact_pos'", EditText.class);
    target.tvIng = Utils.findRequiredViewAsType(source, R.id.tvIng, "field 'tvIng'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_title, "field 'right_title' and method 'setClick'");
    target.right_title = Utils.castView(view, R.id.right_title, "field 'right_title'", TextView.class);
    view7f0b0174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // ll_choose has no activity field, only a listener, so view7f0b0182 is its sole reference here
    // and setClick must recognise it by the view passed in.
    view = Utils.findRequiredView(source, R.id.ll_choose, "method 'setClick'");
    view7f0b0182 = view;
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
    CompanyInfoActivity target = this.target;
    // Clearing this.target first makes any second unbind throw instead of nulling fields on an
    // already-released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view fields lets the views be collected with the window even if the
    // activity object lingers.
    target.edt_company_short_name = null;
    target.rv_tag = null;
    target.rvPic = null;
    target.riv_license = null;
    target.riv_header = null;
    target.tv_company_type = null;
    target.tv_industry = null;
    target.tv_company_scale = null;
    target.tv_company_stage = null;
    target.tv_choose_pos = null;
    target.edt_company_name = null;
    target.edt_company_code = null;
    target.edt_company_abbr = null;
    target.edt_web = null;
    target.edtContact = null;
    target.edtContactMobile = null;
    target.edt_contact_wechat = null;
    target.edtEmail = null;
    target.edt_address = null;
    target.edt_input_detailsAdd = null;
    target.edt_com_intro = null;
    target.edt_contact_pos = null;
    target.tvIng = null;
    target.right_title = null;

    // Each anonymous listener captures target, so it is detached before the stored view is
    // dropped; otherwise the view would keep the activity reachable.
    view7f0b018c.setOnClickListener(null);
    view7f0b018c = null;
    view7f0b0178.setOnClickListener(null);
    view7f0b0178 = null;
    view7f0b017e.setOnClickListener(null);
    view7f0b017e = null;
    view7f0b017d.setOnClickListener(null);
    view7f0b017d = null;
    view7f0b017f.setOnClickListener(null);
    view7f0b017f = null;
    view7f0b0180.setOnClickListener(null);
    view7f0b0180 = null;
    view7f0b0181.setOnClickListener(null);
    view7f0b0181 = null;
    view7f0b0174.setOnClickListener(null);
    view7f0b0174 = null;
    view7f0b0182.setOnClickListener(null);
    view7f0b0182 = null;
  }
}
