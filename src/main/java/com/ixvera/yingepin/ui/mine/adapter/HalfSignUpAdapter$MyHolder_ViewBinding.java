/*
 * Binds the eight TextView fields of the half-day sign-up row holder to views found by id in the
 * row, and nulls them again on unbind. Each lookup is required: a missing view, or one that is not
 * a TextView, throws with the field name in the message. The binding keeps the holder only until
 * unbind, and a second unbind throws because the target is already cleared.
 */
package com.ixvera.yingepin.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.yingepin.R;

public class HalfSignUpAdapter$MyHolder_ViewBinding implements Unbinder {
  private HalfSignUpAdapter.MyHolder target;

  public HalfSignUpAdapter$MyHolder_ViewBinding(HalfSignUpAdapter.MyHolder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_place = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tv_place'", TextView.class);
    target.tv_settle = Utils.findRequiredViewAsType(source, R.id.tv_settle, "field 'tv_settle'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tvSign, "field 'tvSign'", TextView.class);
    target.tvList = Utils.findRequiredViewAsType(source, R.id.tvList, "field 'tvList'", TextView.class);
    target.tv_term_date = Utils.findRequiredViewAsType(source, R.id.tv_term_date, "field 'tv_term_date'", TextView.class);
  }

  @Override
  public void unbind() {
    HalfSignUpAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_money = null;
    target.tv_place = null;
    target.tv_settle = null;
    target.tvAll = null;
    target.tvSign = null;
    target.tvList = null;
    target.tv_term_date = null;
  }
}
