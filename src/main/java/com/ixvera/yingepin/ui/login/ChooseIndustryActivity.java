/*
 * Lets the user pick a sub-industry from the top two levels of an industry tree fetched from the
 * server, and hands that pick back to the caller. initData posts the request. The callback stores
 * the industries in dataList, fills the left list and preselects the first industry's first child.
 * Tapping an industry opens the end drawer with its children, and tapping a child marks it. The
 * save title returns the marked child's id and name with RESULT_OK. secondBean and firstPos are
 * the shared state that link these steps.
 */
package com.ixvera.yingepin.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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

public class ChooseIndustryActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv_second)
    RecyclerView rv_second;
    @BindView(R.id.right_title)
    TextView right_title;
    @BindView(R.id.draw_layout)
    DrawerLayout draw_layout;

    private PositionAdapter myAdapter;
    private PositionSecondAdapter mySecondAdapter;
    private PositionThirdAdapter myThirdAdapter;

    /**
     * The sub-industry currently marked, set either by preselection or by a tap and read by the
     * save handler. It stays null until an industry with children has been shown, and in that case
     * save shows a toast instead of returning.
     */
    private IndustryListBean.ChildBeanX secondBean;

    /**
     * Top-level industries from the server; positions in the lists are indexes into this list.
     * Each successful response appends to it, and nothing clears it.
     */
    private List<IndustryListBean> dataList = new ArrayList<>();
    String title = "";

    public final static int RESULT_CODE = 1;
    public final static int REQUEST_CODE = 2;
    public final static int REQUEST_CODE02 = 3;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_industry_choose;
    }

    @Override
    protected void initData() {
       getData();
    }

    /**
     * Posts a JSON request to the three-level industry endpoint, and the result arrives in
     * baseCallBack. Errors and failures are ignored, so the lists stay empty.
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
    protected void initView() {
        // Turns the right title into a blue save label; its taps reach setClick.
        right_title.setTextColor(Color.parseColor("#008CFF"));
        right_title.setText(R.string.save);
    }

    @Override
    protected String getActTitle() {
        return "选择行业";
    }

    @Override
    protected void initAdapter() {
        // Sets up the top-level list with a thin divider and its tap listener, then the second
        // list. Both adapters must exist before the response is handled, because onSuccess
        // refreshes myAdapter and initSecondData refreshes mySecondAdapter.
        rv.setLayoutManager(new LinearLayoutManager(ctx));
        Util.addVertical(ctx, rv, R.color.color_EEEEEE, 0.5f);
        rv.setAdapter(myAdapter = new PositionAdapter(ctx));
        myAdapter.setOnItemClickListener(new MyOnItemClickListener());
        initSecondAdapter();
    }

    private BaseCallBack<String> baseCallBack = new BaseCallBack<String>() {
        @Override
        public void onSuccess(String data, String msg) {
            // Parses the data as a JSON array of industries. An empty or missing result leaves
            // every list untouched.
            List<IndustryListBean> industries = JSONUtils.jsonString2Beans(data, IndustryListBean.class);

            if (Util.noEmpty(industries)) {
                dataList.addAll(industries);
                myAdapter.refreshList(dataList);
                // Preselects the first industry's first child so that save works without further
                // taps. firstPos keeps its default of 0, which matches this index.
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
     * Save handler: returns the marked sub-industry as industry_id and industry_name, or asks the
     * user to pick one when none is marked yet.
     */
    @OnClick({R.id.right_title})
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.right_title:
                if (secondBean == null) {
                    toast("请选择行业");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("industry_id", secondBean.getId());
                intent.putExtra("industry_name", secondBean.getCategoryname());
                setResult(RESULT_OK, intent);
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Shows the children of the industry at position in the second list. It clears every child's
     * check flag first, because flags live in the beans and an earlier pick under this industry
     * may still be set, then marks the first child and makes it secondBean. Example: industry 3
     * with children A and B leaves A checked and selected. An industry with no children changes
     * nothing, so the previous list and secondBean remain.
     */
    private void initSecondData(int position) {
        if (Util.noEmpty(dataList.get(position).getChild()) && dataList.get(position).getChild().size() > 0) {
            for (IndustryListBean.ChildBeanX childBeanX : dataList.get(position).getChild()) childBeanX.setCheck(false);
            dataList.get(position).getChild().get(0).setCheck(true);
            mySecondAdapter.refreshList(dataList.get(position).getChild());
            secondBean = dataList.get(position).getChild().get(0);
        }
    }

    private void initThirdData(int position) {
        if (Util.noEmpty(dataList.get(firstPos).getChild().get(position).getChild())) {
            myThirdAdapter.refreshList(dataList.get(firstPos).getChild().get(position).getChild());
        }
    }

    /**
     * The second list shows one industry's children; its taps go to ChildBeanXOnItemClickListener.
     */
    private void initSecondAdapter() {
        rv_second.setLayoutManager(new LinearLayoutManager(ctx));
        rv_second.setAdapter(mySecondAdapter = new PositionSecondAdapter(ctx));
        mySecondAdapter.setOnItemClickListener(new ChildBeanXOnItemClickListener());
    }

    private class MyOnItemClickListener implements AFinalRecyclerViewAdapter.OnItemClickListener<IndustryListBean> {
        @Override
        public void onItemClick(View view, int position, IndustryListBean industryListBean) {
            // Opens the drawer from the end side. firstPos moves only to an industry with
            // children, so it always names the industry whose children the drawer shows; the
            // child listener finds its siblings through it.
            draw_layout.openDrawer(GravityCompat.END);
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
            // Makes the tapped child the only checked one among the children of firstPos, then
            // refreshes the list to redraw the marks. Children of other industries may keep stale
            // flags, but initSecondData resets them when that industry is shown again.
            secondBean = childBeanX;
            for (IndustryListBean.ChildBeanX sibling : dataList.get(firstPos).getChild()) {
                sibling.setCheck(false);
            }
            childBeanX.setCheck(true);
            mySecondAdapter.refreshList(dataList.get(firstPos).getChild());
        }

        @Override
        public void onItemLongClick(View view, int position, IndustryListBean.ChildBeanX childBeanX) {

        }
    }

    private class ChildBeanOnItemClickListener implements AFinalRecyclerViewAdapter.OnItemClickListener<IndustryListBean.ChildBeanX.ChildBean> {
        @Override
        public void onItemClick(View view, int position, IndustryListBean.ChildBeanX.ChildBean childBean) {
            Intent intent = new Intent();
            intent.putExtra("industry_first_id", dataList.get(firstPos).getId());
            intent.putExtra("industry_first_name", dataList.get(firstPos).getCategoryname());
            intent.putExtra("industry_id", secondBean.getId());
            intent.putExtra("industry_name", secondBean.getCategoryname());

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
