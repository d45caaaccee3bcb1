/*
 * Connects the view fields of a HunterHomeAdapter.MyHolder to the views in its row layout, and
 * clears them again on unbind. The constructor finds each id under the source view and casts it to
 * the field's type. unbind nulls the same seven fields and detaches the holder, and it may run
 * only once.
 */
package com.ixvera.yingepin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.yingepin.R;
import com.ixvera.yingepin.utils.flowlayout.TagFlowLayout;

public class HunterHomeAdapter$MyHolder_ViewBinding implements Unbinder {
  private HunterHomeAdapter.MyHolder target;

  public HunterHomeAdapter$MyHolder_ViewBinding(HunterHomeAdapter.MyHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or the view has another class. So the
    // inflated layout must contain all seven views, tvCompanyTag included.
    target.tv_pos_name = Utils.findRequiredViewAsType(source, R.id.tv_pos_name, "field 'tv_pos_name'", TextView.class);
    target.tv_salary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tv_salary'", TextView.class);
    target.tv_place = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tv_place'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tvCompanyTag = Utils.findRequiredViewAsType(source, R.id.tvCompanyTag, "field 'tvCompanyTag'", TextView.class);
    // iv_header is bound as a plain ImageView here, while the detail adapter binds the same id as
    // a CircleImageView.
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
    target.com_tag = Utils.findRequiredViewAsType(source, R.id.com_tag, "field 'com_tag'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    HunterHomeAdapter.MyHolder target = this.target;
    // A repeated unbind throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pos_name = null;
    target.tv_salary = null;
    target.tv_place = null;
    target.tv_name = null;
    target.tvCompanyTag = null;
    target.iv_header = null;
    target.com_tag = null;
  }
}
