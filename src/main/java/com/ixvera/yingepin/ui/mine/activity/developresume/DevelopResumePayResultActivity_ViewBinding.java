/*
 * Binds five views of DevelopResumePayResultActivity (four TextViews and one ImageView) to its
 * fields by resource id, and clears them again in unbind. The one-argument constructor looks the
 * ids up under the activity window's decor view. The two-argument constructor looks them up under
 * any root view passed in. Utils.findRequiredViewAsType throws at construction if an id is absent
 * or the view has a different class.
 */
package com.ixvera.yingepin.ui.mine.activity.developresume;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.yingepin.R;

public class DevelopResumePayResultActivity_ViewBinding implements Unbinder {
  private DevelopResumePayResultActivity target;

  @UiThread
  public DevelopResumePayResultActivity_ViewBinding(DevelopResumePayResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevelopResumePayResultActivity_ViewBinding(DevelopResumePayResultActivity target,
      View source) {
    this.target = target;

    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tvWechat, "field 'tvWechat'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
    target.imgCode = Utils.findRequiredViewAsType(source, R.id.imgCode, "field 'imgCode'", ImageView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tvCopy, "field 'tvCopy'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this one, because it is the only place these five
   * fields are cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    DevelopResumePayResultActivity target = this.target;
    // target is nulled on the first call, so a second unbind finds null and throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWechat = null;
    target.tvTitle = null;
    target.tvSave = null;
    target.imgCode = null;
    target.tvCopy = null;
  }
}
