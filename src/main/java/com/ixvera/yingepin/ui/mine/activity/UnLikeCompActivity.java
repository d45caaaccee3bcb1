/*
 * Reuses CollectComActivity's company list screen, changing only the title and the endpoint the
 * list is loaded from.
 */
package com.ixvera.yingepin.ui.mine.activity;

import com.ixvera.yingepin.api.NetUrlUtils;

/**
 * 屏蔽的公司：点开公司详情可取消屏蔽，回到本页时重新加载
 */
public class UnLikeCompActivity extends CollectComActivity {

    @Override
    protected String getActTitle() {
        return "屏蔽的公司";
    }

    @Override
    protected String listUrl() {
        return NetUrlUtils.BLACK_COMP_LIST;
    }
}
