/*
 * Connects a JobDetailActivity's layout to the activity's view fields and sends clicks on seven
 * views to the activity's onViewClicked, then reverses this in unbind. The constructor looks up
 * every id under one root view and casts it to the field's type. Utils.findRequiredView fails when
 * an id is missing, and its description string names the field or method that needed it. Each view
 * that gets a click listener is also kept in a private field here, so that unbind can later detach
 * that listener. unbind clears the target first, so a second call throws instead of running twice.
 */
package com.ixvera.yingepin.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.yingepin.R;
import com.ixvera.yingepin.utils.flowlayout.TagFlowLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.qcloud.tim.uikit.component.CircleImageView;

public class JobDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which marks the bindings as
   * cleared.
   */
  private JobDetailActivity target;

  /**
   * Views that carry a click listener are kept so unbind can remove it. Five of them are also
   * activity fields; lyComInfoView and rlLocationView are held only here.
   */
  private View ivCollectionView;

  private View ivShareView;

  private View tvCommunicationView;

  private View tvPostResumeView;

  private View ivReportView;

  private View lyComInfoView;

  private View rlLocationView;

  /**
   * Uses the window's decor view as the root, so any id in the activity's window can be found. The
   * content view must already be set, or the required lookups fail.
   */
  public JobDetailActivity_ViewBinding(JobDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each clickable view goes through the same steps in this order: find it, cast it into the
   * activity field, keep it for unbind, then attach the listener.
   */
  public JobDetailActivity_ViewBinding(final JobDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'iv_collection' and method 'onViewClicked'");
    target.iv_collection = Utils.castView(view, R.id.iv_collection, "field 'iv_collection'", ImageView.class);
    ivCollectionView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onViewClicked, so that method has to tell the sources
        // apart by the id of the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onViewClicked'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_recommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rv_recommend'", RecyclerView.class);
    // viewLine is bound as a plain View, so no cast is needed and any view type at that id is
    // accepted.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvPosName = Utils.findRequiredViewAsType(source, R.id.tv_pos_name, "field 'tvPosName'", TextView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    target.civHeader = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civHeader'", CircleImageView.class);
    target.tvPosDuty = Utils.findRequiredViewAsType(source, R.id.tv_pos_duty, "field 'tvPosDuty'", TextView.class);
    target.tvPosDesc = Utils.findRequiredViewAsType(source, R.id.tv_pos_desc, "field 'tvPosDesc'", TextView.class);
    target.civCom = Utils.findRequiredViewAsType(source, R.id.civ_com, "field 'civCom'", RoundedImageView.class);
    target.tvComName = Utils.findRequiredViewAsType(source, R.id.tv_com_name, "field 'tvComName'", TextView.class);
    target.tvComTag = Utils.findRequiredViewAsType(source, R.id.tv_com_tag, "field 'tvComTag'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvComCity = Utils.findRequiredViewAsType(source, R.id.tv_com_city, "field 'tvComCity'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_communication, "field 'tvCommunication' and method 'onViewClicked'");
    target.tvCommunication = Utils.castView(view, R.id.tv_communication, "field 'tvCommunication'", TextView.class);
    tvCommunicationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_post_resume, "field 'tvPostResume' and method 'onViewClicked'");
    target.tvPostResume = Utils.castView(view, R.id.tv_post_resume, "field 'tvPostResume'", TextView.class);
    tvPostResumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_operate = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'll_operate'", LinearLayout.class);
    target.comWelfareTag = Utils.findRequiredViewAsType(source, R.id.com_welfare_tag, "field 'comWelfareTag'", TagFlowLayout.class);
    target.ll_look = Utils.findRequiredViewAsType(source, R.id.ll_look, "field 'll_look'", LinearLayout.class);
    target.tv_hr_name = Utils.findRequiredViewAsType(source, R.id.tv_hr_name, "field 'tv_hr_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_report, "field 'iv_report' and method 'onViewClicked'");
    target.iv_report = Utils.castView(view, R.id.iv_report, "field 'iv_report'", ImageView.class);
    ivReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNeed = Utils.findRequiredViewAsType(source, R.id.tvNeed, "field 'tvNeed'", TextView.class);
    // ly_com_info only has a click handler and no field, so the lookup description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.ly_com_info, "method 'onViewClicked'");
    lyComInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_location, "method 'onViewClicked'");
    rlLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JobDetailActivity target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the activity's fields are cleared, so the double-call check holds
    // even though the remaining steps follow.
    this.target = null;

    target.iv_collection = null;
    target.iv_share = null;
    target.rv_recommend = null;
    target.viewLine = null;
    target.tvPosName = null;
    target.tvSalary = null;
    target.civHeader = null;
    target.tvPosDuty = null;
    target.tvPosDesc = null;
    target.civCom = null;
    target.tvComName = null;
    target.tvComTag = null;
    target.tvCommentNum = null;
    target.ivImg = null;
    target.tvComCity = null;
    target.tvAddressDetail = null;
    target.tvCommunication = null;
    target.tvPostResume = null;
    target.ll_operate = null;
    target.comWelfareTag = null;
    target.ll_look = null;
    target.tv_hr_name = null;
    target.iv_report = null;
    target.tvNeed = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // activity as target.
    ivCollectionView.setOnClickListener(null);
    ivCollectionView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvCommunicationView.setOnClickListener(null);
    tvCommunicationView = null;
    tvPostResumeView.setOnClickListener(null);
    tvPostResumeView = null;
    ivReportView.setOnClickListener(null);
    ivReportView = null;
    lyComInfoView.setOnClickListener(null);
    lyComInfoView = null;
    rlLocationView.setOnClickListener(null);
    rlLocationView = null;
  }
}
