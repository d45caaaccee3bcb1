package com.ixvera.yingepin.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.utils.flowlayout.TagFlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Looks up every view ResumeDetailActivity uses in a view tree, stores each in the activity's
 * fields, and sends clicks on the report icon, the three contact rows and the chat button to the
 * activity's click method. Those five views are also kept here so unbind can detach their
 * listeners. Every lookup is required: a missing id or a wrong widget type throws during binding.
 * unbind nulls all the fields, removes the listeners and throws if it is called again.
 */
public class ResumeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  private ResumeDetailActivity target;

  /**
   * Kept only for unbind; these five fields are the views that get click listeners.
   */
  private View view_iv_report;

  private View view_lyPhoneConnect;

  private View view_lyWeChatConnect;

  private View view_lyEmailConnect;

  private View view_TvChat;

  @UiThread
  public ResumeDetailActivity_ViewBinding(ResumeDetailActivity target) {
    // Uses the window's decor view as the root, so the whole content layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumeDetailActivity_ViewBinding(final ResumeDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the error raised for a missing id
    // says what was being bound.
    view = Utils.findRequiredView(source, R.id.iv_report, "field 'iv_report' and method 'click'");
    // castView checks that the found view really is an ImageView before it is assigned.
    target.iv_report = Utils.castView(view, R.id.iv_report, "field 'iv_report'", ImageView.class);
    view_iv_report = view;
    // All five listeners call the same click method, so the activity tells them apart by the view
    // it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views that need no listener are found and type-checked in a single call.
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.tv_industry_top = Utils.findRequiredViewAsType(source, R.id.tv_industry_top, "field 'tv_industry_top'", TextView.class);
    target.tv_saly = Utils.findRequiredViewAsType(source, R.id.tv_saly, "field 'tv_saly'", TextView.class);
    target.tvPos = Utils.findRequiredViewAsType(source, R.id.tv_pos, "field 'tvPos'", TextView.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
    target.rlvExp = Utils.findRequiredViewAsType(source, R.id.rlv_exp, "field 'rlvExp'", RecyclerView.class);
    target.rlvEdu = Utils.findRequiredViewAsType(source, R.id.rlv_edu, "field 'rlvEdu'", RecyclerView.class);
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    target.person_tag = Utils.findRequiredViewAsType(source, R.id.person_tag, "field 'person_tag'", TagFlowLayout.class);
    target.lyEdu = Utils.findRequiredViewAsType(source, R.id.lyEdu, "field 'lyEdu'", LinearLayout.class);
    target.lyExp = Utils.findRequiredViewAsType(source, R.id.lyExp, "field 'lyExp'", LinearLayout.class);
    target.lyBottom = Utils.findRequiredViewAsType(source, R.id.lyBottom, "field 'lyBottom'", LinearLayout.class);
    // Each contact row is both a field and a click source, so it is cast for the field and also
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.lyPhoneConnect, "field 'lyPhoneConnect' and method 'click'");
    target.lyPhoneConnect = Utils.castView(view, R.id.lyPhoneConnect, "field 'lyPhoneConnect'", LinearLayout.class);
    view_lyPhoneConnect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyWeChatConnect, "field 'lyWeChatConnect' and method 'click'");
    target.lyWeChatConnect = Utils.castView(view, R.id.lyWeChatConnect, "field 'lyWeChatConnect'", LinearLayout.class);
    view_lyWeChatConnect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyEmailConnect, "field 'lyEmailConnect' and method 'click'");
    target.lyEmailConnect = Utils.castView(view, R.id.lyEmailConnect, "field 'lyEmailConnect'", LinearLayout.class);
    view_lyEmailConnect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The capitalised id is used as written, both for the layout id and for the field name.
    view = Utils.findRequiredView(source, R.id.TvChat, "field 'TvChat' and method 'click'");
    target.TvChat = Utils.castView(view, R.id.TvChat, "field 'TvChat'", TextView.class);
    view_TvChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // These lookups are independent of the listener setup above, but all of them must succeed for
    // binding to finish.
    target.civHeader = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civHeader'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAd = Utils.findRequiredViewAsType(source, R.id.tv_ad, "field 'tvAd'", TextView.class);
    target.tvJobExpTitle = Utils.findRequiredViewAsType(source, R.id.tvJobExpTitle, "field 'tvJobExpTitle'", TextView.class);
    target.tvEduTitle = Utils.findRequiredViewAsType(source, R.id.tvEduTitle, "field 'tvEduTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the nulled listener views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views from the bound layout.
    target.iv_report = null;
    target.tvIndustry = null;
    target.tv_industry_top = null;
    target.tv_saly = null;
    target.tvPos = null;
    target.sml = null;
    target.rlvExp = null;
    target.rlvEdu = null;
    target.iv_sex = null;
    target.person_tag = null;
    target.lyEdu = null;
    target.lyExp = null;
    target.lyBottom = null;
    target.lyPhoneConnect = null;
    target.lyWeChatConnect = null;
    target.lyEmailConnect = null;
    target.TvChat = null;
    target.civHeader = null;
    target.tvName = null;
    target.tvAd = null;
    target.tvJobExpTitle = null;
    target.tvEduTitle = null;

    // The anonymous listeners capture target, so detaching them stops the views from keeping the
    // activity reachable.
    view_iv_report.setOnClickListener(null);
    view_iv_report = null;
    view_lyPhoneConnect.setOnClickListener(null);
    view_lyPhoneConnect = null;
    view_lyWeChatConnect.setOnClickListener(null);
    view_lyWeChatConnect = null;
    view_lyEmailConnect.setOnClickListener(null);
    view_lyEmailConnect = null;
    view_TvChat.setOnClickListener(null);
    view_TvChat = null;
  }
}
