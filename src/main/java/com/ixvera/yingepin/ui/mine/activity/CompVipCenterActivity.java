/*
 * Shows a company's VIP membership screen: it loads membership info from the server, fills the
 * header views and a horizontal plan list, and lets the user pick a plan and place an order.
 * initData sets up the list and its selection listener, then calls checkVip. The selected plan's
 * id is kept in product_id, which checkVip sets to the first shown plan and each tap replaces. The
 * confirm button sends that id through addOrder, whose success opens BuyVipActivity, and EventBus
 * messages with code 1018 or 1029 reload the info.
 */
package com.ixvera.yingepin.ui.mine.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.adapter.VipListAdapter;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.base.GeneralMessageEvent;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.manager.AccountManger;
import com.ixvera.yingepin.ui.home.baen.VipInfoBean;
import com.ixvera.yingepin.ui.vip.BuyVipActivity;
import com.ixvera.yingepin.ui.vip.bean.AddOrderBean;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 企业VIP
 */
public class CompVipCenterActivity extends BaseActivity {
    @BindView(R.id.img_avatar)
    ImageView img_avatar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvVipStatus)
    TextView tvVipStatus;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvRule)
    TextView tvRule;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.ly_vip_bg)
    LinearLayout ly_vip_bg;
    @BindView(R.id.img_vip_icon)
    ImageView img_vip_icon;
    @BindView(R.id.vip_background)
    RoundedImageView vip_background;
    /**
     * Adapter for the plan list; each item carries a check flag that marks the selected plan.
     */
    VipListAdapter vipListAdapter;
    /**
     * Id of the selected plan as text, sent as product_id by addOrder; it stays null until
     * checkVip succeeds or a plan is tapped.
     */
    private String product_id;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vipcenter;
    }

    @Override
    protected boolean isUseEventBus() {
        // refreshVip is an EventBus subscriber, so this screen opts into event delivery.
        return true;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    protected void initData() {
        StatusBarUtils.setAndroidNativeLightStatusBar(ctx, false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Plans sit side by side and scroll horizontally.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvList.setLayoutManager(linearLayoutManager);
        vipListAdapter = new VipListAdapter();
        rvList.setAdapter(vipListAdapter);
        vipListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Clears every item's check flag before setting the tapped one, so exactly one
                // plan stays checked; notifyDataSetChanged then redraws all rows so the old
                // selection is unmarked too.
                for (int i = 0; i < vipListAdapter.getData().size(); i++) {
                    vipListAdapter.getData().get(i).setCheck(false);
                }
                vipListAdapter.getData().get(position).setCheck(true);
                // The id is stored as text, e.g. id 5 becomes "5".
                product_id = "" + vipListAdapter.getData().get(position).getId();
                vipListAdapter.notifyDataSetChanged();
            }
        });
        // Runs after the adapter is attached, because the response fills that adapter.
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

    /**
     * Posts a JSON request to COMP_VIP_INFO and fills the screen on success; failures and server
     * errors are ignored, so the views keep whatever they showed before.
     */
    private void checkVip() {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.url(NetUrlUtils.COMP_VIP_INFO);
        builder.post().json().build().notEnqueue(ctx, new BaseCallBack<String>() {

            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onError(int code, String msg) {

            }

            @SuppressLint("SimpleDateFormat")
            @Override
            public void onSuccess(String data, String msg) {
                VipInfoBean vipInfoBean = JSONUtils.jsonString2Bean(data, VipInfoBean.class);
                // Stores the numeric status as text in AccountManger, e.g. status 1 becomes "1".
                AccountManger.getInstance().setVipStatus(vipInfoBean.getVipinfo().getStatus() + "");
                ImageUtils.getPic(vipInfoBean.getInfo().getLogo(), img_avatar, CompVipCenterActivity.this);
                tvName.setText(vipInfoBean.getInfo().getComp_name());
                // For a member with an expiry time, this plan name is replaced below by the expiry
                // text.
                tvVipStatus.setText(vipInfoBean.getVipinfo().getName());
                // Status 1 counts as an active member: the button reads renew and the card shows
                // the plan icon. Any other status shows the not-member texts and the default card
                // image.
                if (vipInfoBean.getVipinfo().getStatus() == 1) {
                    tvConfirm.setText("立即续费");
                    // With no icon URL the layout switches to local background and icon resources;
                    // getPic is still called with ic_default_vip as its extra argument.
                    if (TextUtils.isEmpty(vipInfoBean.getVipinfo().getIcon())) {
                        ly_vip_bg.setBackgroundResource(R.mipmap.img_nianka_bg);
                        img_vip_icon.setBackgroundResource(R.mipmap.img_nianka_icon);
                    }
                    ImageUtils.getPic(vipInfoBean.getVipinfo().getIcon(), vip_background, ctx, R.mipmap.ic_default_vip);
                    if (!TextUtils.isEmpty(vipInfoBean.getVipinfo().getExpire_time())) {
                        // Expiry is parsed with TimeUtils' default pattern and reformatted as date
                        // only, yyyy-MM-dd.
                        long expire_time = TimeUtils.string2Millis(vipInfoBean.getVipinfo().getExpire_time());
                        tvVipStatus.setText("有效期至:" + TimeUtils.millis2String(expire_time, new SimpleDateFormat("yyyy-MM-dd")));
                    }
                    tvTime.setText("终身专属身份标识，可续费延长");
                } else {
                    vip_background.setImageResource(R.mipmap.ic_default_vip);
                    tvVipStatus.setText("您当前未开通会员");
                    tvTime.setText("终身专属身份标识，购高等级会员可另享折扣特权");
                    tvConfirm.setText("立即购买");
                }
                // Rule text arrives as HTML and is shown as styled text.
                tvRule.setText(Html.fromHtml(vipInfoBean.getRule()));
                // Resets the server's check flags so only the flag set below is on.
                for (int i = 0; i < vipInfoBean.getLists().size(); i++) {
                    vipInfoBean.getLists().get(i).setCheck(false);
                }
                List<VipInfoBean.ListsDTO> lists = new ArrayList<>();
                // Copies the plans in reverse order: server plans A, B, C are shown as C, B, A,
                // then C is preselected and its id becomes product_id. This needs at least one
                // plan, since get(0) is read directly.
                for (int i = 0; i < vipInfoBean.getLists().size(); i++) {
                    lists.add(vipInfoBean.getLists().get(vipInfoBean.getLists().size() - i - 1));
                }
                lists.get(0).setCheck(true);
                product_id = lists.get(0).getId() + "";
                vipListAdapter.addNewData(lists);
            }
        });
    }

    /**
     * Posts a JSON order with the fixed order_type "3" and the selected product_id. On success it
     * opens BuyVipActivity with the payable amount, order number, cancel time and a "form" value
     * of "vip"; failures are ignored.
     */
    public void addOrder() {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.url(NetUrlUtils.ADD_ORDER);
        builder.post()
                .addParam("order_type", "3")
                .addParam("product_id", product_id)
                .json().build().enqueue(ctx, new BaseCallBack<String>() {

            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onSuccess(String data, String msg) {
                AddOrderBean orderBean = JSONUtils.jsonString2Bean(data, AddOrderBean.class);
                Bundle bundle = new Bundle();
                bundle.putString("order_money", orderBean.getPayable_money());
                bundle.putString("orderSn", orderBean.getOrder_sn());
                // Cancel time is turned into a string so every extra in the bundle is a String.
                bundle.putString("cancelTime", orderBean.getCancel_time() + "");
                bundle.putString("form", "vip");
                MyApplication.openActivity(CompVipCenterActivity.this, BuyVipActivity.class, bundle);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshVip(GeneralMessageEvent generalMessageEvent) {
        if (generalMessageEvent.getCode() == 1018) {
            checkVip();
        }
        if (generalMessageEvent.getCode() == 1029) {
            checkVip();
        }
    }
}
