/*
 * Connects ComReleaseAllFatherFragment's tab views and ViewPager to their views in source by id
 * and sends clicks on the four tab containers to setClick. The clicks pass through
 * DebouncingOnClickListener, which ignores a repeat click arriving in quick succession. Each
 * lookup throws if the view is absent or of the wrong type, and the message names the field.
 * unbind clears the fields, detaches the click listeners and may run only once.
 */
package com.ixvera.yingepin.ui.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.yingepin.R;

public class ComReleaseAllFatherFragment_ViewBinding implements Unbinder {
  private ComReleaseAllFatherFragment target;

  /**
   * Kept so unbind can remove the listeners after the fragment's fields have been nulled.
   */
  private View lyAllView;
  private View lyIngView;
  private View lyDoneView;
  private View lyUnDoneView;

  public ComReleaseAllFatherFragment_ViewBinding(final ComReleaseAllFatherFragment target,
      View source) {
    this.target = target;

    View view;
    // The error text names both the field and setClick because this view serves both.
    view = Utils.findRequiredView(source, R.id.lyAll, "field 'lyAll' and method 'setClick'");
    // Casting separately from the lookup lets the same view object be stored and given the
    // listener below.
    target.lyAll = Utils.castView(view, R.id.lyAll, "field 'lyAll'", LinearLayout.class);
    lyAllView = view;
    // The listener captures target directly, so it keeps a reference to the fragment until unbind
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
    target.imgAll = Utils.findRequiredViewAsType(source, R.id.imgAll, "field 'imgAll'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lyIng, "field 'lyIng' and method 'setClick'");
    target.lyIng = Utils.castView(view, R.id.lyIng, "field 'lyIng'", LinearLayout.class);
    lyIngView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.tvIng = Utils.findRequiredViewAsType(source, R.id.tvIng, "field 'tvIng'", TextView.class);
    target.imgIng = Utils.findRequiredViewAsType(source, R.id.imgIng, "field 'imgIng'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lyDone, "field 'lyDone' and method 'setClick'");
    target.lyDone = Utils.castView(view, R.id.lyDone, "field 'lyDone'", LinearLayout.class);
    lyDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.TvDone = Utils.findRequiredViewAsType(source, R.id.TvDone, "field 'TvDone'", TextView.class);
    target.imgDone = Utils.findRequiredViewAsType(source, R.id.imgDone, "field 'imgDone'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lyUnDone, "field 'lyUnDone' and method 'setClick'");
    target.lyUnDone = Utils.castView(view, R.id.lyUnDone, "field 'lyUnDone'", LinearLayout.class);
    lyUnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.tvUnDone = Utils.findRequiredViewAsType(source, R.id.tvUnDone, "field 'tvUnDone'", TextView.class);
    target.imgUnDone = Utils.findRequiredViewAsType(source, R.id.imgUnDone, "field 'imgUnDone'", ImageView.class);
    // The pager is bound last; none of the click wiring above needs it until a click arrives.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  /**
   * Clearing target first makes a second call throw. The fields are then nulled, and the listeners
   * are removed so the views no longer hold the fragment.
   */
  @Override
  public void unbind() {
    ComReleaseAllFatherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyAll = null;
    target.tvAll = null;
    target.imgAll = null;
    target.lyIng = null;
    target.tvIng = null;
    target.imgIng = null;
    target.lyDone = null;
    target.TvDone = null;
    target.imgDone = null;
    target.lyUnDone = null;
    target.tvUnDone = null;
    target.imgUnDone = null;
    target.vp = null;

    // Each stored view is detached and then dropped, so the listener closures can be collected
    // with the fragment.
    lyAllView.setOnClickListener(null);
    lyAllView = null;
    lyIngView.setOnClickListener(null);
    lyIngView = null;
    lyDoneView.setOnClickListener(null);
    lyDoneView = null;
    lyUnDoneView.setOnClickListener(null);
    lyUnDoneView = null;
  }
}
