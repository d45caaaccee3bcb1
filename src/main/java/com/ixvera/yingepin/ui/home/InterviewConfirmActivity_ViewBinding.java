/*
 * Wires an interview confirmation screen's views into an InterviewConfirmActivity using
 * ButterKnife. The constructor looks up each view by resource id under a root view and stores it
 * in the activity's fields. Ten clickable views get debouncing listeners, and every click is
 * forwarded to the activity's single onViewClicked handler. unbind later clears those fields,
 * detaches the listeners and drops the binding's own references. unbind may run only once per
 * binding; a second call throws.
 */
package com.ixvera.yingepin.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.utils.RatingBar;
import com.ixvera.yingepin.utils.flowlayout.TagFlowLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public class InterviewConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, and that null is how a repeated unbind is
   * detected.
   */
  private InterviewConfirmActivity target;

  /**
   * Raw view behind tv_cancel. Like the other nine view fields below, it is held only so unbind
   * can detach the listener it was given.
   */
  private View cancelView;

  private View confirmView;

  private View commentView;

  private View noPassView;

  private View passView;

  private View deleteView;

  private View passPicView;

  private View reportView;

  private View updateTimeView;

  /**
   * Holds rl_location, which has no matching field on the activity, so this is the only reference
   * unbind can use to remove its listener.
   */
  private View backView;

  /**
   * Searches the whole window by starting from the decor view. The activity's content must already
   * be set, otherwise the required lookups fail and construction throws.
   */
  public InterviewConfirmActivity_ViewBinding(InterviewConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is "required": a missing id, or a view of the wrong type, makes ButterKnife
   * throw with the quoted description, so the layout must contain all these ids.
   */
  public InterviewConfirmActivity_ViewBinding(InterviewConfirmActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step and is used for views that need no
    // listener; the string only labels the field in an error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.comTag = Utils.findRequiredViewAsType(source, R.id.com_tag, "field 'comTag'", TagFlowLayout.class);
    target.tvInterviewDate = Utils.findRequiredViewAsType(source, R.id.tv_interview_date, "field 'tvInterviewDate'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.civCom = Utils.findRequiredViewAsType(source, R.id.civ_com, "field 'civCom'", RoundedImageView.class);
    target.tvComName = Utils.findRequiredViewAsType(source, R.id.tv_com_name, "field 'tvComName'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
    // Clickable views take three steps: find the raw view, cast it into the activity's field, and
    // keep the raw view here so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onViewClicked'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    cancelView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // re-enabled, so a quick double tap does not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All listeners call the same method with the clicked view, so the activity must tell the
        // actions apart by that view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    target.ll_comment_info = Utils.findRequiredViewAsType(source, R.id.ll_comment_info, "field 'll_comment_info'", LinearLayout.class);
    target.civHeader = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civHeader'", CircleImageView.class);
    target.tvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tvCommentName'", TextView.class);
    target.rbNum = Utils.findRequiredViewAsType(source, R.id.rb_num, "field 'rbNum'", RatingBar.class);
    target.tvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'tvJobName'", TextView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // resultCard and lyCompanyOprate are only looked up; tvNoPass and tvPass, bound next, are the
    // clickable ones.
    target.resultCard = Utils.findRequiredViewAsType(source, R.id.resultCard, "field 'resultCard'", LinearLayout.class);
    target.lyCompanyOprate = Utils.findRequiredViewAsType(source, R.id.lyCompanyOprate, "field 'lyCompanyOprate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvNoPass, "field 'tvNoPass' and method 'onViewClicked'");
    target.tvNoPass = Utils.castView(view, R.id.tvNoPass, "field 'tvNoPass'", TextView.class);
    noPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPass, "field 'tvPass' and method 'onViewClicked'");
    target.tvPass = Utils.castView(view, R.id.tvPass, "field 'tvPass'", TextView.class);
    passView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_delete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onViewClicked'");
    target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", ImageView.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.imgStatus, "field 'imgStatus'", ImageView.class);
    target.tv_connect = Utils.findRequiredViewAsType(source, R.id.tv_connect, "field 'tv_connect'", TextView.class);
    target.lyRemark = Utils.findRequiredViewAsType(source, R.id.lyRemark, "field 'lyRemark'", LinearLayout.class);
    target.tv_mark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tv_mark'", TextView.class);
    target.img_interview_status = Utils.findRequiredViewAsType(source, R.id.img_interview_status, "field 'img_interview_status'", ImageView.class);
    target.tv_interview_status = Utils.findRequiredViewAsType(source, R.id.tv_interview_status, "field 'tv_interview_status'", TextView.class);
    target.ly_pass = Utils.findRequiredViewAsType(source, R.id.ly_pass, "field 'ly_pass'", LinearLayout.class);
    target.lyOther = Utils.findRequiredViewAsType(source, R.id.lyOther, "field 'lyOther'", LinearLayout.class);
    // imgPassPic is an ImageView, so the cast names ImageView; a wrong class in the layout fails
    // at this cast, not later.
    view = Utils.findRequiredView(source, R.id.imgPassPic, "field 'imgPassPic' and method 'onViewClicked'");
    target.imgPassPic = Utils.castView(view, R.id.imgPassPic, "field 'imgPassPic'", ImageView.class);
    passPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_report, "field 'iv_report' and method 'onViewClicked'");
    target.iv_report = Utils.castView(view, R.id.iv_report, "field 'iv_report'", ImageView.class);
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lyComp = Utils.findRequiredViewAsType(source, R.id.lyComp, "field 'lyComp'", LinearLayout.class);
    target.lyUser = Utils.findRequiredViewAsType(source, R.id.lyUser, "field 'lyUser'", LinearLayout.class);
    target.civ_user = Utils.findRequiredViewAsType(source, R.id.civ_user, "field 'civ_user'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    // The id is tv_update_time while the field is tvUpdateTime; the description string uses the
    // field name, so errors read in field terms.
    view = Utils.findRequiredView(source, R.id.tv_update_time, "field 'tvUpdateTime' and method 'onViewClicked'");
    target.tvUpdateTime = Utils.castView(view, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    updateTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSuccesss = Utils.findRequiredViewAsType(source, R.id.tvSuccesss, "field 'tvSuccesss'", TextView.class);
    target.lyTopStatus = Utils.findRequiredViewAsType(source, R.id.lyTopStatus, "field 'lyTopStatus'", LinearLayout.class);
    target.ll_operate = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'll_operate'", LinearLayout.class);
    // The description mentions only the method because no activity field is assigned for
    // rl_location; the view gets a listener and nothing else.
    view = Utils.findRequiredView(source, R.id.rl_location, "method 'onViewClicked'");
    backView = view;
    // This listener is attached last. If any earlier lookup throws, the constructor stops and no
    // binding object is returned.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called once, after which the activity's bound fields are null, so code that reads them
   * afterwards will hit a NullPointerException.
   */
  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the rest of the method can
    // still null the activity's fields.
    InterviewConfirmActivity target = this.target;
    // A second call finds target already null and fails here, before touching any listener field
    // that is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared right after the check, so a call that throws partway through still
    // counts as unbound.
    this.target = null;

    // Only fields the constructor assigned are cleared. rl_location never had an activity field,
    // so it does not appear in this list.
    target.tvName = null;
    target.tvSalary = null;
    target.tvTag = null;
    target.comTag = null;
    target.tvInterviewDate = null;
    target.tvType = null;
    target.civCom = null;
    target.tvComName = null;
    target.tvAddressDetail = null;
    target.tv_cancel = null;
    target.tv_confirm = null;
    target.ll_comment = null;
    target.ll_comment_info = null;
    target.civHeader = null;
    target.tvCommentName = null;
    target.rbNum = null;
    target.tvJobName = null;
    target.tvCommentContent = null;
    target.tvComment = null;
    target.resultCard = null;
    target.lyCompanyOprate = null;
    target.tvNoPass = null;
    target.tvPass = null;
    target.ll_delete = null;
    target.tv_delete = null;
    target.img_logo = null;
    target.imgStatus = null;
    target.tv_connect = null;
    target.lyRemark = null;
    target.tv_mark = null;
    target.img_interview_status = null;
    target.tv_interview_status = null;
    target.ly_pass = null;
    target.lyOther = null;
    target.imgPassPic = null;
    target.iv_report = null;
    target.lyComp = null;
    target.lyUser = null;
    target.civ_user = null;
    target.tv_user_name = null;
    target.tvUpdateTime = null;
    target.tvSuccesss = null;
    target.lyTopStatus = null;
    target.ll_operate = null;

    // Each anonymous listener captured the constructor's target parameter, so setting the listener
    // to null removes the view's link back to the activity. Nulling the local field then drops
    // this binding's own reference to the view.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    noPassView.setOnClickListener(null);
    noPassView = null;
    passView.setOnClickListener(null);
    passView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    passPicView.setOnClickListener(null);
    passPicView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    updateTimeView.setOnClickListener(null);
    updateTimeView = null;
    // backView is handled like the others. Leaving it out would keep rl_location's listener, and
    // through it the activity, reachable from that view.
    backView.setOnClickListener(null);
    backView = null;
  }
}
