/*
 * Shows three spinners for experience, education and scale options taken from the app-wide config,
 * and on confirm passes the selected option objects to the listener. Each option list is kept next
 * to its spinner so that pick can turn a spinner position back into the option it labels. The city
 * and position-type arguments of the callback are passed as empty strings here.
 */
package com.ixvera.yingepin.pop;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.bean.ConfigSelectBean;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 简历筛选：经验、学历、规模（配置里的选项），确定时回传所选项
 */
public class SelectorPop extends BasePopupWindow {

    public SelectorPop(Context context, OnSelectListener listener) {
        super(context);
        setContentView(createPopupById(R.layout.pop_selector));
        ConfigSelectBean config = ((MyApplication) MyApplication.getContext()).getConfigBean();
        // Without a loaded config, each list is empty, so its spinner shows nothing and pick
        // returns null for it.
        List<ConfigSelectBean.QSExperienceBean.ListBeanXXXX> exps = config == null ? new ArrayList<>() : config.getQS_experience().getList();
        List<ConfigSelectBean.QSEducationBean.ListBeanXXX> edus = config == null ? new ArrayList<>() : config.getQS_education().getList();
        List<ConfigSelectBean.QSScaleBean.ListBeanXXXXX> scales = config == null ? new ArrayList<>() : config.getQS_scale().getList();
        Spinner spExp = fill(R.id.sp_exp, exps);
        Spinner spEdu = fill(R.id.sp_edu, edus);
        Spinner spScale = fill(R.id.sp_scale, scales);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // The three chosen options are read only at confirm time, so spinner changes made
            // before then are all reflected.
            listener.onClick("", "", pick(exps, spExp), pick(edus, spEdu), pick(scales, spScale));
            dismiss();
        });
    }

    /**
     * Fills the spinner with each option's display name in list order, so spinner position i
     * labels list element i. Returns the spinner so its selection can be read on confirm.
     */
    private Spinner fill(int id, List<? extends ConfigSelectBean.Option> list) {
        List<String> names = new ArrayList<>();
        for (ConfigSelectBean.Option o : list) {
            names.add(o.getC_name());
        }
        Spinner spinner = findViewById(id);
        spinner.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, names));
        return spinner;
    }

    /**
     * An empty list yields null instead of an index lookup. Otherwise the spinner's selected
     * position indexes the same list its labels came from; for example, position 2 returns the
     * third option.
     */
    private static <T> T pick(List<T> list, Spinner spinner) {
        return list.isEmpty() ? null : list.get(spinner.getSelectedItemPosition());
    }

    public interface OnSelectListener {
        void onClick(String city, String postype, ConfigSelectBean.QSExperienceBean.ListBeanXXXX workBean,
                     ConfigSelectBean.QSEducationBean.ListBeanXXX educationBean, ConfigSelectBean.QSScaleBean.ListBeanXXXXX scaleBean);
    }
}
