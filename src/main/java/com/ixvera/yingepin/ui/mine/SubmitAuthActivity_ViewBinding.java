/*
 * Binds SubmitAuthActivity's card number field, three ID image views and submit button, and wires
 * each of those four clickable views to the activity's setClick. The clickable views are also kept
 * in fields of this binding so unbind can remove their listeners after clearing the activity's
 * fields.
 */
package com.ixvera.yingepin.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.yingepin.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class SubmitAuthActivity_ViewBinding implements Unbinder {
  private SubmitAuthActivity target;

  /**
   * Kept only so unbind can detach the click listeners; the activity's own fields are cleared
   * separately.
   */
  private View ivFrontView;
  private View ivBackView;
  private View ivHoldView;
  private View btnSubmitView;

  public SubmitAuthActivity_ViewBinding(SubmitAuthActivity target) {
    // Uses the whole window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public SubmitAuthActivity_ViewBinding(SubmitAuthActivity target, View source) {
    this.target = target;

    target.edtCardCode = Utils.findRequiredViewAsType(source, R.id.edt_card_code, "field 'edtCardCode'", EditText.class);
    View view;
    // The view is found untyped first so the same reference serves for the cast, the stored field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.iv_front, "field 'ivFront' and method 'setClick'");
    target.ivFront = Utils.castView(view, R.id.iv_front, "field 'ivFront'", RoundedImageView.class);
    ivFrontView = view;
    // Butterknife's debouncing listener drops repeat clicks arriving in quick succession before
    // calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four listeners forward to setClick, which picks the action by the clicked view's id.
        target.setClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'setClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", RoundedImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hold, "field 'iv_hold' and method 'setClick'");
    target.iv_hold = Utils.castView(view, R.id.iv_hold, "field 'iv_hold'", RoundedImageView.class);
    ivHoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setClick(clicked);
      }
    });
    // The submit button gets both this debounce and the activity's own fast-double-click check.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'setClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SubmitAuthActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtCardCode = null;
    target.ivFront = null;
    target.ivBack = null;
    target.iv_hold = null;
    target.btnSubmit = null;

    // Removing each listener stops the views from holding callbacks that reach the activity; each
    // view field is then cleared.
    ivFrontView.setOnClickListener(null);
    ivFrontView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivHoldView.setOnClickListener(null);
    ivHoldView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
