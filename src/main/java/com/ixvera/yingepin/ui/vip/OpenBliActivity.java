/*
 * Collects invoice details for an order and submits them to the server. On start, initData reads
 * the order number and price from the launching intent, fills in the account's phone, and calls
 * recentInfo, whose callback may overwrite the form with the most recently used invoice. click
 * handles three things: the personal/company toggle, the set-as-default toggle and the commit
 * button. On commit it checks the fields in order and calls submit only when every check passes.
 * The fields inv_type and isDefault hold the toggle state shared by the click handler, the
 * recent-info callback and submit.
 */
package com.ixvera.yingepin.ui.vip;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.InputCheckUtil;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.base.GeneralMessageEvent;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.manager.AccountManger;
import com.ixvera.yingepin.ui.vip.bean.RecentBilsInfoBean;
import com.ixvera.yingepin.utils.Utils;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class OpenBliActivity extends BaseActivity {
    @BindView(R.id.edCompNumber)
    EditText edCompNumber;
    @BindView(R.id.edEmail)
    EditText edEmail;
    @BindView(R.id.edNumber)
    EditText edNumber;
    @BindView(R.id.edPhone)
    EditText edPhone;
    @BindView(R.id.imgCompany)
    ImageView imgCompany;
    @BindView(R.id.imgDefault)
    ImageView imgDefault;
    @BindView(R.id.imgPerson)
    ImageView imgPerson;
    @BindView(R.id.lyCompany)
    LinearLayout lyCompany;
    @BindView(R.id.lyCompanyNum)
    LinearLayout lyCompanyNum;
    @BindView(R.id.lyDefault)
    RelativeLayout lyDefault;
    @BindView(R.id.lyPerson)
    LinearLayout lyPerson;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.tvCompany)
    TextView tvCompany;
    @BindView(R.id.tvPerson)
    TextView tvPerson;
    @BindView(R.id.tvRedStar)
    TextView tvRedStar;

    private String order_sn;//订单号
    private String price;
    /**
     * Each tap on lyDefault flips this between "1" and "0", and the icon swap in click keeps
     * imgDefault in step with it.
     */
    private String isDefault = "1";//是否设为默认  1 是 0 否
    /**
     * Holds "1" or "2". Both click and recentInfo set it. Commit uses it to pick which checks to
     * run, and submit sends it as inv_type.
     */
    private String inv_type = "1";//1 个人 2 公司

    @Override
    protected int getLayoutId() {
        return R.layout.activity_openbli;
    }

    @Override
    protected void initData() {
        initTitle("发票信息");
        // Both extras go to submit unchanged; getStringExtra gives null when the launcher did not
        // supply them.
        price = getIntent().getStringExtra("price");
        order_sn = getIntent().getStringExtra("order_sn");
        // Fills the contact field with the account's phone; recentInfo may replace it when its
        // response arrives.
        edPhone.setText(AccountManger.getInstance().getUserPhone());

        // The request runs asynchronously, so values typed before the response arrives can be
        // replaced by the fetched ones.
        recentInfo();
    }

    @OnClick({R.id.lyPerson, R.id.lyCompany, R.id.lyDefault, R.id.tvCommit})
    public void click(View view) {
        switch (view.getId()) {
            // Personal type hides the required marker and the tax-number row. It shows the person
            // option as chosen, with darker text 0xFF333333, and the company option as unchosen,
            // with lighter text 0xFF999999.
            case R.id.lyPerson:
                tvRedStar.setVisibility(View.GONE);
                inv_type = "1";
                imgPerson.setBackgroundResource(R.mipmap.img_circle_chose);
                tvPerson.setTextColor(0xFF333333);
                imgCompany.setBackgroundResource(R.mipmap.ic_check_unselected);
                tvCompany.setTextColor(0xFF999999);
                lyCompanyNum.setVisibility(View.GONE);
                break;
            // Company type mirrors the personal branch but shows the required marker and the
            // tax-number row.
            case R.id.lyCompany:
                tvRedStar.setVisibility(View.VISIBLE);
                inv_type = "2";
                imgCompany.setBackgroundResource(R.mipmap.img_circle_chose);
                tvCompany.setTextColor(0xFF333333);
                imgPerson.setBackgroundResource(R.mipmap.ic_check_unselected);
                tvPerson.setTextColor(0xFF999999);
                lyCompanyNum.setVisibility(View.VISIBLE);
                break;
            // Each tap inverts isDefault: "1" becomes "0" with the unselected icon, and a second
            // tap restores "1" with the chosen icon.
            case R.id.lyDefault:
                if (isDefault.equals("1")) {
                    isDefault = "0";
                    imgDefault.setBackgroundResource(R.mipmap.ic_check_unselected);
                } else {
                    isDefault = "1";
                    imgDefault.setBackgroundResource(R.mipmap.img_circle_chose);
                }
                break;
            case R.id.tvCommit:
                // Checks run top to bottom and stop at the first failure with a toast, so only one
                // message shows per tap; submit runs only after all pass.
                if (inv_type.equals("1")) {//个人
                    if (Utils.isEmpty(edNumber.getText().toString())) {
                        ToastUtils.show(this, "请输入发票抬头");
                        return;
                    }
                    if (Utils.isEmpty(edPhone.getText().toString())) {
                        ToastUtils.show(this, "请输入联系方式");
                        return;
                    }
                    // Only a minimum length is enforced: a 10-character entry is rejected, while
                    // 11 or more characters pass.
                    if (edPhone.getText().toString().length() < 11) {
                        ToastUtils.show(this, "请输入正确的联系方式");
                        return;
                    }
                    if (Utils.isEmpty(edEmail.getText().toString())) {
                        ToastUtils.show(this, "请输入电子邮箱");
                        return;
                    }
                    if (!InputCheckUtil.isEmail(edEmail.getText().toString())) {
                        ToastUtils.show(this, "请输入正确的电子邮箱");
                        return;
                    }
                    submit();
                } else {//公司
                    if (Utils.isEmpty(edNumber.getText().toString())) {
                        ToastUtils.show(this, "请输入发票抬头");
                        return;
                    }
                    if (Utils.isEmpty(edCompNumber.getText().toString())) {
                        ToastUtils.show(this, "请输入公司税号");
                        return;
                    }
                    if (Utils.isEmpty(edPhone.getText().toString())) {
                        ToastUtils.show(this, "请输入联系方式");
                        return;
                    }
                    if (edPhone.getText().toString().length() < 11) {
                        ToastUtils.show(this, "请输入正确的联系方式");
                        return;
                    }
                    if (Utils.isEmpty(edEmail.getText().toString())) {
                        ToastUtils.show(this, "请输入电子邮箱");
                        return;
                    }
                    if (!InputCheckUtil.isEmail(edEmail.getText().toString())) {
                        ToastUtils.show(this, "请输入正确的电子邮箱");
                        return;
                    }
                    submit();
                }
                break;
        }
    }

    /**
     * 查询最近使用的发票信息
     */
    public void recentInfo() {
        // Posts an empty JSON request. On success the response data is parsed as a list, and only
        // its first entry is used to fill the form.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.BILS_RECENT_INFO)
                .post()
                .json()
                .build().enqueue(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // An empty data string or an empty list leaves the form as initData set it.
                if (!Utils.isEmpty(data)) {
                    List<RecentBilsInfoBean> list = JSONUtils.jsonString2Beans(data, RecentBilsInfoBean.class);
                    if (list.size() > 0) {
                        // A type of "1" switches the selectors to personal and fills only the
                        // title. Any other value is treated as company: it also fills the tax
                        // number and sets inv_type to "2".
                        if (list.get(0).getInv_type().equals("1")) {//个人
                            imgPerson.setBackgroundResource(R.mipmap.img_circle_chose);
                            tvPerson.setTextColor(0xFF333333);
                            imgCompany.setBackgroundResource(R.mipmap.ic_check_unselected);
                            tvCompany.setTextColor(0xFF999999);
                            lyCompanyNum.setVisibility(View.GONE);
                            edNumber.setText(list.get(0).getTitle());
                        } else {
                            inv_type = "2";
                            imgCompany.setBackgroundResource(R.mipmap.img_circle_chose);
                            tvCompany.setTextColor(0xFF333333);
                            imgPerson.setBackgroundResource(R.mipmap.ic_check_unselected);
                            tvPerson.setTextColor(0xFF999999);
                            lyCompanyNum.setVisibility(View.VISIBLE);
                            edNumber.setText(list.get(0).getTitle());
                            edCompNumber.setText(list.get(0).getTax_no());
                        }
                        // Contact and email come from the recent entry for both types and replace
                        // the account phone set in initData.
                        edPhone.setText(list.get(0).getMobile());
                        edEmail.setText(list.get(0).getEmail());
                    }
                }
            }

            // Server errors and network failures are ignored, so the form keeps whatever it
            // already shows.
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    /**
     * 提交发票信息
     */
    public void submit() {
        // Sends the form as JSON. Title and tax number are trimmed, phone and email are sent as
        // typed, and price and order_sn come from the intent. tax_no is read from edCompNumber
        // whichever type is selected.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SAVE_BILS_INFO)
                .addParam("title", edNumber.getText().toString().trim())
                .addParam("tax_no", edCompNumber.getText().toString().trim())
                .addParam("mobile", edPhone.getText().toString())
                .addParam("email", edEmail.getText().toString())
                .addParam("price", price)
                .addParam("order_sn", order_sn)
                .addParam("inv_type", inv_type)
                .post()
                .json()
                .build().enqueue(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // Tells the user it worked and posts a GeneralMessageEvent with code 1019 on the
                // default EventBus for any subscribers. It then closes the screen.
                ToastUtils.show(OpenBliActivity.this, "提交发票申请成功！");
                EventBus.getDefault().post(new GeneralMessageEvent<>(1019));
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                // Server-side rejections show the server's message; transport failures in
                // onFailure are silent and leave the screen open.
                ToastUtils.show(OpenBliActivity.this, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }
}
