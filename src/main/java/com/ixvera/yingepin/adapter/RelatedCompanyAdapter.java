/*
 * Inherits every row behaviour from CompanyAdapter; the constructor only forwards the context.
 */
package com.ixvera.yingepin.adapter;

import android.content.Context;

/**
 * 搜索结果：相关公司（与推荐公司同一行样式）
 */
public class RelatedCompanyAdapter extends CompanyAdapter {

    public RelatedCompanyAdapter(Context context) {
        super(context);
    }
}
