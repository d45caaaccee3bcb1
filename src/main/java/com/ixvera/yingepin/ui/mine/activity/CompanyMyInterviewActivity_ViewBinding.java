/*
 * Connects CompanyMyInterviewActivity to its layout. The constructor looks up each required view
 * by id, stores it in the activity field of the matching type, and routes clicks on the eight
 * header layouts to the activity's setClick. Three headers, lyWaitSure, lyWaitCancel and
 * lyWaitRef, have no field in the activity and are held only here so their listeners can be
 * removed. unbind undoes all of this and may run only once.
 */
package com.ixvera.yingepin.ui.mine.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.yingepin.R;

public class CompanyMyInterviewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared.
   */
  private CompanyMyInterviewActivity target;

  /**
   * Header views kept so unbind can detach their click listeners; for lyWaitSure, lyWaitCancel and
   * lyWaitRef these are the only references kept.
   */
  private View lyAllView;
  private View lyWaitView;
  private View lyIngView;
  private View lyCommentView;
  private View lyDoneView;
  private View lyWaitSureView;
  private View lyWaitCancelView;
  private View lyWaitRefView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set, or
   * the lookups find nothing and throw.
   */
  public CompanyMyInterviewActivity_ViewBinding(CompanyMyInterviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyMyInterviewActivity_ViewBinding(final CompanyMyInterviewActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the id is
    // absent. castView throws the same when the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.lyAll, "field 'lyAll' and method 'setClick'");
    target.lyAll = Utils.castView(view, R.id.lyAll, "field 'lyAll'", LinearLayout.class);
    lyAllView = view;
    // DebouncingOnClickListener ignores clicks that follow the previous one too closely, so a
    // rapid double tap reaches setClick once. The clicked view is passed on so setClick can switch
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check together, so a wrong id or widget
    // type in the layout fails here at bind time rather than later as a null or cast error.
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
    target.imgAll = Utils.findRequiredViewAsType(source, R.id.imgAll, "field 'imgAll'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lyWait, "field 'lyWait' and method 'setClick'");
    target.lyWait = Utils.castView(view, R.id.lyWait, "field 'lyWait'", LinearLayout.class);
    lyWaitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.tvWait = Utils.findRequiredViewAsType(source, R.id.tvWait, "field 'tvWait'", TextView.class);
    target.imgWait = Utils.findRequiredViewAsType(source, R.id.imgWait, "field 'imgWait'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lyIng, "field 'lyIng' and method 'setClick'");
    target.lyIng = Utils.castView(view, R.id.lyIng, "field 'lyIng'", LinearLayout.class);
    lyIngView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.TvIng = Utils.findRequiredViewAsType(source, R.id.TvIng, "field 'TvIng'", TextView.class);
    target.imgIng = Utils.findRequiredViewAsType(source, R.id.imgIng, "field 'imgIng'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lyComment, "field 'lyComment' and method 'setClick'");
    target.lyComment = Utils.castView(view, R.id.lyComment, "field 'lyComment'", LinearLayout.class);
    lyCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    target.imgComment = Utils.findRequiredViewAsType(source, R.id.imgComment, "field 'imgComment'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lyDone, "field 'lyDone' and method 'setClick'");
    target.lyDone = Utils.castView(view, R.id.lyDone, "field 'lyDone'", LinearLayout.class);
    lyDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tvDone, "field 'tvDone'", TextView.class);
    target.imgDone = Utils.findRequiredViewAsType(source, R.id.imgDone, "field 'imgDone'", ImageView.class);
    // These pairs, the pager and the scroll row are fields only, with no listener. defaultView and
    // onPageSelected read them, so all of them must bind before any click or page change.
    target.tvWaitSure = Utils.findRequiredViewAsType(source, R.id.tvWaitSure, "field 'tvWaitSure'", TextView.class);
    target.imgWaitSure = Utils.findRequiredViewAsType(source, R.id.imgWaitSure, "field 'imgWaitSure'", ImageView.class);
    target.tvWaitRef = Utils.findRequiredViewAsType(source, R.id.tvWaitRef, "field 'tvWaitRef'", TextView.class);
    target.imgWaitRef = Utils.findRequiredViewAsType(source, R.id.imgWaitRef, "field 'imgWaitRef'", ImageView.class);
    target.tvWaitCancel = Utils.findRequiredViewAsType(source, R.id.tvWaitCancel, "field 'tvWaitCancel'", TextView.class);
    target.imgWaitCancel = Utils.findRequiredViewAsType(source, R.id.imgWaitCancel, "field 'imgWaitCancel'", ImageView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", HorizontalScrollView.class);
    // Only the click is bound for this header, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.lyWaitSure, "method 'setClick'");
    lyWaitSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyWaitCancel, "method 'setClick'");
    lyWaitCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyWaitRef, "method 'setClick'");
    lyWaitRefView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyMyInterviewActivity target = this.target;
    // A second call throws, because the first has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set above so the activity no longer holds the views.
    target.lyAll = null;
    target.tvAll = null;
    target.imgAll = null;
    target.lyWait = null;
    target.tvWait = null;
    target.imgWait = null;
    target.lyIng = null;
    target.TvIng = null;
    target.imgIng = null;
    target.lyComment = null;
    target.tvComment = null;
    target.imgComment = null;
    target.lyDone = null;
    target.tvDone = null;
    target.imgDone = null;
    target.tvWaitSure = null;
    target.imgWaitSure = null;
    target.tvWaitRef = null;
    target.imgWaitRef = null;
    target.tvWaitCancel = null;
    target.imgWaitCancel = null;
    target.vp = null;
    target.scroll = null;

    // Removing each listener drops the anonymous class that captures target, so the views no
    // longer keep the activity reachable.
    lyAllView.setOnClickListener(null);
    lyAllView = null;
    lyWaitView.setOnClickListener(null);
    lyWaitView = null;
    lyIngView.setOnClickListener(null);
    lyIngView = null;
    lyCommentView.setOnClickListener(null);
    lyCommentView = null;
    lyDoneView.setOnClickListener(null);
    lyDoneView = null;
    lyWaitSureView.setOnClickListener(null);
    lyWaitSureView = null;
    lyWaitCancelView.setOnClickListener(null);
    lyWaitCancelView = null;
    lyWaitRefView.setOnClickListener(null);
    lyWaitRefView = null;
  }
}
