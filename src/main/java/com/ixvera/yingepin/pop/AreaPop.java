/*
 * Presents provinces, cities and districts as three linked single-choice lists and reports the
 * chosen positions, not ids, on confirm. The three index fields hold the current selection.
 * Picking a province rebuilds the city list at its first entry, which then rebuilds the district
 * list, so a lower column never points into a stale parent. setCurrentItem turns stored ids into
 * those indexes and uses the same rebuild path.
 */
package com.ixvera.yingepin.pop;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ixvera.yingepin.R;
import com.ixvera.yingepin.bean.AreaBean;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 省 / 市 / 区县三列选择，确定时回传三列的下标
 */
public class AreaPop extends BasePopupWindow {

    private Context context;
    private List<AreaBean> areaList;
    private ListView lv_province, lv_city, lv_district;
    /**
     * Positions in areaList, in that province's child list and in that city's child list; these
     * are what onSelect receives.
     */
    private int provinceIndex, cityIndex, districtIndex;

    public interface OnSelectListener {
        void onSelect(int provinceIndex, int cityIndex, int districtIndex);
    }

    public AreaPop(Context context, List<AreaBean> areaList, OnSelectListener listener) {
        super(context);
        this.context = context;
        this.areaList = areaList;
        setContentView(createPopupById(R.layout.pop_area));
        lv_province = findViewById(R.id.lv_province);
        lv_city = findViewById(R.id.lv_city);
        lv_district = findViewById(R.id.lv_district);
        List<String> names = new ArrayList<>();
        for (AreaBean bean : areaList) {
            names.add(bean.getCategoryname());
        }
        setItems(lv_province, names, 0);
        lv_province.setOnItemClickListener((parent, view, position, id) -> {
            provinceIndex = position;
            // A new province resets both city and district to their first entries.
            showCity(0, 0);
        });
        lv_city.setOnItemClickListener((parent, view, position, id) -> {
            cityIndex = position;
            // A new city resets the district to its first entry.
            showDistrict(0);
        });
        lv_district.setOnItemClickListener((parent, view, position, id) -> districtIndex = position);
        // Initial fill uses provinceIndex's default of 0, the first province.
        showCity(0, 0);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            // The popup is dismissed before the listener runs.
            dismiss();
            if (listener != null) {
                listener.onSelect(provinceIndex, cityIndex, districtIndex);
            }
        });
    }

    /**
     * 按 id 选中已有的省市区；找不到的一列停在第一项
     */
    public void setCurrentItem(String provinceId, String cityId, String districtId) {
        // The indexes default to 0, so an unmatched id leaves its column at the first entry.
        // Cities are searched only inside the matched province, and districts only inside the
        // matched city. For example, a province found at 2 with an unknown city id gives (2, 0,
        // 0).
        int p = 0, c = 0, d = 0;
        for (int i = 0; i < areaList.size(); i++) {
            if (areaList.get(i).getId().equals(provinceId)) {
                p = i;
                List<AreaBean.ChildBeanX> cities = children(areaList.get(i));
                for (int j = 0; j < cities.size(); j++) {
                    if (cities.get(j).getId().equals(cityId)) {
                        c = j;
                        List<AreaBean.ChildBeanX.ChildBean> districts = children(cities.get(j));
                        for (int k = 0; k < districts.size(); k++) {
                            if (districts.get(k).getId().equals(districtId)) {
                                d = k;
                            }
                        }
                    }
                }
            }
        }
        provinceIndex = p;
        lv_province.setItemChecked(p, true);
        lv_province.setSelection(p);
        // showCity sets cityIndex and districtIndex and rebuilds both lower lists from the chosen
        // province.
        showCity(c, d);
    }

    private void showCity(int city, int district) {
        List<String> names = new ArrayList<>();
        for (AreaBean.ChildBeanX bean : children(areaList.get(provinceIndex))) {
            names.add(bean.getCategoryname());
        }
        // A province with no cities falls back to index 0 so the district step reads a defined
        // value.
        cityIndex = names.isEmpty() ? 0 : city;
        setItems(lv_city, names, cityIndex);
        showDistrict(district);
    }

    private void showDistrict(int district) {
        List<String> names = new ArrayList<>();
        List<AreaBean.ChildBeanX> cities = children(areaList.get(provinceIndex));
        // The check covers a province with no cities, where cityIndex is 0 but there is nothing to
        // index.
        if (cityIndex < cities.size()) {
            for (AreaBean.ChildBeanX.ChildBean bean : children(cities.get(cityIndex))) {
                names.add(bean.getCategoryname());
            }
        }
        districtIndex = names.isEmpty() ? 0 : district;
        setItems(lv_district, names, districtIndex);
    }

    private void setItems(ListView listView, List<String> names, int checked) {
        // A fresh adapter on each call discards the previous list and its checked item.
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, names));
        if (!names.isEmpty()) {
            listView.setItemChecked(checked, true);
            listView.setSelection(checked);
        }
    }

    /**
     * A null child list is treated as empty, so callers can loop over it without a null check.
     */
    private static List<AreaBean.ChildBeanX> children(AreaBean bean) {
        return bean.getChild() == null ? new ArrayList<>() : bean.getChild();
    }

    private static List<AreaBean.ChildBeanX.ChildBean> children(AreaBean.ChildBeanX bean) {
        return bean.getChild() == null ? new ArrayList<>() : bean.getChild();
    }
}
