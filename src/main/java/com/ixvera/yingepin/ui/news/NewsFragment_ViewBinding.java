/*
 * Fills NewsFragment's annotated view fields from its inflated layout and clears them again. The
 * constructor finds each view by id and passes the field name for the error report if a view is
 * missing or of the wrong type. unbind sets every field to null.
 */
package com.ixvera.yingepin.ui.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.yingepin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tvNodata, "field 'tvNodata'", TextView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.imgType, "field 'imgType'", ImageView.class);
    target.rvTab = Utils.findRequiredViewAsType(source, R.id.rvTab, "field 'rvTab'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    // Because target is cleared below, a second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNodata = null;
    target.edtSearch = null;
    target.banner = null;
    target.rvNews = null;
    target.refreshLayout = null;
    target.imgType = null;
    target.rvTab = null;
  }
}
