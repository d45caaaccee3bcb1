/*
 * Connects CompanyMineFragment's annotated fields and click handler to the inflated layout for
 * ButterKnife. The constructor finds each required view by id in source and assigns the fourteen
 * fields. For the nineteen clickable ids it installs a DebouncingOnClickListener that forwards to
 * target.onClick, and it keeps each clickable view so unbind can detach its listener. unbind nulls
 * the fields and listeners and may run only once per binding.
 */
package com.ixvera.yingepin.ui.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.yingepin.R;

public class CompanyMineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, and that is how a second unbind is detected.
   */
  private CompanyMineFragment target;

  /**
   * This field and the other View fields below are kept only so unbind can remove the click
   * listener; none of them is read anywhere else.
   */
  private View lyCommentView;

  private View rlCompInfoView;

  private View lyAcceptResumeView;

  private View lySinUpView;

  private View lySettingView;

  private View lyMyInterViewView;

  private View lyMyReleaseView;

  private View lyPosCollectView;

  private View lyhasChatView;

  private View flHeaderView;

  private View lyInviteRegView;

  private View lyHelpView;

  private View lyFeadBackView;

  private View lyUsView;

  private View rlAuthView;

  private View lyVipView;

  private View lyServiceView;

  private View lyWalletView;

  private View lyOpenBilView;

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is missing from source or has the
   * wrong type. The quoted description names the field or method in that error.
   */
  public CompanyMineFragment_ViewBinding(CompanyMineFragment target, View source) {
    this.target = target;

    // One local reused for each clickable view found below.
    View view;
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", CircleImageView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_place = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tv_place'", TextView.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SwipeRefreshLayout.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    target.tvRealNameStatus = Utils.findRequiredViewAsType(source, R.id.tvRealNameStatus, "field 'tvRealNameStatus'", TextView.class);
    target.tv_accept_resume_Counts = Utils.findRequiredViewAsType(source, R.id.tv_accept_resume_Counts, "field 'tv_accept_resume_Counts'", TextView.class);
    target.tv_my_interviewCounts = Utils.findRequiredViewAsType(source, R.id.tv_my_interviewCounts, "field 'tv_my_interviewCounts'", TextView.class);
    target.tv_my_hasChatCounts = Utils.findRequiredViewAsType(source, R.id.tv_my_hasChatCounts, "field 'tv_my_hasChatCounts'", TextView.class);
    target.tv_pos_collectCounts = Utils.findRequiredViewAsType(source, R.id.tv_pos_collectCounts, "field 'tv_pos_collectCounts'", TextView.class);
    // ly_comment is both a field and a click target, so it is found once, cast to LinearLayout for
    // the field, and also kept for unbinding.
    view = Utils.findRequiredView(source, R.id.ly_comment, "field 'ly_comment' and method 'onClick'");
    target.ly_comment = Utils.castView(view, R.id.ly_comment, "field 'ly_comment'", LinearLayout.class);
    lyCommentView = view;
    // Taps forward to the fragment's single onClick, which tells the entries apart by view id.
    // ButterKnife's debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVipStatus = Utils.findRequiredViewAsType(source, R.id.tvVipStatus, "field 'tvVipStatus'", TextView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tvDays, "field 'tvDays'", TextView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tvVip, "field 'tvVip'", TextView.class);
    // This id has no field, so the lookup description mentions only the click method.
    view = Utils.findRequiredView(source, R.id.rl_comp_info, "method 'onClick'");
    rlCompInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_Accept_resume, "method 'onClick'");
    lyAcceptResumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lySinUp, "method 'onClick'");
    lySinUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_setting, "method 'onClick'");
    lySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyMyInterView, "method 'onClick'");
    lyMyInterViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_my_release, "method 'onClick'");
    lyMyReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_pos_collect, "method 'onClick'");
    lyPosCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyhasChat, "method 'onClick'");
    lyhasChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound separately from rl_comp_info, but onClick handles both ids in the same case.
    view = Utils.findRequiredView(source, R.id.fl_header, "method 'onClick'");
    flHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_invite_reg, "method 'onClick'");
    lyInviteRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_help, "method 'onClick'");
    lyHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_fead_back, "method 'onClick'");
    lyFeadBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_us, "method 'onClick'");
    lyUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The verification row's handler reads companyInfoBean, so taps here do nothing until the
    // fragment has loaded its profile.
    view = Utils.findRequiredView(source, R.id.rl_auth, "method 'onClick'");
    rlAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyVip, "method 'onClick'");
    lyVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_service, "method 'onClick'");
    lyServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyWallet, "method 'onClick'");
    lyWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last of the nineteen click bindings, matching the ids listed in the fragment's @OnClick
    // annotation.
    view = Utils.findRequiredView(source, R.id.ly_OpenBil, "method 'onClick'");
    lyOpenBilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must be called at most once. The second call finds target already null and throws.
   */
  @Override
  public void unbind() {
    CompanyMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a re-entrant or repeated call fails the check above instead of touching
    // released views.
    this.target = null;

    // Nulling the fragment's view fields drops its references to the view hierarchy once that
    // hierarchy is destroyed.
    target.iv_header = null;
    target.tv_company_name = null;
    target.tv_place = null;
    target.sml = null;
    target.iv_vip = null;
    target.tvRealNameStatus = null;
    target.tv_accept_resume_Counts = null;
    target.tv_my_interviewCounts = null;
    target.tv_my_hasChatCounts = null;
    target.tv_pos_collectCounts = null;
    target.ly_comment = null;
    target.tvVipStatus = null;
    target.tvDays = null;
    target.tvVip = null;

    // Removing each listener breaks the path from the view back through the listener to the
    // fragment, and then the stored view reference itself is dropped.
    lyCommentView.setOnClickListener(null);
    lyCommentView = null;
    rlCompInfoView.setOnClickListener(null);
    rlCompInfoView = null;
    lyAcceptResumeView.setOnClickListener(null);
    lyAcceptResumeView = null;
    lySinUpView.setOnClickListener(null);
    lySinUpView = null;
    lySettingView.setOnClickListener(null);
    lySettingView = null;
    lyMyInterViewView.setOnClickListener(null);
    lyMyInterViewView = null;
    lyMyReleaseView.setOnClickListener(null);
    lyMyReleaseView = null;
    lyPosCollectView.setOnClickListener(null);
    lyPosCollectView = null;
    lyhasChatView.setOnClickListener(null);
    lyhasChatView = null;
    flHeaderView.setOnClickListener(null);
    flHeaderView = null;
    lyInviteRegView.setOnClickListener(null);
    lyInviteRegView = null;
    lyHelpView.setOnClickListener(null);
    lyHelpView = null;
    lyFeadBackView.setOnClickListener(null);
    lyFeadBackView = null;
    lyUsView.setOnClickListener(null);
    lyUsView = null;
    rlAuthView.setOnClickListener(null);
    rlAuthView = null;
    lyVipView.setOnClickListener(null);
    lyVipView = null;
    lyServiceView.setOnClickListener(null);
    lyServiceView = null;
    lyWalletView.setOnClickListener(null);
    lyWalletView = null;
    lyOpenBilView.setOnClickListener(null);
    lyOpenBilView = null;
  }
}
