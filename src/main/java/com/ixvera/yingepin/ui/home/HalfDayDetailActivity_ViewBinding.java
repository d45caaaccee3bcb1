/*
 * Binds the half-day job detail screen's views into HalfDayDetailActivity fields and routes clicks
 * from five of them to its setClick method. The constructor runs once per activity: it looks up
 * every view by id in the given root, casts it, and stores it on the target. Views that also take
 * clicks are kept in private fields so unbind can later detach their listeners. unbind clears the
 * target's fields and listeners, and it may run only once.
 */
package com.ixvera.yingepin.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.yingepin.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HalfDayDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private HalfDayDetailActivity target;

  /**
   * Each of these five click-view fields keeps its view only so unbind can remove the listener it
   * was given.
   */
  private View collectionClickView;

  private View signClickView;

  private View companyInfoClickView;

  private View reportClickView;

  private View shareClickView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set before this runs.
   */
  public HalfDayDetailActivity_ViewBinding(HalfDayDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A required view that is missing, or that has the wrong type, makes this constructor throw, and
   * the activity is left partly bound.
   */
  public HalfDayDetailActivity_ViewBinding(final HalfDayDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the quoted text names the field and method in
    // that error. Field ivCollection holds the R.id.iv_collection view here, while iv_share below
    // holds R.id.iv_share.
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'setClick'");
    target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    collectionClickView = view;
    // The debouncing listener filters rapid repeat clicks. All five clickable views call the same
    // target.setClick, so that method must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    // viewLine is bound as a plain View with no cast, so any widget type under R.id.view_line is
    // accepted.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvPosName = Utils.findRequiredViewAsType(source, R.id.tv_pos_name, "field 'tvPosName'", TextView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    target.tvViewNum = Utils.findRequiredViewAsType(source, R.id.tv_view_num, "field 'tvViewNum'", TextView.class);
    target.tvJobType = Utils.findRequiredViewAsType(source, R.id.tv_job_type, "field 'tvJobType'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvSettle = Utils.findRequiredViewAsType(source, R.id.tv_settle, "field 'tvSettle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvConnectPerson = Utils.findRequiredViewAsType(source, R.id.tv_connect_person, "field 'tvConnectPerson'", TextView.class);
    target.tvConnect = Utils.findRequiredViewAsType(source, R.id.tv_connect, "field 'tvConnect'", TextView.class);
    target.tvJobAddress = Utils.findRequiredViewAsType(source, R.id.tv_job_address, "field 'tvJobAddress'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.civHeader = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civHeader'", RoundedImageView.class);
    target.tvComName = Utils.findRequiredViewAsType(source, R.id.tv_com_name, "field 'tvComName'", TextView.class);
    target.tvComTag = Utils.findRequiredViewAsType(source, R.id.tv_com_tag, "field 'tvComTag'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvComCity = Utils.findRequiredViewAsType(source, R.id.tv_com_city, "field 'tvComCity'", TextView.class);
    // The field name and the id differ here: tvAddress is bound to R.id.tv_address_detail.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'setClick'");
    target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", Button.class);
    signClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // rlCompInfo is bound to R.id.lyCompanyInfo and cast to LinearLayout, so that layout must be a
    // LinearLayout or the cast fails.
    view = Utils.findRequiredView(source, R.id.lyCompanyInfo, "field 'rlCompInfo' and method 'setClick'");
    target.rlCompInfo = Utils.castView(view, R.id.lyCompanyInfo, "field 'rlCompInfo'", LinearLayout.class);
    companyInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_report, "field 'iv_report' and method 'setClick'");
    target.iv_report = Utils.castView(view, R.id.iv_report, "field 'iv_report'", ImageView.class);
    reportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'setClick'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HalfDayDetailActivity target = this.target;
    // target is read into a local and then nulled first, so a second unbind call fails fast
    // instead of running the clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding views after it unbinds; any code
    // that touches these fields afterwards sees null.
    target.ivCollection = null;
    target.rightTitle = null;
    target.viewLine = null;
    target.tvPosName = null;
    target.tvSalary = null;
    target.tvCity = null;
    target.tvUpdateTime = null;
    target.tvViewNum = null;
    target.tvJobType = null;
    target.tvAmount = null;
    target.tvSex = null;
    target.tvSettle = null;
    target.tvDate = null;
    target.tvConnectPerson = null;
    target.tvConnect = null;
    target.tvJobAddress = null;
    target.tvContent = null;
    target.civHeader = null;
    target.tvComName = null;
    target.tvComTag = null;
    target.tvCommentNum = null;
    target.ivImg = null;
    target.tvComCity = null;
    target.tvAddress = null;
    target.btnSign = null;
    target.rlCompInfo = null;
    target.iv_report = null;
    target.iv_share = null;

    // Each anonymous listener captures the activity, so removing it breaks the view-to-activity
    // reference; the views are then dropped from this binding.
    collectionClickView.setOnClickListener(null);
    collectionClickView = null;
    signClickView.setOnClickListener(null);
    signClickView = null;
    companyInfoClickView.setOnClickListener(null);
    companyInfoClickView = null;
    reportClickView.setOnClickListener(null);
    reportClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
  }
}
