/*
 * Butter Knife view binding for EditWorkActivity, the work-posting form. The constructor resolves
 * every form view under the root view and assigns it to an activity field. It also routes clicks
 * from fourteen of those views to the single method target.setClick, which must tell them apart by
 * the clicked view. Every lookup is required, so a layout missing any of these ids fails at bind
 * time rather than later with a null field. unbind() reverses both steps. It nulls the activity
 * fields first, then detaches and forgets each listener view this class held.
 */
package com.ixvera.yingepin.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.yingepin.R;
import com.ixvera.yingepin.utils.RangeBarView;

public class EditWorkActivity_ViewBinding implements Unbinder {
  private EditWorkActivity target;

  /**
   * These fourteen fields exist only so unbind() can remove the click listeners. Seven of them
   * belong to views that never get an activity field at all.
   */
  private View tvSexView;

  private View llPosAgeView;

  private View llAllEduView;

  private View tvUnitView;

  private View tvReleaseView;

  private View tvPlaceMapView;

  private View llHalfPlaceView;

  private View llChoosePosClassView;

  private View llAllPlaceView;

  private View llExpView;

  private View llPosView;

  private View llChooseWeekView;

  private View llChooseDeadlineView;

  private View llChooseIndustrySecondView;

  public EditWorkActivity_ViewBinding(EditWorkActivity target) {
    // Searches from the window's decor view, so it needs setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it to call setClick.
   */
  public EditWorkActivity_ViewBinding(final EditWorkActivity target, View source) {
    this.target = target;

    View view;
    // The sex selector is both stored and made clickable. One lookup supplies both, and castView
    // checks that it really is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tv_sex' and method 'setClick'");
    target.tv_sex = Utils.castView(view, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    tvSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // Plain fields with no listener. Their text or visibility is driven by the activity, for
    // example switching between the ll_all and ll_half sections.
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    target.ll_half = Utils.findRequiredViewAsType(source, R.id.ll_half, "field 'll_half'", LinearLayout.class);
    target.tv_industry_first = Utils.findRequiredViewAsType(source, R.id.tv_industry_first, "field 'tv_industry_first'", TextView.class);
    target.tv_industry_second = Utils.findRequiredViewAsType(source, R.id.tv_industry_second, "field 'tv_industry_second'", TextView.class);
    target.tv_place = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tv_place'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    // The age row is clickable as a whole. The separate tv_age above shows the value, so tapping
    // anywhere on the row reaches setClick.
    view = Utils.findRequiredView(source, R.id.ll_pos_age, "field 'll_pos_age' and method 'setClick'");
    target.ll_pos_age = Utils.castView(view, R.id.ll_pos_age, "field 'll_pos_age'", LinearLayout.class);
    llPosAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.tv_edu = Utils.findRequiredViewAsType(source, R.id.tv_edu, "field 'tv_edu'", TextView.class);
    // The education row follows the same pattern: the row container takes the click and tv_edu
    // holds the displayed text.
    view = Utils.findRequiredView(source, R.id.ll_all_edu, "field 'll_all_edu' and method 'setClick'");
    target.ll_all_edu = Utils.castView(view, R.id.ll_all_edu, "field 'll_all_edu'", LinearLayout.class);
    llAllEduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.tv_exp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'tv_exp'", TextView.class);
    target.tv_salary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tv_salary'", TextView.class);
    // The salary range bar is a project widget from the utils package. findRequiredViewAsType
    // fails if the layout element is not that class.
    target.view_range_bar = Utils.findRequiredViewAsType(source, R.id.view_range_bar, "field 'view_range_bar'", RangeBarView.class);
    target.edt_duty = Utils.findRequiredViewAsType(source, R.id.edt_duty, "field 'edt_duty'", EditText.class);
    target.edt_pos_rule = Utils.findRequiredViewAsType(source, R.id.edt_pos_rule, "field 'edt_pos_rule'", EditText.class);
    target.edt_pos_name = Utils.findRequiredViewAsType(source, R.id.edt_pos_name, "field 'edt_pos_name'", EditText.class);
    target.edt_half_type = Utils.findRequiredViewAsType(source, R.id.edt_half_type, "field 'edt_half_type'", EditText.class);
    target.tv_pos = Utils.findRequiredViewAsType(source, R.id.tv_pos, "field 'tv_pos'", TextView.class);
    target.tv_choose_week = Utils.findRequiredViewAsType(source, R.id.tv_choose_week, "field 'tv_choose_week'", TextView.class);
    target.tv_choose_deadline = Utils.findRequiredViewAsType(source, R.id.tv_choose_deadline, "field 'tv_choose_deadline'", TextView.class);
    target.edt_salary = Utils.findRequiredViewAsType(source, R.id.edt_salary, "field 'edt_salary'", EditText.class);
    target.edt_num = Utils.findRequiredViewAsType(source, R.id.edt_num, "field 'edt_num'", EditText.class);
    // The unit text is clickable so the activity can open a chooser for it.
    view = Utils.findRequiredView(source, R.id.tv_unit, "field 'tv_unit' and method 'setClick'");
    target.tv_unit = Utils.castView(view, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    tvUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.tv_half_place = Utils.findRequiredViewAsType(source, R.id.tv_half_place, "field 'tv_half_place'", TextView.class);
    target.edt_content = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edt_content'", EditText.class);
    // Although the id and field name start with tv_, the element is cast as a Button. The layout
    // must therefore declare a Button or a subclass, or binding throws.
    view = Utils.findRequiredView(source, R.id.tv_release, "field 'tv_release' and method 'setClick'");
    target.tv_release = Utils.castView(view, R.id.tv_release, "field 'tv_release'", Button.class);
    tvReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // The map link beside the address is clickable, while the typed address goes into
    // edt_input_detailsAdd.
    view = Utils.findRequiredView(source, R.id.tv_place_map, "field 'tv_place_map' and method 'setClick'");
    target.tv_place_map = Utils.castView(view, R.id.tv_place_map, "field 'tv_place_map'", TextView.class);
    tvPlaceMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    // The half-day place row is clickable. Its chosen value appears in tv_half_place, and any
    // extra detail goes into edt_input_half_detailsAdd.
    view = Utils.findRequiredView(source, R.id.ll_half_place, "field 'll_half_place' and method 'setClick'");
    target.ll_half_place = Utils.castView(view, R.id.ll_half_place, "field 'll_half_place'", LinearLayout.class);
    llHalfPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.edt_input_detailsAdd = Utils.findRequiredViewAsType(source, R.id.edt_input_detailsAdd, "field 'edt_input_detailsAdd'", EditText.class);
    target.edt_input_half_detailsAdd = Utils.findRequiredViewAsType(source, R.id.edt_input_half_detailsAdd, "field 'edt_input_half_detailsAdd'", EditText.class);
    // From here on, views are bound only for clicks. The description string says "method" only,
    // and nothing is written into the activity. The activity reaches them solely through the View
    // passed to setClick.
    view = Utils.findRequiredView(source, R.id.ll_choose_pos_class, "method 'setClick'");
    llChoosePosClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // Clicks on the full place row. tv_place, bound earlier, shows the result.
    view = Utils.findRequiredView(source, R.id.ll_all_place, "method 'setClick'");
    llAllPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // Clicks on the experience row. tv_exp shows the choice.
    view = Utils.findRequiredView(source, R.id.ll_exp, "method 'setClick'");
    llExpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // Clicks on the position row. tv_pos shows the choice.
    view = Utils.findRequiredView(source, R.id.ll_pos, "method 'setClick'");
    llPosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // Clicks on the week chooser. tv_choose_week shows the result.
    view = Utils.findRequiredView(source, R.id.ll_choose_week, "method 'setClick'");
    llChooseWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // Clicks on the deadline chooser. tv_choose_deadline shows the result.
    view = Utils.findRequiredView(source, R.id.ll_choose_deadline, "method 'setClick'");
    llChooseDeadlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // Clicks on the second industry level. tv_industry_second shows the result.
    view = Utils.findRequiredView(source, R.id.ll_choose_industry_second, "method 'setClick'");
    llChooseIndustrySecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditWorkActivity target = this.target;
    // Guards against double unbinding. Clearing this.target before touching the fields makes any
    // later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field bound in the constructor lets the views be collected with the window
    // even if the activity object lives on.
    target.tv_sex = null;
    target.ll_all = null;
    target.ll_half = null;
    target.tv_industry_first = null;
    target.tv_industry_second = null;
    target.tv_place = null;
    target.tv_age = null;
    target.ll_pos_age = null;
    target.tv_edu = null;
    target.ll_all_edu = null;
    target.tv_exp = null;
    target.tv_salary = null;
    target.view_range_bar = null;
    target.edt_duty = null;
    target.edt_pos_rule = null;
    target.edt_pos_name = null;
    target.edt_half_type = null;
    target.tv_pos = null;
    target.tv_choose_week = null;
    target.tv_choose_deadline = null;
    target.edt_salary = null;
    target.edt_num = null;
    target.tv_unit = null;
    target.tv_half_place = null;
    target.edt_content = null;
    target.tv_release = null;
    target.tv_place_map = null;
    target.tvType = null;
    target.ll_half_place = null;
    target.edt_input_detailsAdd = null;
    target.edt_input_half_detailsAdd = null;

    // Each listener holds target through its captured variable. Setting it to null breaks that
    // link from the view back to the activity, and nulling the holder field drops this binding's
    // own reference.
    tvSexView.setOnClickListener(null);
    tvSexView = null;
    llPosAgeView.setOnClickListener(null);
    llPosAgeView = null;
    llAllEduView.setOnClickListener(null);
    llAllEduView = null;
    tvUnitView.setOnClickListener(null);
    tvUnitView = null;
    tvReleaseView.setOnClickListener(null);
    tvReleaseView = null;
    tvPlaceMapView.setOnClickListener(null);
    tvPlaceMapView = null;
    llHalfPlaceView.setOnClickListener(null);
    llHalfPlaceView = null;
    llChoosePosClassView.setOnClickListener(null);
    llChoosePosClassView = null;
    llAllPlaceView.setOnClickListener(null);
    llAllPlaceView = null;
    llExpView.setOnClickListener(null);
    llExpView = null;
    llPosView.setOnClickListener(null);
    llPosView = null;
    llChooseWeekView.setOnClickListener(null);
    llChooseWeekView = null;
    llChooseDeadlineView.setOnClickListener(null);
    llChooseDeadlineView = null;
    llChooseIndustrySecondView.setOnClickListener(null);
    llChooseIndustrySecondView = null;
  }
}
