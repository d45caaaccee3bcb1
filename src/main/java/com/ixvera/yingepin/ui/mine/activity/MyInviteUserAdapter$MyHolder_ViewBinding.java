/*
 * Binds the avatar, name and date views of an invite-list row holder by id, and nulls them again
 * in unbind. The constructor throws if any id is missing or has the wrong type, and unbind throws
 * if called a second time.
 */
package com.ixvera.yingepin.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.yingepin.R;

public class MyInviteUserAdapter$MyHolder_ViewBinding implements Unbinder {
  private MyInviteUserAdapter.MyHolder target;

  /**
   * ButterKnife.bind in MyHolder's constructor finds this class by name and runs this constructor
   * with the row view as the search root.
   */
  public MyInviteUserAdapter$MyHolder_ViewBinding(MyInviteUserAdapter.MyHolder target, View source) {
    this.target = target;

    target.civHeader = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civHeader'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    MyInviteUserAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civHeader = null;
    target.tvName = null;
    target.tvDate = null;
  }
}
