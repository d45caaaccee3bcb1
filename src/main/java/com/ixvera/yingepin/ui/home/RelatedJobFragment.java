/*
 * Lists resumes inside the search results screen, loaded with RequestUtils.getAllResume and the
 * host activity's keyword, and shown through a HomeAdapter. Each time the fragment resumes, the
 * list reloads from page 1 into dataList. The same reload runs on pull-to-refresh and on
 * refresh(), which reads the keyword again first. Tapping a row opens ResumeDetailActivity with
 * the resume's id.
 */
package com.ixvera.yingepin.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.adapter.HomeAdapter;
import com.ixvera.yingepin.base.LazyBaseFragments;
import com.ixvera.yingepin.bean.ConfigSelectBean;
import com.ixvera.yingepin.bean.ResumeBean;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.RequestUtils;
import com.ixvera.yingepin.pop.SelectorPop;
import com.ixvera.yingepin.ui.mine.activity.ResumeDetailActivity;
import com.ixvera.yingepin.utils.Util;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class RelatedJobFragment extends LazyBaseFragments {

    @BindView(R.id.rv_recruit)
    RecyclerView rv_recruit;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.view)
    View view;

    private HomeAdapter myAdapter;
    /**
     * Holds the rows gathered so far; the whole list is handed to the adapter after every reply.
     */
    private List<ResumeBean> dataList = new ArrayList<>();
    private int page = 1;
    private String eduId = "";
    private String expId = "";
    private String key = "";
    private String cityId = "";
    private String uid = "";
    private String posId  = "";

    @Override
    public void initView() {
        // Casts the host to SearchResultActivity, so this fragment only works inside that
        // activity.
        key = ((SearchResultActivity)getActivity()).getKey();
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // page is reset and dataList cleared before the request, so the reply replaces the old
        // rows instead of adding to them.
        page = 1;
        dataList.clear();
        myAdapter.notifyDataSetChanged();
        getList();
    }

    private void getList() {
        // The arguments are positional, so their order has to match the parameters of
        // getAllResume.
        RequestUtils.getAllResume(ctx, "1", eduId, expId, key, page, cityId, uid, posId, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                refresh_layout.finishLoadMore();
                refresh_layout.finishRefresh();
                List<ResumeBean> list = JSONUtils.jsonString2Beans(data, ResumeBean.class);
                // A non-empty reply is appended. An empty reply shows the empty view on page 1,
                // and on any later page it marks that there is no more data.
                if (Util.noEmpty(list)) {
                    dataList.addAll(list);
                } else {
                    if (page == 1) {
                        myAdapter.showEmptyView(true);
                    } else {
                        refresh_layout.setNoMoreData(true);
                    }
                }
                // refreshList also runs on an empty reply, so a list cleared by onFragmentResume
                // shows as empty.
                myAdapter.refreshList(dataList);
            }

            @Override
            public void onError(int code, String msg) {
                refresh_layout.finishLoadMore();
                refresh_layout.finishRefresh();
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                refresh_layout.finishLoadMore();
                refresh_layout.finishRefresh();
            }
        });
    }


    @Override
    protected void initAdapter() {
        rv_recruit.setLayoutManager(new LinearLayoutManager(ctx));
        Util.addVertical(ctx, rv_recruit, R.color.gray_line, 5);
        rv_recruit.setAdapter(myAdapter = new HomeAdapter(ctx));
        myAdapter.setOnItemClickListener(new MyOnItemClickListener());
        // refresh() and a pull reload from page 1, as a resume does.
        refresh_layout.setOnRefreshListener(refreshLayout -> onFragmentResume());
    }

    /**
     * tv_selector is the only id handled; clicks from any other view are ignored.
     */
    @OnClick(R.id.tv_selector)
    public void setClick(View v) {
        switch (v.getId()) {
            case R.id.tv_selector:
                showSelectPop();
                break;
        }
    }

    private void showSelectPop() {
        SelectorPop pop = new SelectorPop(ctx, new SelectorPop.OnSelectListener() {
            @Override
            public void onClick(String city, String postype, ConfigSelectBean.QSExperienceBean.ListBeanXXXX workBean, ConfigSelectBean.QSEducationBean.ListBeanXXX educationBean, ConfigSelectBean.QSScaleBean.ListBeanXXXXX scaleBean) {
            }
        });
        pop.setAdjustInputMethod(true);
        pop.setAlignBackground(true);
        // The popup is shown anchored to the view bound from R.id.view.
        pop.showPopupWindow(view);
    }


    public void refresh() {
        // Reads the keyword again so that the reload started by autoRefresh searches for the
        // host's current term.
        key = ((SearchResultActivity)getActivity()).getKey();
        refresh_layout.autoRefresh();
    }

    @Override
    public int bindLayout() {
        return R.layout.frag_job_related;
    }

    @Override
    public void initData() {

    }

    private class MyOnItemClickListener implements AFinalRecyclerViewAdapter.OnItemClickListener {

        @Override
        public void onItemClick(View view, int position, Object item) {
            Bundle bundle = new Bundle();
            // The listener is raw-typed, so each item is cast to ResumeBean, and its id is passed
            // under "resume_id".
            bundle.putString("resume_id", ((ResumeBean) item).getId());
            MyApplication.openActivity(ctx, ResumeDetailActivity.class, bundle);
        }

        @Override
        public void onItemLongClick(View view, int position, Object item) {

        }
    }
}
