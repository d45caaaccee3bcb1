/*
 * Binds MyInterviewActivity's fields and tab clicks by view id, and holds the tab containers so
 * their listeners can be detached later. The constructor looks up each required view, casts it to
 * the field's type and assigns it to the activity. It gives each of the eight tab containers a
 * DebouncingOnClickListener that forwards to the activity's onClick. unbind nulls every field and
 * listener, and it can run only once. The ids and field types here must match the activity's
 * @BindView and @OnClick annotations.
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

public class MyInterviewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the bindings as already cleared.
   */
  private MyInterviewActivity target;

  /**
   * The clickable containers are kept so unbind can remove their listeners. Three of them
   * (WaitSure, WaitCancel and WaitRef) have no activity field and are referenced only here.
   */
  private View lyAllClickView;
  private View lyWaitStartClickView;
  private View lyIngClickView;
  private View lyCommentClickView;
  private View lyDoneClickView;
  private View lyWaitSureClickView;
  private View lyWaitCancelClickView;
  private View lyWaitRefClickView;

  public MyInterviewActivity_ViewBinding(MyInterviewActivity target) {
    // Searches the activity's decor view, so the activity's layout must already be in place. If a
    // required id is not found, the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public MyInterviewActivity_ViewBinding(final MyInterviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent. The description string
    // names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.lyAll, "field 'lyAll' and method 'onClick'");
    // castView throws if the found view is not a LinearLayout.
    target.lyAll = Utils.castView(view, R.id.lyAll, "field 'lyAll'", LinearLayout.class);
    lyAllClickView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through so that the switch on getId in onClick can pick the tab
        // and page.
        target.onClick(p0);
      }
    });
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
    // The underline is fetched without a type cast because lineAll is declared as a plain View.
    target.lineAll = Utils.findRequiredView(source, R.id.imgAll, "field 'lineAll'");
    // The view id lyWait fills the field lyWaitStart, and the message names the field, not the id.
    view = Utils.findRequiredView(source, R.id.lyWait, "field 'lyWaitStart' and method 'onClick'");
    target.lyWaitStart = Utils.castView(view, R.id.lyWait, "field 'lyWaitStart'", LinearLayout.class);
    lyWaitStartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWaitStart = Utils.findRequiredViewAsType(source, R.id.tvWait, "field 'tvWaitStart'", TextView.class);
    target.lineWaitStart = Utils.findRequiredView(source, R.id.imgWait, "field 'lineWaitStart'");
    view = Utils.findRequiredView(source, R.id.lyIng, "field 'lyIng' and method 'onClick'");
    target.lyIng = Utils.castView(view, R.id.lyIng, "field 'lyIng'", LinearLayout.class);
    lyIngClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id is TvIng with a capital T, while the field is tvIng.
    target.tvIng = Utils.findRequiredViewAsType(source, R.id.TvIng, "field 'tvIng'", TextView.class);
    target.lineIng = Utils.findRequiredView(source, R.id.imgIng, "field 'lineIng'");
    view = Utils.findRequiredView(source, R.id.lyComment, "field 'lyComment' and method 'onClick'");
    target.lyComment = Utils.castView(view, R.id.lyComment, "field 'lyComment'", LinearLayout.class);
    lyCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    target.lineComment = Utils.findRequiredView(source, R.id.imgComment, "field 'lineComment'");
    view = Utils.findRequiredView(source, R.id.lyDone, "field 'lyDone' and method 'onClick'");
    target.lyDone = Utils.castView(view, R.id.lyDone, "field 'lyDone'", LinearLayout.class);
    lyDoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tvDone, "field 'tvDone'", TextView.class);
    target.lineDone = Utils.findRequiredView(source, R.id.imgDone, "field 'lineDone'");
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tvWaitSure = Utils.findRequiredViewAsType(source, R.id.tvWaitSure, "field 'tvWaitSure'", TextView.class);
    target.imgWaitSure = Utils.findRequiredViewAsType(source, R.id.imgWaitSure, "field 'imgWaitSure'", ImageView.class);
    target.tvWaitRef = Utils.findRequiredViewAsType(source, R.id.tvWaitRef, "field 'tvWaitRef'", TextView.class);
    target.imgWaitRef = Utils.findRequiredViewAsType(source, R.id.imgWaitRef, "field 'imgWaitRef'", ImageView.class);
    target.tvWaitCancel = Utils.findRequiredViewAsType(source, R.id.tvWaitCancel, "field 'tvWaitCancel'", TextView.class);
    target.imgWaitCancel = Utils.findRequiredViewAsType(source, R.id.imgWaitCancel, "field 'imgWaitCancel'", ImageView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", HorizontalScrollView.class);
    // lyWaitSure has no field on the activity, so only its click listener is wired.
    view = Utils.findRequiredView(source, R.id.lyWaitSure, "method 'onClick'");
    lyWaitSureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyWaitCancel, "method 'onClick'");
    lyWaitCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyWaitRef, "method 'onClick'");
    lyWaitRefClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyInterviewActivity target = this.target;
    // A second unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any fields, so the binder no longer references the activity.
    this.target = null;

    target.lyAll = null;
    target.tvAll = null;
    target.lineAll = null;
    target.lyWaitStart = null;
    target.tvWaitStart = null;
    target.lineWaitStart = null;
    target.lyIng = null;
    target.tvIng = null;
    target.lineIng = null;
    target.lyComment = null;
    target.tvComment = null;
    target.lineComment = null;
    target.lyDone = null;
    target.tvDone = null;
    target.lineDone = null;
    target.vp = null;
    target.tvWaitSure = null;
    target.imgWaitSure = null;
    target.tvWaitRef = null;
    target.imgWaitRef = null;
    target.tvWaitCancel = null;
    target.imgWaitCancel = null;
    target.scroll = null;

    // Removing the listeners drops the anonymous classes, which capture the activity, so these
    // views no longer keep it reachable.
    lyAllClickView.setOnClickListener(null);
    lyAllClickView = null;
    lyWaitStartClickView.setOnClickListener(null);
    lyWaitStartClickView = null;
    lyIngClickView.setOnClickListener(null);
    lyIngClickView = null;
    lyCommentClickView.setOnClickListener(null);
    lyCommentClickView = null;
    lyDoneClickView.setOnClickListener(null);
    lyDoneClickView = null;
    lyWaitSureClickView.setOnClickListener(null);
    lyWaitSureClickView = null;
    lyWaitCancelClickView.setOnClickListener(null);
    lyWaitCancelClickView = null;
    lyWaitRefClickView.setOnClickListener(null);
    lyWaitRefClickView = null;
  }
}
