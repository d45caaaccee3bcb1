/*
 * Binds each news category to a tab cell whose look depends only on the bean's check flag:
 * theme-colored text and a shown underline when checked, color_333 text and a hidden underline
 * otherwise.
 */
package com.ixvera.yingepin.ui.news.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.base.CommonQuickAdapter;
import com.ixvera.yingepin.bean.NewsClassesBean;

/**
 * 资讯分类条，选中的高亮并带下划线
 */
public class NewsTabAdapter extends CommonQuickAdapter<NewsClassesBean> {

    public NewsTabAdapter() {
        super(R.layout.item_news_tab);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewsClassesBean item) {
        holder.setText(R.id.tv_name, item.getName());
        holder.setTextColor(R.id.tv_name, ContextCompat.getColor(getContext(), item.isCheck() ? R.color.theme : R.color.color_333));
        holder.setVisible(R.id.view_line, item.isCheck());
    }
}
