/*
 * Binds center_title of LogoutActivity and routes taps on tv_next to its click method. unbind
 * clears the field and detaches the listener. The view is looked up under the activity's decor
 * view unless a root is passed in, and a missing id throws at construction.
 */
package com.ixvera.yingepin.ui.mine.activity.logout;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.yingepin.R;

public class LogoutActivity_ViewBinding implements Unbinder {
  private LogoutActivity target;

  /**
   * Kept only so that unbind can remove the click listener it set.
   */
  private View tvNextView;

  @UiThread
  public LogoutActivity_ViewBinding(LogoutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoutActivity_ViewBinding(final LogoutActivity target, View source) {
    this.target = target;

    View view;
    target.center_title = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'center_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'click'");
    tvNextView = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so one tap opens one reason screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogoutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.center_title = null;

    // The listener captures target, so it is removed to stop the view from keeping the activity
    // reachable.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
