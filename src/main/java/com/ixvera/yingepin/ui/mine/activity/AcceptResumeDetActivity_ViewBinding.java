/*
 * Finds each required view in the given root view, which is the window's decor view by default,
 * and stores it in the activity's fields. The chat view also gets a click listener that forwards
 * to the activity's click method. unbind clears every field and detaches that listener, and may
 * run only once.
 */
package com.ixvera.yingepin.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.yingepin.R;

public class AcceptResumeDetActivity_ViewBinding implements Unbinder {
  private AcceptResumeDetActivity target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View viewTvChat;

  public AcceptResumeDetActivity_ViewBinding(AcceptResumeDetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AcceptResumeDetActivity_ViewBinding(final AcceptResumeDetActivity target, View source) {
    this.target = target;

    View view;
    target.civHeader = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civHeader'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvEduExp = Utils.findRequiredViewAsType(source, R.id.tvEduExp, "field 'tvEduExp'", TextView.class);
    target.tv_saly = Utils.findRequiredViewAsType(source, R.id.tv_saly, "field 'tv_saly'", TextView.class);
    target.tvAd = Utils.findRequiredViewAsType(source, R.id.tv_ad, "field 'tvAd'", TextView.class);
    target.tvPos = Utils.findRequiredViewAsType(source, R.id.tv_pos, "field 'tvPos'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.rlvExp = Utils.findRequiredViewAsType(source, R.id.rlv_exp, "field 'rlvExp'", RecyclerView.class);
    target.rlvEdu = Utils.findRequiredViewAsType(source, R.id.rlv_edu, "field 'rlvEdu'", RecyclerView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rvImg, "field 'rvImg'", RecyclerView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tvSchool, "field 'tvSchool'", TextView.class);
    target.lySchool = Utils.findRequiredViewAsType(source, R.id.lySchool, "field 'lySchool'", LinearLayout.class);
    target.tvJobExpTitle = Utils.findRequiredViewAsType(source, R.id.tvJobExpTitle, "field 'tvJobExpTitle'", TextView.class);
    target.tvEduTitle = Utils.findRequiredViewAsType(source, R.id.tvEduTitle, "field 'tvEduTitle'", TextView.class);
    // The chat view is looked up once as a plain View, then cast for the field. That same instance
    // receives the click listener and is remembered in viewTvChat.
    view = Utils.findRequiredView(source, R.id.TvChat, "field 'TvChat' and method 'click'");
    target.TvChat = Utils.castView(view, R.id.TvChat, "field 'TvChat'", TextView.class);
    viewTvChat = view;
    // The debouncing wrapper drops taps that arrive in quick succession, then forwards each
    // accepted tap to target.click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.lyEdu = Utils.findRequiredViewAsType(source, R.id.lyEdu, "field 'lyEdu'", LinearLayout.class);
    target.lyWork = Utils.findRequiredViewAsType(source, R.id.lyWork, "field 'lyWork'", LinearLayout.class);
    target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tvBirth, "field 'tvBirth'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tvWechat, "field 'tvWechat'", TextView.class);
  }

  @Override
  public void unbind() {
    AcceptResumeDetActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civHeader = null;
    target.tvName = null;
    target.tvEduExp = null;
    target.tv_saly = null;
    target.tvAd = null;
    target.tvPos = null;
    target.tvIndustry = null;
    target.rlvExp = null;
    target.rlvEdu = null;
    target.rvImg = null;
    target.tvSex = null;
    target.tvPhone = null;
    target.tvSchool = null;
    target.lySchool = null;
    target.tvJobExpTitle = null;
    target.tvEduTitle = null;
    target.TvChat = null;
    target.lyEdu = null;
    target.lyWork = null;
    target.tvBirth = null;
    target.tvEmail = null;
    target.tvWechat = null;

    // The listener is removed after the fields are cleared, so the chat view no longer holds the
    // anonymous listener that refers to the activity.
    viewTvChat.setOnClickListener(null);
    viewTvChat = null;
  }
}
