/*
 * Binds the views of activity_detail_company into CompanyDetailActivity's fields and routes five
 * of them to its setClick. The two-argument constructor looks up each view under source and casts
 * it. For each clickable view it also stores the view and attaches a debouncing listener. unbind
 * then nulls every field and removes those listeners. Binding must run after the layout is set,
 * and unbind may be called only once.
 */
package com.ixvera.yingepin.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.yingepin.R;
import com.amap.api.maps2d.MapView;
import com.ixvera.yingepin.utils.flowlayout.TagFlowLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;

/**
 * Written by hand in the generated form: the views of activity_detail_company, and five views
 * that route to setClick().
 */
public class CompanyDetailActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this, and a null value marks the binding as released.
   */
  private CompanyDetailActivity target;

  /**
   * Each view_* field holds a clickable view only so that unbind can detach its listener.
   */
  private View view_btn_recruiting;

  private View view_iv_report;

  private View view_iv_share;

  private View view_tv_more_comment;

  private View view_iv_more;

  @UiThread
  public CompanyDetailActivity_ViewBinding(CompanyDetailActivity target) {
    // Searches the whole window, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyDetailActivity_ViewBinding(final CompanyDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing or the view has another type, so a layout change shows up at bind time.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
    target.tv_wechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tv_wechat'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.civLog = Utils.findRequiredViewAsType(source, R.id.civ_log, "field 'civLog'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.tvWeb = Utils.findRequiredViewAsType(source, R.id.tv_web, "field 'tvWeb'", TextView.class);
    // For clickable views the lookup and the cast are separate steps, so the raw view can also be
    // kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_more_comment, "field 'tvMoreComment' and method 'setClick'");
    target.tvMoreComment = Utils.castView(view, R.id.tv_more_comment, "field 'tvMoreComment'", TextView.class);
    view_tv_more_comment = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, then passes the clicked view to
    // setClick. Because all five sources share one method, setClick has to branch on the view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // Second click source, also stored in target.ivMore.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'setClick'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    view_iv_more = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // btnRecruiting is cast to Button, so the layout element there must be a Button or a subclass.
    view = Utils.findRequiredView(source, R.id.btn_recruiting, "field 'btnRecruiting' and method 'setClick'");
    target.btnRecruiting = Utils.castView(view, R.id.btn_recruiting, "field 'btnRecruiting'", Button.class);
    view_btn_recruiting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // Share icon, bound both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'setClick'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    view_iv_share = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // Plain lookups resume here; each binding is independent, so their order does not matter.
    target.center_title = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'center_title'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    // Fifth and last click source, bound the same way as the others.
    view = Utils.findRequiredView(source, R.id.iv_report, "field 'iv_report' and method 'setClick'");
    target.iv_report = Utils.castView(view, R.id.iv_report, "field 'iv_report'", ImageView.class);
    view_iv_report = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.imgRenzheng = Utils.findRequiredViewAsType(source, R.id.imgRenzheng, "field 'imgRenzheng'", ImageView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.picCounts = Utils.findRequiredViewAsType(source, R.id.picCounts, "field 'picCounts'", TextView.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    // TagFlowLayout is the app's own view class, and the cast fails if the layout puts another
    // type under com_tag.
    target.com_tag = Utils.findRequiredViewAsType(source, R.id.com_tag, "field 'com_tag'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyDetailActivity target = this.target;
    // A second call finds target already null and throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbind.
    target.map = null;
    target.tv_email = null;
    target.tv_wechat = null;
    target.rvComment = null;
    target.civLog = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvIntro = null;
    target.tvWeb = null;
    target.tvMoreComment = null;
    target.ivMore = null;
    target.btnRecruiting = null;
    target.iv_share = null;
    target.center_title = null;
    target.tvCommentNum = null;
    target.nsv = null;
    target.ll_title = null;
    target.img_back = null;
    target.iv_report = null;
    target.ivBg = null;
    target.imgRenzheng = null;
    target.rvImg = null;
    target.banner = null;
    target.picCounts = null;
    target.ll_comment = null;
    target.com_tag = null;

    // The listeners capture target, so removing them stops the views from keeping the activity
    // alive.
    view_btn_recruiting.setOnClickListener(null);
    view_btn_recruiting = null;
    view_iv_report.setOnClickListener(null);
    view_iv_report = null;
    view_iv_share.setOnClickListener(null);
    view_iv_share = null;
    view_tv_more_comment.setOnClickListener(null);
    view_tv_more_comment = null;
    view_iv_more.setOnClickListener(null);
    view_iv_more = null;
  }
}
