/*
 * Assigns the three fields RelatedJobFragment needs from the given root and sends clicks on
 * tv_selector to setClick. unbind sets those fields back to null and removes the click listener; a
 * second call throws because target is already cleared.
 */
package com.ixvera.yingepin.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.yingepin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RelatedJobFragment_ViewBinding implements Unbinder {
  private RelatedJobFragment target;

  /**
   * Kept only so that unbind can detach its listener; the fragment has no field for this view.
   */
  private View tvSelectorView;

  public RelatedJobFragment_ViewBinding(final RelatedJobFragment target, View source) {
    this.target = target;

    target.rv_recruit = Utils.findRequiredViewAsType(source, R.id.rv_recruit, "field 'rv_recruit'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    View view;
    // The lookup fails if tv_selector is missing, and the description names the setClick method
    // that needs it.
    view = Utils.findRequiredView(source, R.id.tv_selector, "method 'setClick'");
    tvSelectorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RelatedJobFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_recruit = null;
    target.refresh_layout = null;
    target.view = null;

    // Detaching the listener drops the view's reference to the listener, which holds the fragment.
    tvSelectorView.setOnClickListener(null);
    tvSelectorView = null;
  }
}
