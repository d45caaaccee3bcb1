/*
 * Fills SearchActivity's annotated fields with views found under a root view, which by default is
 * the window's decor view. It also sends clicks on lyCity, tv_cancel and iv_del to setClick
 * through debouncing listeners. The three clickable views are kept so unbind can detach their
 * listeners and set every bound field to null. Unbind works once; a second call throws.
 */
package com.ixvera.yingepin.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.yingepin.R;
import com.ixvera.yingepin.utils.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View viewLyCity;

  private View viewTvCancel;

  private View viewIvDel;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // The activity window's decor view is used as the root for looking up every view.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.tgl = Utils.findRequiredViewAsType(source, R.id.tgl, "field 'tgl'", TagFlowLayout.class);
    target.tag_pos = Utils.findRequiredViewAsType(source, R.id.tag_pos, "field 'tag_pos'", TagFlowLayout.class);
    target.tfl_company = Utils.findRequiredViewAsType(source, R.id.tfl_company, "field 'tfl_company'", TagFlowLayout.class);
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.lyHistory = Utils.findRequiredViewAsType(source, R.id.lyHistory, "field 'lyHistory'", LinearLayout.class);
    // lyCity is both a bound field and a click source, so it is found once and then cast to
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.lyCity, "field 'lyCity' and method 'setClick'");
    target.lyCity = Utils.castView(view, R.id.lyCity, "field 'lyCity'", LinearLayout.class);
    viewLyCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // tv_cancel and iv_del only get click listeners, because the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'setClick'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'setClick'");
    viewIvDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // target is cleared by the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tgl = null;
    target.tag_pos = null;
    target.tfl_company = null;
    target.edt_search = null;
    target.tvCity = null;
    target.lyHistory = null;
    target.lyCity = null;

    viewLyCity.setOnClickListener(null);
    viewLyCity = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewIvDel.setOnClickListener(null);
    viewIvDel = null;
  }
}
