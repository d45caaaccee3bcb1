/*
 * Connects the view fields of a HunterDetailHomeAdapter.MyHolder to the views in its row layout,
 * and later clears them. The constructor looks up each id under the source view and stores the
 * cast view on the holder. unbind nulls those same fields, so the holder stops keeping the views.
 */
package com.ixvera.yingepin.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.utils.flowlayout.TagFlowLayout;

public class HunterDetailHomeAdapter$MyHolder_ViewBinding implements Unbinder {
  private HunterDetailHomeAdapter.MyHolder target;

  /**
   * Must run before the holder's setContent, because every field read there is assigned here.
   */
  public HunterDetailHomeAdapter$MyHolder_ViewBinding(HunterDetailHomeAdapter.MyHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another class, so a
    // mismatched layout fails when the row is created.
    target.tv_urgent = Utils.findRequiredViewAsType(source, R.id.tv_urgent, "field 'tv_urgent'", TextView.class);
    target.tv_pos_name = Utils.findRequiredViewAsType(source, R.id.tv_pos_name, "field 'tv_pos_name'", TextView.class);
    target.tv_salary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tv_salary'", TextView.class);
    target.tv_place = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tv_place'", TextView.class);
    // The field civ_header is filled from the iv_header id, so a rename on either side must keep
    // the two paired.
    target.civ_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'civ_header'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_com_info = Utils.findRequiredViewAsType(source, R.id.tv_com_info, "field 'tv_com_info'", TextView.class);
    target.com_tag = Utils.findRequiredViewAsType(source, R.id.com_tag, "field 'com_tag'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    HunterDetailHomeAdapter.MyHolder target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_urgent = null;
    target.tv_pos_name = null;
    target.tv_salary = null;
    target.tv_place = null;
    target.civ_header = null;
    target.tv_name = null;
    target.tv_com_info = null;
    target.com_tag = null;
  }
}
