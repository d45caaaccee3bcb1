/*
 * Shows company-type options from the config bean as a plain list under the title set here. A tap
 * closes the popup and hands the bean at that row to the listener, while cancel only closes.
 */
package com.ixvera.yingepin.pop;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvera.yingepin.R;
import com.ixvera.yingepin.bean.ConfigSelectBean;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 选择企业性质，点一项即回传并关闭
 */
public class CompanyTypePop extends BasePopupWindow {

    public interface OnSelectListener {
        void onSelect(ConfigSelectBean.QSCompanyTypeBean.ListBean bean);
    }

    public CompanyTypePop(Context context, ConfigSelectBean.QSCompanyTypeBean data, OnSelectListener listener) {
        super(context);
        setContentView(createPopupById(R.layout.pop_option_list));
        ((TextView) findViewById(R.id.tv_title)).setText("企业性质");
        // If data or its list is null an empty list is used, so the ListView is simply empty.
        List<ConfigSelectBean.QSCompanyTypeBean.ListBean> list = data == null || data.getList() == null ? new ArrayList<>() : data.getList();
        List<String> names = new ArrayList<>();
        for (ConfigSelectBean.QSCompanyTypeBean.ListBean bean : list) {
            names.add(bean.getC_name());
        }
        ListView lv_option = findViewById(R.id.lv_option);
        lv_option.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        // Rows and list share order because names was filled from list, so position maps straight
        // to its bean.
        lv_option.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            if (listener != null) {
                listener.onSelect(list.get(position));
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }
}
