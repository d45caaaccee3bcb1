/*
 * Shows the member's VIP state and the plans on offer, and turns the selected plan into an order
 * handed to the payment screen. checkVip loads profile, status, rules and plans in one response
 * and preselects the first plan, setting product_id; tapping another plan moves the selection and
 * product_id with it. The confirm button runs addOrder with product_id, and its result opens
 * BuyVipActivity. EventBus codes 1018 and 1029 both reload the page through checkVip.
 */
package com.ixvera.yingepin.ui.mine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.base.GeneralMessageEvent;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.manager.AccountManger;
import com.ixvera.yingepin.ui.mine.adapter.UserVipAdapter;
import com.ixvera.yingepin.ui.mine.bean.UserVipInfoBean;
import com.ixvera.yingepin.ui.vip.BuyVipActivity;
import com.ixvera.yingepin.ui.vip.bean.AddOrderBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.io.IOException;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HunterVipCenterActivity extends BaseActivity {
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvVipStatus)
    TextView tvVipStatus;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.tvRule)
    TextView tvRule;
    @BindView(R.id.lyVip)
    LinearLayout lyVip;
    @BindView(R.id.img_avatar)
    ImageView img_avatar;
    @BindView(R.id.img_user_vip_icon)
    ImageView img_user_vip_icon;
    @BindView(R.id.tvYouHui)
    TextView tvYouHui;
    /**
     * Horizontal plan list whose items carry the check flag used for single selection.
     */
    private UserVipAdapter vipMoneyAdapter;
    /**
     * Price of the last tapped plan; the preselection on load sets only product_id.
     */
    private String order_money;
    /**
     * Plan id sent by addOrder, kept as a string; set on load to the first plan and on each tap.
     */
    private String product_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_huntervipcenter;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    protected void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvList.setLayoutManager(linearLayoutManager);
        vipMoneyAdapter = new UserVipAdapter();
        rvList.setAdapter(vipMoneyAdapter);
        vipMoneyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Single selection: every flag is cleared, then the tapped one is set and the
                // whole list redrawn so the old highlight goes away. Example: tapping position 2
                // of three plans leaves only item 2 checked and product_id equal to its id.
                for (int i = 0; i < vipMoneyAdapter.getData().size(); i++) {
                    vipMoneyAdapter.getData().get(i).setCheck(false);
                }
                vipMoneyAdapter.getData().get(position).setCheck(true);
                vipMoneyAdapter.notifyDataSetChanged();
                order_money = vipMoneyAdapter.getData().get(position).getPrice();
                product_id = "" + vipMoneyAdapter.getData().get(position).getId();
            }
        });
        checkVip();
    }


    @OnClick({R.id.img_Close, R.id.tvConfirm})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_Close:
                finish();
                break;
            case R.id.tvConfirm:
                addOrder();
                break;
        }
    }

    //校验vip
    private void checkVip() {
        // Loads the VIP page data. Status 1 shows the expiry date and the VIP styling; 0 and any
        // other value share the plain styling and differ only in their text.
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.url(NetUrlUtils.USER_VIP_INFO);
        builder.post()
                .json()
                .build()
                .notEnqueue(ctx, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String data, String message) {
                        UserVipInfoBean userVipInfoBean = JSONUtils.jsonString2Bean(data, UserVipInfoBean.class);
                        // Stores the status as a string in AccountManger; for example, 1 becomes
                        // "1".
                        AccountManger.getInstance().setVipStatus(userVipInfoBean.getVipinfo().getStatus() + "");
                        tvRule.setText(Html.fromHtml(userVipInfoBean.getRule()));
                        tvName.setText(userVipInfoBean.getInfo().getReal_name());
                        ImageUtils.getPic(userVipInfoBean.getInfo().getUser_photo(), img_avatar, HunterVipCenterActivity.this);
                        if (userVipInfoBean.getVipinfo().getStatus() == 1) {
                            // Keeps only the first ten characters of expire_time.
                            tvVipStatus.setText("有效期:" + userVipInfoBean.getVipinfo().getExpire_time().substring(0,10));
                            lyVip.setBackgroundResource(R.mipmap.img_vip_mid_bg);
                            img_user_vip_icon.setVisibility(View.VISIBLE);
                            tvYouHui.setTextColor(Color.parseColor("#8B4926"));
                            tvYouHui.setBackgroundResource(R.drawable.shape_youhui_vip);
                        } else if (userVipInfoBean.getVipinfo().getStatus() == 0) {
                            tvVipStatus.setText("您当前未开通会员");
                            lyVip.setBackgroundResource(R.mipmap.img_user_vip_bg);
                            img_user_vip_icon.setVisibility(View.GONE);
                            tvYouHui.setTextColor(Color.parseColor("#333333"));
                            tvYouHui.setBackgroundResource(R.drawable.shape_youhui);
                        } else {
                            tvVipStatus.setText("您的会员已过期");
                            lyVip.setBackgroundResource(R.mipmap.img_user_vip_bg);
                            img_user_vip_icon.setVisibility(View.GONE);
                            tvYouHui.setTextColor(Color.parseColor("#333333"));
                            tvYouHui.setBackgroundResource(R.drawable.shape_youhui);
                        }
                        // Resets all plans, then checks the first and points product_id at it, so
                        // confirming without a tap orders the first plan; with an empty list
                        // product_id keeps its previous value.
                        for (int i = 0; i < userVipInfoBean.getLists().size(); i++) {
                            userVipInfoBean.getLists().get(i).setCheck(false);
                        }
                        if (userVipInfoBean.getLists().size() > 0) {
                            userVipInfoBean.getLists().get(0).setCheck(true);
                            product_id = "" + userVipInfoBean.getLists().get(0).getId();
                        }
                        vipMoneyAdapter.addNewData(userVipInfoBean.getLists());
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * Creates an order of type "4" for product_id. On success the payable amount and order number,
     * plus "form" set to "vip", go to BuyVipActivity; errors and failures show nothing.
     */
    public void addOrder() {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.url(NetUrlUtils.ADD_ORDER);
        builder.post()
                .addParam("order_type", "4")
                .addParam("product_id", product_id)
                .json()
                .build()
                .enqueue(ctx, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String data, String message) {
                        AddOrderBean bean = JSONUtils.jsonString2Bean(data, AddOrderBean.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("order_money", bean.getPayable_money());
                        bundle.putString("orderSn", bean.getOrder_sn());
                        bundle.putString("form", "vip");
                        MyApplication.openActivity(HunterVipCenterActivity.this, BuyVipActivity.class, bundle);
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshVip(GeneralMessageEvent eventMessage) {
        // Codes 1018 and 1029 both reload the page through checkVip; other codes are ignored.
        if (eventMessage.getCode() == 1018) {
            checkVip();
        }
        if (eventMessage.getCode() == 1029) {
            checkVip();
        }
    }

}
