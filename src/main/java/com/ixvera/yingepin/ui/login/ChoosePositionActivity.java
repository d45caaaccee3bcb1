/*
 * Lets the user pick a position from a three-level tree of industries, sub-industries and
 * positions fetched from the server, and returns the whole path to the caller. initData posts the
 * request. The callback stores the tree in dataList, fills the first list and preselects the first
 * industry's first sub-industry together with its positions. Tapping an industry opens the end
 * drawer with its sub-industries, and tapping a sub-industry swaps the third list to its
 * positions. Tapping a position finishes the screen with RESULT_CODE, and firstPos and secondBean
 * carry the current industry and sub-industry between the listeners.
 */
package com.ixvera.yingepin.ui.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.adapter.PositionAdapter;
import com.ixvera.yingepin.adapter.PositionSecondAdapter;
import com.ixvera.yingepin.adapter.PositionThirdAdapter;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.bean.IndustryListBean;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.utils.Util;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ChoosePositionActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv_second)
    RecyclerView rv_second;
    @BindView(R.id.rv_third)
    RecyclerView rv_third;
    @BindView(R.id.right_title)
    TextView right_title;
    @BindView(R.id.draw_layout)
    DrawerLayout draw_layout;

    private PositionAdapter myAdapter;
    private PositionSecondAdapter mySecondAdapter;
    private PositionThirdAdapter myThirdAdapter;

    /**
     * The sub-industry whose positions the third list shows. It is set together with each refill
     * of that list, so any position that can be tapped belongs to it. It is null until some
     * industry with children has been shown.
     */
    private IndustryListBean.ChildBeanX secondBean;

    /**
     * Industry tree from the server, indexed by list positions. Each successful response appends
     * to it.
     */
    private List<IndustryListBean> dataList = new ArrayList<>();
    String title = "";

    /**
     * The result code the caller receives when a position is picked.
     */
    public final static int RESULT_CODE = 1;
    public final static int REQUEST_CODE = 2;
    public final static int REQUEST_CODE02 = 3;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pos_choose;
    }

    @Override
    protected void initData() {
       getData();
    }

    /**
     * Posts a JSON request to the three-level endpoint, and the result arrives in baseCallBack.
     * Errors and failures are ignored, so nothing is shown.
     */
    private  void getData() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.INDUSTRY_THIRD_LEVEL)
                .post()
                .json()
                .build()
                .enqueue(ctx, baseCallBack);
    }

    @Override
    protected String getActTitle() {
        // The caller may pass a title extra. A missing or empty one falls back to the default
        // title.
        title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            return "选择职位类型";
        }
        return title;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    private BaseCallBack<String> baseCallBack = new BaseCallBack<String>() {
        @Override
        public void onSuccess(String data, String msg) {
            // Parses the data as a JSON array of industries. An empty result leaves every list as
            // it was.
            List<IndustryListBean> industries = JSONUtils.jsonString2Beans(data, IndustryListBean.class);

            if (Util.noEmpty(industries)) {
                dataList.addAll(industries);
                myAdapter.refreshList(dataList);
                // Preselects index 0, which matches the default firstPos of 0, so the second and
                // third lists are filled before any tap.
                initSecondData(0);
            }
        }

        @Override
        public void onError(int code, String msg) {

        }

        @Override
        public void onFailure(Call call, IOException e) {

        }
    };

    private int firstPos;

    /**
     * For the industry at position, resets its sub-industries' check flags, marks the first one,
     * shows them in the second list, makes the first one secondBean, and loads that sub-industry's
     * positions. An industry without sub-industries changes nothing, so every list and secondBean
     * stay as they were.
     */
    private void initSecondData(int position) {
        if (Util.noEmpty(dataList.get(position).getChild()) && dataList.get(position).getChild().size() > 0) {
            for (IndustryListBean.ChildBeanX childBeanX : dataList.get(position).getChild()) childBeanX.setCheck(false);
            dataList.get(position).getChild().get(0).setCheck(true);
            mySecondAdapter.refreshList(dataList.get(position).getChild());
            secondBean = dataList.get(position).getChild().get(0);
            // If the first child has no positions, the third list is emptied.
            if (Util.noEmpty(dataList.get(position).getChild().get(0).getChild())) {
                myThirdAdapter.refreshList(dataList.get(position).getChild().get(0).getChild());
            } else {
                myThirdAdapter.clear();
            }
        }
    }

    /**
     * Shows the positions of the sub-industry at position under the industry at firstPos, or
     * empties the third list when it has none. This depends on firstPos naming the industry whose
     * sub-industries fill the second list.
     */
    private void initThirdData(int position) {
        if (Util.noEmpty(dataList.get(firstPos).getChild().get(position).getChild())) {
            myThirdAdapter.refreshList(dataList.get(firstPos).getChild().get(position).getChild());
        } else {
            myThirdAdapter.clear();
        }
    }

    @Override
    protected void initAdapter() {
        // Creates all three adapters. They must exist before the response is handled, because
        // onSuccess and initSecondData refresh them.
        rv.setLayoutManager(new LinearLayoutManager(ctx));
        Util.addVertical(ctx, rv, R.color.color_EEEEEE, 0.5f);
        rv.setAdapter(myAdapter = new PositionAdapter(ctx));
        myAdapter.setOnItemClickListener(new MyOnItemClickListener());

        initSecondAdapter();
        initThirdAdapter();
    }

    /**
     * The third list holds the positions of secondBean; tapping one ends the screen.
     */
    private void initThirdAdapter() {
        rv_third.setLayoutManager(new LinearLayoutManager(ctx));
        rv_third.setAdapter(myThirdAdapter = new PositionThirdAdapter(ctx));
        myThirdAdapter.setOnItemClickListener(new ChildBeanOnItemClickListener());
    }

    private void initSecondAdapter() {
        rv_second.setLayoutManager(new LinearLayoutManager(ctx));
        rv_second.setAdapter(mySecondAdapter = new PositionSecondAdapter(ctx));
        mySecondAdapter.setOnItemClickListener(new ChildBeanXOnItemClickListener());
    }

    private class MyOnItemClickListener implements AFinalRecyclerViewAdapter.OnItemClickListener<IndustryListBean> {
        @Override
        public void onItemClick(View view, int position, IndustryListBean industryListBean) {
            draw_layout.openDrawer(GravityCompat.END);
            // An industry without sub-industries leaves firstPos on the one the drawer still shows.
            if (Util.noEmpty(industryListBean.getChild())) firstPos = position;
            initSecondData(position);
        }

        @Override
        public void onItemLongClick(View view, int position, IndustryListBean industryListBean) {

        }
    }

    private class ChildBeanXOnItemClickListener implements AFinalRecyclerViewAdapter.OnItemClickListener<IndustryListBean.ChildBeanX> {
        @Override
        public void onItemClick(View view, int position, IndustryListBean.ChildBeanX childBeanX) {
            // Makes the tapped sub-industry the only checked one under firstPos, redraws the
            // second list, and loads its positions. Example: tapping the second sub-industry sets
            // it as secondBean and calls initThirdData(1).
            secondBean = childBeanX;
            for (IndustryListBean.ChildBeanX sibling : dataList.get(firstPos).getChild()) {
                sibling.setCheck(false);
            }
            childBeanX.setCheck(true);
            mySecondAdapter.refreshList(dataList.get(firstPos).getChild());

            initThirdData(position);
        }

        @Override
        public void onItemLongClick(View view, int position, IndustryListBean.ChildBeanX childBeanX) {

        }
    }

    private class ChildBeanOnItemClickListener implements AFinalRecyclerViewAdapter.OnItemClickListener<IndustryListBean.ChildBeanX.ChildBean> {
        @Override
        public void onItemClick(View view, int position, IndustryListBean.ChildBeanX.ChildBean childBean) {
            Intent intent = new Intent();
            // secondBean is the sub-industry last marked, either by preselection or by a tap, and
            // the positions shown are its own.
            intent.putExtra("industry_first_id", dataList.get(firstPos).getId());
            intent.putExtra("industry_first_name", dataList.get(firstPos).getCategoryname());
            intent.putExtra("industry_id", secondBean.getId());
            intent.putExtra("industry_name", secondBean.getCategoryname());

            // The tapped position goes out as pos_id and pos_name, and the caller receives
            // RESULT_CODE rather than RESULT_OK.
            intent.putExtra("pos_id", childBean.getId());
            intent.putExtra("pos_name", childBean.getCategoryname());
            setResult(RESULT_CODE, intent);
            finish();
        }

        @Override
        public void onItemLongClick(View view, int position, IndustryListBean.ChildBeanX.ChildBean childBean) {

        }
    }
}
