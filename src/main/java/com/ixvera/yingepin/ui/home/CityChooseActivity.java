/*
 * Builds one flat list of cities from the bundled province data and hands the tapped city back to
 * the caller. initData parses the JSON text from Util.getJson into provinces and joins every
 * province's child list in order. It shows that list in a RecyclerView. On a tap, the city's name
 * goes under "city" and its id under "id" in a RESULT_OK intent, and the activity finishes.
 */
package com.ixvera.yingepin.ui.home;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.base.CommonQuickAdapter;
import com.ixvera.yingepin.bean.AreaBean;
import com.ixvera.yingepin.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市：返回 "city"（城市名）与 "id"（城市 id）
 */
public class CityChooseActivity extends BaseActivity {

    @Override
    protected String getActTitle() {
        return "选择城市";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_choose;
    }

    @Override
    protected void initData() {
        // Only the children of each province are kept, in province order. With two provinces of 3
        // and 2 cities the list has 5 rows, and row 3 is the first city of the second province.
        List<AreaBean.ChildBeanX> cities = new ArrayList<>();
        for (AreaBean province : JSONUtils.jsonString2Beans(Util.getJson(ctx), AreaBean.class)) {
            cities.addAll(province.getChild());
        }
        RecyclerView rv = findViewById(R.id.rv_city);
        rv.setLayoutManager(new LinearLayoutManager(ctx));
        CommonQuickAdapter<AreaBean.ChildBeanX> adapter = new CommonQuickAdapter<AreaBean.ChildBeanX>(R.layout.item_city_choose) {
            @Override
            protected void convert(BaseViewHolder holder, AreaBean.ChildBeanX item) {
                holder.setText(R.id.tv_city_name, item.getCategoryname());
            }
        };
        rv.setAdapter(adapter);
        adapter.addNewData(cities);
        // The listener reads from the same local list that was handed to addNewData, so position
        // has to keep matching that list's order.
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("city", cities.get(position).getCategoryname());
            intent.putExtra("id", cities.get(position).getId());
            setResult(RESULT_OK, intent);
            finish();
        });
    }
}
