/*
 * Fetches up to 100 orders in one request and lists them; tapping a row opens either the invoice
 * application screen or the invoice detail screen, depending on invoice_status. The screen opts
 * into EventBus, and an event with code 1019 triggers the same fetch again. The no-data text is
 * shown when a reply holds no orders.
 */
package com.ixvera.yingepin.ui.mine.activity.bill;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.base.CommonQuickAdapter;
import com.ixvera.yingepin.base.GeneralMessageEvent;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.ui.mine.bean.OrderBean;
import com.ixvera.yingepin.ui.vip.OpenBliActivity;
import com.ixvera.yingepin.ui.vip.OpenBliDetActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 发票管理：已支付的订单，未申请的可开发票，已申请的查看发票
 */
public class BillManagerActivity extends BaseActivity {
    private RecyclerView rvList;
    private TextView tvNodata;
    /**
     * Created with the activity, so it exists before initData attaches it and before any reply
     * arrives.
     */
    private final OrderAdapter adapter = new OrderAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill_manager;
    }

    @Override
    protected String getActTitle() {
        return "发票管理";
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void initData() {
        rvList = findViewById(R.id.rvList);
        tvNodata = findViewById(R.id.tv_nodata);
        rvList.setLayoutManager(new LinearLayoutManager(ctx));
        rvList.setAdapter(adapter);
        // Only status 0 opens the application screen, which also gets real_money as "price"; any
        // other status opens the detail screen with only order_sn.
        adapter.setOnItemClickListener((a, view, position) -> {
            OrderBean order = adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("order_sn", order.getOrder_sn());
            if (order.getInvoice_status() == 0) {
                bundle.putString("price", order.getReal_money());
                MyApplication.openActivity(ctx, OpenBliActivity.class, bundle);
            } else {
                MyApplication.openActivity(ctx, OpenBliDetActivity.class, bundle);
            }
        });
        getList();
    }

    private void getList() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ORDER_LIST)
                .addParam("page", 1)
                .addParam("size", 100)
                .post().json().build().enqueue(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                List<OrderBean> list = JSONUtils.jsonString2Beans(data, OrderBean.class);
                adapter.addNewData(list);
                // Visibility follows this reply's size; for example, a refresh that returns 0
                // orders shows the no-data text.
                tvNodata.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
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

    /** 1019：发票申请已提交 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(GeneralMessageEvent event) {
        // Other codes are ignored; reloading here lets an order whose invoice was just applied for
        // show its new label and open the detail screen next time.
        if (event.getCode() == 1019) {
            getList();
        }
    }

    /**
     * Static, so it holds no reference to the activity; it binds one order per row.
     */
    static class OrderAdapter extends CommonQuickAdapter<OrderBean> {
        OrderAdapter() {
            super(R.layout.item_bill_order);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderBean item) {
            // The label follows the same rule as the click handler: status 0 shows 开发票, any other
            // status 查看发票.
            helper.setText(R.id.tv_order_number, "订单号：" + item.getOrder_sn())
                    .setText(R.id.tvTitle, item.getProduct_name())
                    .setText(R.id.tv_money, "￥" + item.getReal_money())
                    .setText(R.id.tv_time, item.getCreate_time())
                    .setText(R.id.tv_bill_state, item.getInvoice_status() == 0 ? "开发票" : "查看发票");
        }
    }
}
