/*
 * Wires the interview row's views into a holder's fields and later clears them. The constructor
 * looks up each view by id in the inflated row and casts it to the field's type. ButterKnife's
 * required lookup throws if the id is missing or the view has another type, and names the field in
 * the message. unbind nulls the same fields so the holder no longer references the row's views,
 * and it may run once per binding.
 */
package com.ixvera.yingepin.ui.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.yingepin.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CompanyMyInterViewAdapter$MyHolder_ViewBinding implements Unbinder {
  private CompanyMyInterViewAdapter.MyHolder target;

  public CompanyMyInterViewAdapter$MyHolder_ViewBinding(CompanyMyInterViewAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.imgHeader, "field 'imgHeader'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tv_pos = Utils.findRequiredViewAsType(source, R.id.tv_pos, "field 'tv_pos'", TextView.class);
    target.tv_salary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tv_salary'", TextView.class);
    target.ly_bottom = Utils.findRequiredViewAsType(source, R.id.ly_bottom, "field 'ly_bottom'", LinearLayout.class);
    target.tvNoPass = Utils.findRequiredViewAsType(source, R.id.tvNoPass, "field 'tvNoPass'", TextView.class);
    target.tvPass = Utils.findRequiredViewAsType(source, R.id.tvPass, "field 'tvPass'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyMyInterViewAdapter.MyHolder target = this.target;
    // A second unbind finds the target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call reaches the check above.
    this.target = null;

    target.tv_date = null;
    target.tv_status = null;
    target.imgHeader = null;
    target.tvName = null;
    target.tv_pos = null;
    target.tv_salary = null;
    target.ly_bottom = null;
    target.tvNoPass = null;
    target.tvPass = null;
  }
}
