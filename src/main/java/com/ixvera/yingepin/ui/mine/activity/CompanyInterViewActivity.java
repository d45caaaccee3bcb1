/*
 * Lists company interviews in a vertical RecyclerView. All setup happens in initAdapter: it sets
 * the layout manager and item spacing, attaches a ComInterviewAdapter, and passes it a list of
 * five Integer entries, each 1, so five rows show; initData does nothing.
 */
package com.ixvera.yingepin.ui.mine.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.yingepin.R;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.ui.mine.adapter.ComInterviewAdapter;
import com.ixvera.yingepin.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class CompanyInterViewActivity extends BaseActivity {
    @BindView(R.id.rv_interview)
    RecyclerView rv_interview;
    private ComInterviewAdapter myAdapter;
    /**
     * Raw list of Integer values, passed to the adapter as is.
     */
    private List dataList=new ArrayList();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interview_com;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initAdapter() {
        rv_interview.setLayoutManager(new LinearLayoutManager(ctx));
        Util.addVertical(ctx,rv_interview, R.color.transparent, 10f);
        myAdapter=new ComInterviewAdapter(ctx);
        rv_interview.setAdapter(myAdapter);

        dataList.add(1);
        dataList.add(1);
        dataList.add(1);
        dataList.add(1);
        dataList.add(1);
        myAdapter.refreshList(dataList);
    }

    @Override
    protected String getActTitle() {
        return "";
    }
}
