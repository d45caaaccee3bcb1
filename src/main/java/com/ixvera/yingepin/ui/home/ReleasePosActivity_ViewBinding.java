/*
 * Binds the job-posting form of ReleasePosActivity: thirty-one activity fields receive their
 * views, and fourteen views forward clicks to the activity's setClick. The constructor first fills
 * the plain input and display fields, then handles the clickable views. Some clickable views have
 * a field and others are click sources only. unbind nulls every field and detaches every listener,
 * and it may run only once.
 */
package com.ixvera.yingepin.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.yingepin.R;
import com.ixvera.yingepin.utils.RangeBarView;

/**
 * Follows the same binding rules as the company-detail binding without the UiThread and CallSuper
 * annotations. It must be constructed after the layout exists, because every lookup runs at
 * construction time.
 */
public class ReleasePosActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind sees null and throws.
   */
  private ReleasePosActivity target;

  /**
   * Held only so unbind can detach this view's listener; the activity has no field for
   * ll_choose_pos_class.
   */
  private View llChoosePosClassView;

  /**
   * Same role for ll_choose_industry_second, which is a click source with no activity field.
   */
  private View llChooseIndustrySecondView;

  /**
   * The same view is also stored in target.tv_release; this copy is the one unbind uses to remove
   * the listener.
   */
  private View tvReleaseView;

  /**
   * Kept for ll_choose_deadline, a click source whose chosen value is shown in the separate
   * tv_choose_deadline field.
   */
  private View llChooseDeadlineView;

  /**
   * Also stored in target.tv_place_map; kept here for listener removal.
   */
  private View tvPlaceMapView;

  /**
   * Kept for ll_choose_week, whose value is displayed in tv_choose_week.
   */
  private View llChooseWeekView;

  private View llPosView;

  private View lyChoseTypeView;

  /**
   * tv_sex is both an activity field and a click source, and this copy is used only in unbind.
   */
  private View tvSexView;

  /**
   * ll_all_place and ll_half_place are two separate click sources, each with its own stored view.
   */
  private View llAllPlaceView;

  private View llHalfPlaceView;

  /**
   * Also stored in target.ll_pos_age; kept here for listener removal.
   */
  private View llPosAgeView;

  /**
   * Also stored in target.ll_all_edu; kept here for listener removal.
   */
  private View llAllEduView;

  /**
   * Last of the fourteen stored click views.
   */
  private View llExpView;

  /**
   * Uses the window's decor view as the root, so each id is looked up across the whole window and
   * the first match is bound.
   */
  public ReleasePosActivity_ViewBinding(ReleasePosActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReleasePosActivity_ViewBinding(final ReleasePosActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; it only needs to live until that view's field and
    // listener are set.
    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // absent or the view has another type, so a mismatched layout fails at bind time.
    target.edt_pos_name = Utils.findRequiredViewAsType(source, R.id.edt_pos_name, "field 'edt_pos_name'", EditText.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    target.ll_half = Utils.findRequiredViewAsType(source, R.id.ll_half, "field 'll_half'", LinearLayout.class);
    target.tv_pos = Utils.findRequiredViewAsType(source, R.id.tv_pos, "field 'tv_pos'", TextView.class);
    target.tv_industry_first = Utils.findRequiredViewAsType(source, R.id.tv_industry_first, "field 'tv_industry_first'", TextView.class);
    target.tv_industry_second = Utils.findRequiredViewAsType(source, R.id.tv_industry_second, "field 'tv_industry_second'", TextView.class);
    target.tv_place = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tv_place'", TextView.class);
    target.tv_half_place = Utils.findRequiredViewAsType(source, R.id.tv_half_place, "field 'tv_half_place'", TextView.class);
    target.tv_choose_deadline = Utils.findRequiredViewAsType(source, R.id.tv_choose_deadline, "field 'tv_choose_deadline'", TextView.class);
    target.tv_choose_week = Utils.findRequiredViewAsType(source, R.id.tv_choose_week, "field 'tv_choose_week'", TextView.class);
    target.edt_input_detailsAdd = Utils.findRequiredViewAsType(source, R.id.edt_input_detailsAdd, "field 'edt_input_detailsAdd'", EditText.class);
    target.edt_input_half_detailsAdd = Utils.findRequiredViewAsType(source, R.id.edt_input_half_detailsAdd, "field 'edt_input_half_detailsAdd'", EditText.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_edu = Utils.findRequiredViewAsType(source, R.id.tv_edu, "field 'tv_edu'", TextView.class);
    target.tv_exp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'tv_exp'", TextView.class);
    target.rv_fuli_tag = Utils.findRequiredViewAsType(source, R.id.rv_fuli_tag, "field 'rv_fuli_tag'", RecyclerView.class);
    target.edt_duty = Utils.findRequiredViewAsType(source, R.id.edt_duty, "field 'edt_duty'", EditText.class);
    target.edt_pos_rule = Utils.findRequiredViewAsType(source, R.id.edt_pos_rule, "field 'edt_pos_rule'", EditText.class);
    target.edt_content = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edt_content'", EditText.class);
    // RangeBarView is the app's own view type, and the cast fails if the layout puts another class
    // under view_range_bar.
    target.view_range_bar = Utils.findRequiredViewAsType(source, R.id.view_range_bar, "field 'view_range_bar'", RangeBarView.class);
    target.tv_salary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tv_salary'", TextView.class);
    target.edt_half_type = Utils.findRequiredViewAsType(source, R.id.edt_half_type, "field 'edt_half_type'", EditText.class);
    target.edt_salary = Utils.findRequiredViewAsType(source, R.id.edt_salary, "field 'edt_salary'", EditText.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    target.edt_num = Utils.findRequiredViewAsType(source, R.id.edt_num, "field 'edt_num'", EditText.class);
    // A click-only binding: the description names just the method, and nothing is written to the
    // activity.
    view = Utils.findRequiredView(source, R.id.ll_choose_pos_class, "method 'setClick'");
    llChoosePosClassView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before passing the view on. All
    // fourteen listeners call the same setClick, so it must branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_industry_second, "method 'setClick'");
    llChooseIndustrySecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // tv_release is cast to Button, so the layout element there must be a Button or a subclass.
    view = Utils.findRequiredView(source, R.id.tv_release, "field 'tv_release' and method 'setClick'");
    target.tv_release = Utils.castView(view, R.id.tv_release, "field 'tv_release'", Button.class);
    tvReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_deadline, "method 'setClick'");
    llChooseDeadlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // Bound as both field and listener; its field is nulled in unbind together with the plain
    // fields.
    view = Utils.findRequiredView(source, R.id.tv_place_map, "field 'tv_place_map' and method 'setClick'");
    target.tv_place_map = Utils.castView(view, R.id.tv_place_map, "field 'tv_place_map'", TextView.class);
    tvPlaceMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_week, "method 'setClick'");
    llChooseWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // ll_pos is click-only, while tv_pos holds its displayed text as a separate field.
    view = Utils.findRequiredView(source, R.id.ll_pos, "method 'setClick'");
    llPosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // lyChoseType is click-only; its value is shown in the separate tvType field.
    view = Utils.findRequiredView(source, R.id.lyChoseType, "method 'setClick'");
    lyChoseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // tv_sex is a TextView field that also serves as a click target.
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tv_sex' and method 'setClick'");
    target.tv_sex = Utils.castView(view, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    tvSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // ll_all_place and ll_half_place are bound separately, matching the separate tv_place and
    // tv_half_place display fields.
    view = Utils.findRequiredView(source, R.id.ll_all_place, "method 'setClick'");
    llAllPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_half_place, "method 'setClick'");
    llHalfPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // ll_pos_age and ll_all_edu are bound as LinearLayout fields while also forwarding clicks.
    view = Utils.findRequiredView(source, R.id.ll_pos_age, "field 'll_pos_age' and method 'setClick'");
    target.ll_pos_age = Utils.castView(view, R.id.ll_pos_age, "field 'll_pos_age'", LinearLayout.class);
    llPosAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_edu, "field 'll_all_edu' and method 'setClick'");
    target.ll_all_edu = Utils.castView(view, R.id.ll_all_edu, "field 'll_all_edu'", LinearLayout.class);
    llAllEduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // Last click source; ll_exp has no field, and its value is shown in tv_exp.
    view = Utils.findRequiredView(source, R.id.ll_exp, "method 'setClick'");
    llExpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
  }

  /**
   * Must run only once; the second call throws.
   */
  @Override
  public void unbind() {
    ReleasePosActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second or reentrant call fails at the check above.
    this.target = null;

    // The fields are nulled in a different order from the constructor; only completeness matters,
    // so every one of the thirty-one fields must appear here.
    target.edt_pos_name = null;
    target.tvType = null;
    target.ll_all = null;
    target.ll_half = null;
    target.tv_pos = null;
    target.tv_industry_first = null;
    target.tv_industry_second = null;
    target.tv_place = null;
    target.tv_half_place = null;
    target.tv_choose_deadline = null;
    target.tv_choose_week = null;
    target.tv_place_map = null;
    target.edt_input_detailsAdd = null;
    target.edt_input_half_detailsAdd = null;
    target.tv_age = null;
    target.ll_pos_age = null;
    target.ll_all_edu = null;
    target.tv_edu = null;
    target.tv_exp = null;
    target.rv_fuli_tag = null;
    target.edt_duty = null;
    target.edt_pos_rule = null;
    target.edt_content = null;
    target.view_range_bar = null;
    target.tv_salary = null;
    target.tv_release = null;
    target.edt_half_type = null;
    target.tv_sex = null;
    target.edt_salary = null;
    target.tv_unit = null;
    target.edt_num = null;

    // Removing each listener drops the anonymous object that holds target, so the views no longer
    // keep the activity alive.
    llChoosePosClassView.setOnClickListener(null);
    llChoosePosClassView = null;
    llChooseIndustrySecondView.setOnClickListener(null);
    llChooseIndustrySecondView = null;
    tvReleaseView.setOnClickListener(null);
    tvReleaseView = null;
    llChooseDeadlineView.setOnClickListener(null);
    llChooseDeadlineView = null;
    tvPlaceMapView.setOnClickListener(null);
    tvPlaceMapView = null;
    llChooseWeekView.setOnClickListener(null);
    llChooseWeekView = null;
    llPosView.setOnClickListener(null);
    llPosView = null;
    lyChoseTypeView.setOnClickListener(null);
    lyChoseTypeView = null;
    tvSexView.setOnClickListener(null);
    tvSexView = null;
    llAllPlaceView.setOnClickListener(null);
    llAllPlaceView = null;
    llHalfPlaceView.setOnClickListener(null);
    llHalfPlaceView = null;
    llPosAgeView.setOnClickListener(null);
    llPosAgeView = null;
    llAllEduView.setOnClickListener(null);
    llAllEduView = null;
    llExpView.setOnClickListener(null);
    // After this the binding holds no views and no target.
    llExpView = null;
  }
}
