/*
 * Links each annotated field of ReportActivity to its view in the layout and clears those links
 * again. Each lookup uses a required find that fails at once if the id is missing or the view has
 * the wrong type. The submit button and the right title both send their clicks to onViewClicked
 * through a debouncing listener. The two clickable views are kept so that unbind can remove their
 * listeners. After unbind, every bound field is null, and a second call throws.
 */
package com.ixvera.yingepin.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.yingepin.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  private View btnSubmitClickView;

  private View rightTitleClickView;

  public ReportActivity_ViewBinding(ReportActivity target) {
    // Uses the activity's whole window decor view as the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.edtDuty = Utils.findRequiredViewAsType(source, R.id.edt_duty, "field 'edtDuty'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    // Kept so unbind can detach the listener later, after the target's field has been nulled.
    btnSubmitClickView = view;
    // The debouncing listener ignores clicks that arrive before the one just handled has been
    // reset, which stops a double tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvReportDetails = Utils.findRequiredViewAsType(source, R.id.tv_report_details, "field 'tvReportDetails'", TextView.class);
    target.rvReason = Utils.findRequiredViewAsType(source, R.id.rvReason, "field 'rvReason'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.right_title, "field 'right_title' and method 'onViewClicked'");
    target.right_title = Utils.castView(view, R.id.right_title, "field 'right_title'", TextView.class);
    rightTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_images = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rv_images'", RecyclerView.class);
    target.ViewLine = Utils.findRequiredView(source, R.id.ViewLine, "field 'ViewLine'");
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.edt_feedback = Utils.findRequiredViewAsType(source, R.id.edt_feedback, "field 'edt_feedback'", EditText.class);
    target.tvPicTitle = Utils.findRequiredViewAsType(source, R.id.tvPicTitle, "field 'tvPicTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    // A second unbind fails instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReason = null;
    target.edtDuty = null;
    target.btnSubmit = null;
    target.viewLine = null;
    target.tvReportDetails = null;
    target.rvReason = null;
    target.right_title = null;
    target.rv_images = null;
    target.ViewLine = null;
    target.tvTips = null;
    target.edt_feedback = null;
    target.tvPicTitle = null;

    // Detaching the listeners stops a late click from calling onViewClicked on a target whose
    // fields are now null.
    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;
    rightTitleClickView.setOnClickListener(null);
    rightTitleClickView = null;
  }
}
