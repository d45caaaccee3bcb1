/*
 * Lists resumes fetched through RequestUtils.getResume in a pull-to-refresh RecyclerView and lets
 * the user add one, open one, delete one or make one the default. getData hands each fetched list
 * to MyResumeAdapter and shows an empty-state text when there are none. It runs at start, on pull,
 * on return through onRestart, and after each successful status change. Delete and set-default
 * both go through setResume, which sends the id with an action string and then refetches. Adding
 * and opening both start EditAndAddResumeInfoActivity with different extras.
 */
package com.ixvera.yingepin.ui.mine.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.adapter.MyResumeAdapter;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.bean.ResumeListBean;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.RequestUtils;
import com.ixvera.yingepin.ui.login.EditAndAddResumeInfoActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;
import com.tencent.qcloud.tim.uikit.pop.SystemPop;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 *  Describe: 修改简历
 */
public class EditResumeActivity extends BaseActivity {


    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    @BindView(R.id.rv_resume)
    RecyclerView rv_resume;

    private MyResumeAdapter myAdapter;
    @BindView(R.id.iv_report)
    ImageView iv_report;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    /**
     * Gains each fetched batch and is emptied after a successful status change. The add limit and
     * the delete check count the adapter's list, not this one.
     */
    private List<ResumeListBean> dataList = new ArrayList<>();

    @Override
    protected String getActTitle() {
        return "我的简历";
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_resume_edit;
    }

    @Override
    protected void initData() {
        rv_resume.setLayoutManager(new LinearLayoutManager(ctx));
        myAdapter = new MyResumeAdapter(ctx, false);
        rv_resume.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(new MyOnItemClickListener());
        // Only pull-to-refresh is enabled; getData requests the whole list at once, so there is no
        // load-more paging.
        sml.setEnableLoadMore(false);
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void getData() {

        RequestUtils.getResume(ctx, new BaseCallBack<String>() {

            @Override
            public void onSuccess(String data, String message) {
                List<ResumeListBean> lists = JSONUtils.jsonString2Beans(data, ResumeListBean.class);
                // The refresh spinner is stopped on success, error and failure alike, so a pull
                // never stays spinning.
                sml.finishRefresh();
                // An empty list hides the RecyclerView and shows tv_nodata. In both cases the
                // adapter is then given the fetched list.
                if (lists.size()!=0) {
                    dataList.addAll(lists);
                    rv_resume.setVisibility(View.VISIBLE);
                    tv_nodata.setVisibility(View.GONE);
                } else {
                    rv_resume.setVisibility(View.GONE);
                    tv_nodata.setVisibility(View.VISIBLE);

                }
                myAdapter.refreshList(lists);
            }

            @Override
            public void onError(int code, String msg) {
                // An error shows the returned message; a network failure only stops the spinner,
                // with no message.
                sml.finishRefresh();
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                sml.finishRefresh();
            }
        });
    }

    @Override
    protected void initView() {
        // iv_report serves as this screen's add button, so it gets the add icon, and its click in
        // setClick starts a new resume.
        iv_report.setBackgroundResource(R.mipmap.img_black_add);
    }

    @OnClick({R.id.iv_report})
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.iv_report:
                // When the adapter already holds three resumes, a toast is shown and the editor is
                // not opened.
                if (myAdapter.getList().size() == 3) {
                    ToastUtils.show(EditResumeActivity.this, "简历最多只能添加三个");
                    return;
                }
                Bundle bundle=new Bundle();
                // The key "from" with "add" opens the editor to create a resume. An item tap
                // instead passes "type" = 1 and the resume "id".
                bundle.putString("from","add");
                MyApplication.openActivity(ctx, EditAndAddResumeInfoActivity.class,bundle);
                break;
        }
    }

    private class MyOnItemClickListener implements AFinalRecyclerViewAdapter.OnItemClickListener<ResumeListBean> {

        @Override
        public void onItemClick(View view, int position, ResumeListBean model) {
            // Tapping the check icon or its text makes the resume the default unless def is
            // already 1, in which case the tap does nothing.
            if (view.getId() == R.id.iv_check || view.getId() == R.id.tv_check) {
                if (model.getDef() != 1)

                    setDefault(model);
            }  else if (view.getId() == R.id.iv_del) {
                // The last remaining resume cannot be deleted. With two or more, deletion runs
                // only after the confirm button of the centred popup is pressed.
                if (myAdapter.getList().size() == 1) {
                    ToastUtil.toastLongMessage("只有一个简历，不可删除");
                } else {
                    new SystemPop(ctx).setContent("是否删除此简历?")
                            .setNagtive("取消")
                            .setPositive("删除")
                            .setOnConfirmListener(new SystemPop.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    del(model);
                                }
                            }).setPopupGravity(Gravity.CENTER)
                            .showPopupWindow();
                }
            }else    {
                // Any other tap on the row opens the editor for that resume with type 1 and its
                // id.
                Bundle bundle=new Bundle();
                bundle.putInt("type",1);
                bundle.putString("id",model.getId());
                MyApplication.openActivity(ctx,EditAndAddResumeInfoActivity.class,bundle);
            }
        }

        @Override
        public void onItemLongClick(View view, int position, ResumeListBean bean) {

        }
    }

    private void del(ResumeListBean bean) {
        setResume(bean.getId(), "delete");
    }

    private void setDefault(ResumeListBean bean) {
        setResume(bean.getId(), "default");
    }

    /**
     * Sends the id with the action "delete" or "default". On success it shows the message, empties
     * the local list and fetches the full list again, so rows are never edited locally.
     */
    private void setResume(String id, String type) {
        RequestUtils.setResumeStatus(ctx, id, type, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String message) {
                toast(message);
                dataList.clear();
                myAdapter.notifyDataSetChanged();
                getData();
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Refetches whenever the activity returns from being stopped, e.g. when the editor started
        // from here closes, so added or edited resumes appear.
        getData();
    }
}
