/*
 * Connects HunterHomeFragment to its inflated layout. The constructor finds every view field by id
 * and casts it to its declared type. It also attaches a debounced click listener to thirteen of
 * these views, and all of them forward to the fragment's single onClick(View), which receives the
 * clicked view so it can tell them apart. Each clickable view is also kept in a private field here
 * so unbind can detach its listener. The constructor needs an already inflated layout. unbind may
 * run only once, and after it the fragment's view fields are null.
 */
package com.ixvera.yingepin.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.yingepin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HunterHomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private HunterHomeFragment target;

  /**
   * Kept only so unbind can remove the listener from this view. Each of the other ClickView fields
   * below does the same for its own view.
   */
  private View tvSearchClickView;

  private View lyLocationClickView;

  private View lyZoneClickView;

  private View imgCopmOneClickView;

  private View imgCopmTwoClickView;

  private View imgCopmThreeClickView;

  private View imgCopmFourClickView;

  private View imgClearIntentClickView;

  private View lyRecClickView;

  private View lyNewClickView;

  private View lyFliterClickView;

  private View tvMoreClickView;

  private View rlAddClickView;

  public HunterHomeFragment_ViewBinding(final HunterHomeFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view. Each view is found once, cast into the
    // fragment field, remembered in a ClickView field, and then given a listener.
    View view;
    target.tv_area_selector = Utils.findRequiredViewAsType(source, R.id.tv_area_selector, "field 'tv_area_selector'", TextView.class);
    target.tv_selector = Utils.findRequiredViewAsType(source, R.id.tv_selector, "field 'tv_selector'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    // Uses findRequiredView rather than findRequiredViewAsType because the raw View is needed for
    // both the cast and the listener. The description string goes into the exception message if
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchClickView = view;
    // After a handled click, DebouncingOnClickListener drops further clicks until the main thread
    // re-enables it, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is a final parameter captured by the listener. The listener keeps calling this
        // fragment even after unbind sets this.target to null, which is why unbind must also clear
        // the listeners.
        target.onClick(v);
      }
    });
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
    target.rv_halfContent = Utils.findRequiredViewAsType(source, R.id.rv_halfContent, "field 'rv_halfContent'", RecyclerView.class);
    // The field name differs from the layout id (sml), so renaming either one means changing this
    // lookup.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sml, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.lyLocation, "field 'lyLocation' and method 'onClick'");
    target.lyLocation = Utils.castView(view, R.id.lyLocation, "field 'lyLocation'", LinearLayout.class);
    lyLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lyAllDayFilter = Utils.findRequiredViewAsType(source, R.id.lyAllDayFilter, "field 'lyAllDayFilter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lyZone, "field 'lyZone' and method 'onClick'");
    target.lyZone = Utils.castView(view, R.id.lyZone, "field 'lyZone'", LinearLayout.class);
    lyZoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The cast accepts the Banner class or any subclass of it. A layout view of any other class
    // makes the constructor throw.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.lyComp = Utils.findRequiredViewAsType(source, R.id.lyComp, "field 'lyComp'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_copmOne, "field 'img_copmOne' and method 'onClick'");
    target.img_copmOne = Utils.castView(view, R.id.img_copmOne, "field 'img_copmOne'", ImageView.class);
    imgCopmOneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_copmTwo, "field 'img_copmTwo' and method 'onClick'");
    target.img_copmTwo = Utils.castView(view, R.id.img_copmTwo, "field 'img_copmTwo'", ImageView.class);
    imgCopmTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // lyImgThree sits between the second and third image lookups but gets no listener. It is only
    // stored for the fragment to use.
    target.lyImgThree = Utils.findRequiredViewAsType(source, R.id.lyImgThree, "field 'lyImgThree'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_copmThree, "field 'img_copmThree' and method 'onClick'");
    target.img_copmThree = Utils.castView(view, R.id.img_copmThree, "field 'img_copmThree'", ImageView.class);
    imgCopmThreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_copmFour, "field 'img_copmFour' and method 'onClick'");
    target.img_copmFour = Utils.castView(view, R.id.img_copmFour, "field 'img_copmFour'", ImageView.class);
    imgCopmFourClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // imgClearIntent is wired the same way as the other clickable views, so onClick must handle
    // its id as well.
    view = Utils.findRequiredView(source, R.id.imgClearIntent, "field 'imgClearIntent' and method 'onClick'");
    target.imgClearIntent = Utils.castView(view, R.id.imgClearIntent, "field 'imgClearIntent'", ImageView.class);
    imgClearIntentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyRec, "field 'lyRec' and method 'onClick'");
    target.lyRec = Utils.castView(view, R.id.lyRec, "field 'lyRec'", LinearLayout.class);
    lyRecClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
    // tvRecommend and viewRecommend are bound next to lyRec, as tvNew and viewNew are next to
    // lyNew. Only the ly containers receive clicks.
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tvRecommend, "field 'tvRecommend'", TextView.class);
    // viewRecommend is declared as a plain View, so no cast or type check is done on it.
    target.viewRecommend = Utils.findRequiredView(source, R.id.viewRecommend, "field 'viewRecommend'");
    view = Utils.findRequiredView(source, R.id.lyNew, "field 'lyNew' and method 'onClick'");
    target.lyNew = Utils.castView(view, R.id.lyNew, "field 'lyNew'", LinearLayout.class);
    lyNewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tvNew, "field 'tvNew'", TextView.class);
    target.viewNew = Utils.findRequiredView(source, R.id.viewNew, "field 'viewNew'");
    view = Utils.findRequiredView(source, R.id.lyFliter, "field 'lyFliter' and method 'onClick'");
    target.lyFliter = Utils.castView(view, R.id.lyFliter, "field 'lyFliter'", LinearLayout.class);
    lyFliterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", TextView.class);
    tvMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Four RelativeLayout and TextView pairs are bound here without listeners. Of the
    // RelativeLayouts, only rlAdd gets a click handler.
    target.rlFrist = Utils.findRequiredViewAsType(source, R.id.rlFrist, "field 'rlFrist'", RelativeLayout.class);
    target.tvFirtstname = Utils.findRequiredViewAsType(source, R.id.tvFirtstname, "field 'tvFirtstname'", TextView.class);
    target.rlSecond = Utils.findRequiredViewAsType(source, R.id.rlSecond, "field 'rlSecond'", RelativeLayout.class);
    target.tvSecondtname = Utils.findRequiredViewAsType(source, R.id.tvSecondtname, "field 'tvSecondtname'", TextView.class);
    target.rlThree = Utils.findRequiredViewAsType(source, R.id.rlThree, "field 'rlThree'", RelativeLayout.class);
    target.tvThreetname = Utils.findRequiredViewAsType(source, R.id.tvThreetname, "field 'tvThreetname'", TextView.class);
    target.rlFour = Utils.findRequiredViewAsType(source, R.id.rlFour, "field 'rlFour'", RelativeLayout.class);
    target.tvFourtname = Utils.findRequiredViewAsType(source, R.id.tvFourtname, "field 'tvFourtname'", TextView.class);
    target.tvExcpect = Utils.findRequiredViewAsType(source, R.id.tvExcpect, "field 'tvExcpect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlAdd, "field 'rlAdd' and method 'onClick'");
    target.rlAdd = Utils.castView(view, R.id.rlAdd, "field 'rlAdd'", RelativeLayout.class);
    rlAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lyExpect = Utils.findRequiredViewAsType(source, R.id.lyExpect, "field 'lyExpect'", LinearLayout.class);
    // This is the last lookup. If any earlier lookup threw, the fragment keeps only the fields set
    // before the failure, and no binder exists to clear them.
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    HunterHomeFragment target = this.target;
    // Throwing here makes a double unbind an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the guard above fails on any later call, even if this call
    // is interrupted.
    this.target = null;

    // Drops the fragment's references to the layout's views. Fragment code that reads any of these
    // fields after unbind gets null.
    target.tv_area_selector = null;
    target.tv_selector = null;
    target.tvArea = null;
    target.tvSearch = null;
    target.tv_nodata = null;
    target.rv_content = null;
    target.rv_halfContent = null;
    target.refreshLayout = null;
    target.lyLocation = null;
    target.lyAllDayFilter = null;
    target.lyZone = null;
    target.banner = null;
    target.lyComp = null;
    target.img_copmOne = null;
    target.img_copmTwo = null;
    target.lyImgThree = null;
    target.img_copmThree = null;
    target.img_copmFour = null;
    target.imgClearIntent = null;
    target.lyRec = null;
    target.top = null;
    target.tvRecommend = null;
    target.viewRecommend = null;
    target.lyNew = null;
    target.tvNew = null;
    target.viewNew = null;
    target.lyFliter = null;
    target.tvMore = null;
    target.rlFrist = null;
    target.tvFirtstname = null;
    target.rlSecond = null;
    target.tvSecondtname = null;
    target.rlThree = null;
    target.tvThreetname = null;
    target.rlFour = null;
    target.tvFourtname = null;
    target.tvExcpect = null;
    target.rlAdd = null;
    target.lyExpect = null;
    target.scroll = null;

    // Each listener captured the fragment, so without this a view that outlives the binding could
    // still call onClick. These calls rely on the constructor having finished, because a ClickView
    // field that was never set would be null here.
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
    lyLocationClickView.setOnClickListener(null);
    lyLocationClickView = null;
    lyZoneClickView.setOnClickListener(null);
    lyZoneClickView = null;
    imgCopmOneClickView.setOnClickListener(null);
    imgCopmOneClickView = null;
    imgCopmTwoClickView.setOnClickListener(null);
    imgCopmTwoClickView = null;
    imgCopmThreeClickView.setOnClickListener(null);
    imgCopmThreeClickView = null;
    imgCopmFourClickView.setOnClickListener(null);
    imgCopmFourClickView = null;
    imgClearIntentClickView.setOnClickListener(null);
    imgClearIntentClickView = null;
    lyRecClickView.setOnClickListener(null);
    lyRecClickView = null;
    lyNewClickView.setOnClickListener(null);
    lyNewClickView = null;
    lyFliterClickView.setOnClickListener(null);
    lyFliterClickView = null;
    tvMoreClickView.setOnClickListener(null);
    tvMoreClickView = null;
    // This is the last listener removed. Any clickable view added in the constructor needs a
    // matching setOnClickListener(null) and field reset here.
    rlAddClickView.setOnClickListener(null);
    rlAddClickView = null;
  }
}
