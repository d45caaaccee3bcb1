/*
 * Binds the single riv field of an ImageCommonAdapter.MyHolder from its row view and nulls it on
 * unbind. findRequiredViewAsType throws if the riv id is missing or is not a RoundedImageView.
 */
package com.ixvera.yingepin.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.yingepin.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ImageCommonAdapter$MyHolder_ViewBinding implements Unbinder {
  private ImageCommonAdapter.MyHolder target;

  public ImageCommonAdapter$MyHolder_ViewBinding(ImageCommonAdapter.MyHolder target, View source) {
    this.target = target;

    target.riv = Utils.findRequiredViewAsType(source, R.id.riv, "field 'riv'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    ImageCommonAdapter.MyHolder target = this.target;
    // unbind may run only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv = null;
  }
}
