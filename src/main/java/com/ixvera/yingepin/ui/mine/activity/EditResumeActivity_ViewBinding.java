/*
 * Butter Knife view binding for EditResumeActivity. The constructor looks up five views under the
 * given root, stores them in the activity's fields, and sends clicks on the report icon to
 * target.setClick. unbind() clears those fields and detaches the listener. Binding must run after
 * the activity's layout is inflated, because each lookup is required and throws if the id is
 * absent.
 */
package com.ixvera.yingepin.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.yingepin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EditResumeActivity_ViewBinding implements Unbinder {
  private EditResumeActivity target;

  /**
   * Kept so unbind() can detach the click listener after the activity's own iv_report field has
   * already been nulled.
   */
  private View ivReportClickView;

  public EditResumeActivity_ViewBinding(EditResumeActivity target) {
    // Uses the window's decor view as the search root, so this constructor works only once the
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public EditResumeActivity_ViewBinding(final EditResumeActivity target, View source) {
    this.target = target;

    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    View view;
    // A single lookup serves as both the iv_report field and the click source, so the listener and
    // the field point at the same view.
    view = Utils.findRequiredView(source, R.id.iv_report, "field 'iv_report' and method 'setClick'");
    target.iv_report = Utils.castView(view, R.id.iv_report, "field 'iv_report'", ImageView.class);
    ivReportClickView = view;
    // DebouncingOnClickListener drops a repeated click fired before the previous one finishes, so
    // setClick is not run twice for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.rv_resume = Utils.findRequiredViewAsType(source, R.id.rv_resume, "field 'rv_resume'", RecyclerView.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EditResumeActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShare = null;
    target.iv_report = null;
    target.rv_resume = null;
    target.tv_nodata = null;
    target.sml = null;

    ivReportClickView.setOnClickListener(null);
    ivReportClickView = null;
  }
}
