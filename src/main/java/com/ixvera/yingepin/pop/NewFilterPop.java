/*
 * Shows a full-width popup holding a four-column grid of news categories; tapping one reports its
 * index and closes the popup. The grid and its adapter are created in initViewsAndEvents, and
 * setData fills that same adapter, so it depends on the base popup having run that hook first. The
 * listener from setOnclicks is read only at tap time, so it can be set at any point before a tap.
 */
package com.ixvera.yingepin.pop;

import android.app.Activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.commoncore.popup.BasPop;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.bean.NewsClassesBean;
import com.ixvera.yingepin.ui.news.adapter.NewsTabAdapter;

import java.util.List;

/**
 * 资讯全部分类的下拉，点一项即选中并关闭
 */
public class NewFilterPop extends BasPop<NewFilterPop, String> {
    RecyclerView rvClasses;
    private NewsTabAdapter adapter;
    private MyOnclick myOnclick;

    public NewFilterPop(Activity activity) {
        super(activity);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.pop_news_filter;
    }

    @Override
    protected boolean isContentWidthViewMatch() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        rvClasses = getContentView().findViewById(R.id.rvClasses);
        rvClasses.setLayoutManager(new GridLayoutManager(mContext, 4));
        adapter = new NewsTabAdapter();
        rvClasses.setAdapter(adapter);
        // The listener is optional: with none set, a tap still closes the popup. The value passed
        // on is the adapter position, so the caller maps it back to its own category list.
        adapter.setOnItemClickListener((a, view, position) -> {
            if (myOnclick != null) {
                myOnclick.chose(position);
            }
            dismiss();
        });
    }

    public void setData(List<NewsClassesBean> data) {
        adapter.addNewData(data);
    }

    public void setOnclicks(MyOnclick myOnclick) {
        this.myOnclick = myOnclick;
    }

    public interface MyOnclick {
        void chose(int position);
    }
}
