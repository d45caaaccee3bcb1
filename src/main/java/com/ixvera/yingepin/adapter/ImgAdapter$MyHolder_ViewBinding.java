/*
 * Binds the riv field of an ImgAdapter.MyHolder from its row view and clears it on unbind. The
 * lookup throws if the riv id is absent or has another type.
 */
package com.ixvera.yingepin.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.yingepin.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ImgAdapter$MyHolder_ViewBinding implements Unbinder {
  private ImgAdapter.MyHolder target;

  public ImgAdapter$MyHolder_ViewBinding(ImgAdapter.MyHolder target, View source) {
    this.target = target;

    target.riv = Utils.findRequiredViewAsType(source, R.id.riv, "field 'riv'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    ImgAdapter.MyHolder target = this.target;
    // Once unbound, a further unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv = null;
  }
}
