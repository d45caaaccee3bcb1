/*
 * Lets the user view, bind or remove one withdrawal account of the type given by the "type" extra.
 * Type "3" shows the bank form, and "2" or any other value shows the QR-code form. On start it
 * loads any existing binding and prefills the matching form. The user then requests a verification
 * code, may pick a QR image that is uploaded from onActivityResult, and submits. The phone, imgUrl
 * and imgUrlId fields carry data between these steps, and a successful bind or unbind closes the
 * screen.
 */
package com.ixvera.yingepin.ui.mine.activity.wallet;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.bean.UploadImgBean;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.http.RequestUtils;
import com.ixvera.yingepin.manager.AccountManger;
import com.ixvera.yingepin.ui.mine.bean.BindAccountInfoBean;
import com.ixvera.yingepin.ui.mine.bean.HunterInfoBean;
import com.ixvera.yingepin.utils.DialogUtils;
import com.ixvera.yingepin.utils.Util;
import com.ixvera.yingepin.utils.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 绑定账户
 */
public class BindWithdrawAccountActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.tv_bind_mobile)
    TextView tv_bind_mobile;
    @BindView(R.id.tv_qr_Type)
    TextView tv_qr_Type;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.tv_bind_type)
    TextView tv_bind_type;
    @BindView(R.id.iv_qr_code)
    ImageView iv_qr_code;
    @BindView(R.id.ed_name)
    EditText ed_name;
    @BindView(R.id.ed_code)
    EditText ed_code;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    /**
     * Account type from the intent. "3" selects the bank form, and any other value selects the QR
     * form. The same value is sent with the info, bind and unbind requests.
     */
    String account_type = "";

    /**
     * Holds the timer from the latest successful code request so that onDestroy can cancel it.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Number the next code request is sent to. The click handler sets it just before calling
     * senCode.
     */
    private String phone = "";
    @BindView(R.id.lyAliOrWechat)
    LinearLayout lyAliOrWechat;
    @BindView(R.id.lyBank)
    LinearLayout lyBank;
    @BindView(R.id.ed_BankName)
    TextView ed_BankName;
    @BindView(R.id.ed_OpenName)
    TextView ed_OpenName;
    @BindView(R.id.ed_BankNo)
    TextView ed_BankNo;
    @BindView(R.id.ed_OpenPhone)
    TextView ed_OpenPhone;
    @BindView(R.id.ed_bank_real_name)
    EditText ed_bank_real_name;
    @BindView(R.id.ed_Bankcode)
    EditText ed_Bankcode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bindwithdrawaccount;
    }


    /**
     * Request code passed to the upload dialog listener. onActivityResult and the upload callback
     * both match on it.
     */
    public static final int HEAD_IMG = 1;
    /**
     * Path of the uploaded image. It is only checked for emptiness before a QR-form submit and is
     * never sent.
     */
    private String imgUrl = "";//二维码
    /**
     * Server id of the uploaded image, sent as the qrcode parameter. It stays empty unless an
     * upload has succeeded.
     */
    private String imgUrlId = "";
    HunterInfoBean bean;

    @Override
    protected void initData() {

        account_type = getIntent().getStringExtra("type");
        // Fetches any existing binding of this type so the form can be prefilled and the unbind
        // action shown.
        getBindInfo(account_type);
        // Masks the middle of the account phone. Characters 0 to 2 and everything from index 7
        // stay, so an 11-digit number shows 3 digits, four stars, then 4 digits. A phone shorter
        // than 7 characters is shown as it is.
        String userPhone = AccountManger.getInstance().getUserPhone();
        tv_bind_mobile.setText(userPhone.length() < 7 ? userPhone : userPhone.substring(0, 3) + "****" + userPhone.substring(7));

        // The bank panel starts hidden and only the bank branch shows it. The QR panel is only
        // made visible in the other branches, so on the bank form its visibility is whatever the
        // layout sets.
        lyBank.setVisibility(View.GONE);
        if (account_type.equals("3")) {
            centerTitle.setText("绑定银行卡");
            lyBank.setVisibility(View.VISIBLE);

        } else if (account_type.equals("2")) {
            centerTitle.setText("绑定支付宝");
            lyAliOrWechat.setVisibility(View.VISIBLE);
            tv_qr_Type.setText("第二步：上传支付宝收款二维码");
            tv_bind_type.setText("第三步：填写支付宝真实姓名");
        } else {
            centerTitle.setText("绑定微信");
            lyAliOrWechat.setVisibility(View.VISIBLE);
            tv_qr_Type.setText("第二步：上传微信收款二维码");
            tv_bind_type.setText("第三步：填写微信真实姓名");
        }
    }


    @OnClick({R.id.img_back, R.id.iv_qr_code, R.id.tv_get_code, R.id.tv_submit, R.id.tv_get_bank_code, R.id.right_title, R.id.iv_share})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // The account-phone code button sends to the stored user phone. It silently does
            // nothing when no phone is stored.
            case R.id.tv_get_code:
                phone = AccountManger.getInstance().getUserPhone();
                if (Utils.isEmpty(phone)) {
                    return;
                }
                senCode();
                break;
            // The bank form's code button uses the reserved phone the user typed, so the code goes
            // to that number rather than the account phone.
            case R.id.tv_get_bank_code:
                if (Utils.isEmpty(ed_OpenPhone.getText().toString())) {
                    toast("请输入手机号");
                    return;
                } else {
                    phone = ed_OpenPhone.getText().toString();
                    senCode();
                }

                break;
            // Opens the upload dialog. onActivityResult handles the result that carries HEAD_IMG.
            case R.id.iv_qr_code:
                DialogUtils.showDialogUpload(ctx, new DialogUtils.MyOnSelectListener(ctx, HEAD_IMG));
                break;
            case R.id.tv_submit:
                // Read up front but only used by the QR branch. The bank branch takes its code
                // from ed_Bankcode.
                String code = ed_code.getText().toString();
                // Bank fields are checked in screen order, and the first empty one stops the
                // submit with its own toast. No image is required here.
                if ("3".equals(account_type)) {

                    if (Utils.isEmpty(ed_BankName.getText().toString())) {
                        toast("请输入银行卡名称");
                        return;
                    } else if (Utils.isEmpty(ed_OpenName.getText().toString())) {
                        toast("请输入银行卡开户行名称");
                        return;
                    } else if (Utils.isEmpty(ed_BankNo.getText().toString())) {
                        toast("请输入银行卡号");
                        return;

                    } else if (Utils.isEmpty(ed_OpenPhone.getText().toString())) {
                        toast("请输入银行卡预留手机号");
                        return;

                    } else if (Utils.isEmpty(ed_Bankcode.getText().toString())) {
                        toast("请输入验证码");
                        return;

                    } else if (Utils.isEmpty(ed_bank_real_name.getText().toString())) {
                        toast("请输入真实姓名");
                        return;

                    } else {

                        submit(ed_bank_real_name.getText().toString(), imgUrlId, account_type, ed_Bankcode.getText().toString());
                    }

                } else {
                    // QR checks run in order: code, then image, then name. The image check uses
                    // imgUrl while the request sends imgUrlId; the upload callback sets both
                    // together.
                    if (code.isEmpty()) {
                        toast("请输入验证码");
                        return;
                    }
                    if (TextUtils.isEmpty(imgUrl)) {
                        toast("请添加二维码");
                        return;
                    }
                    String name = ed_name.getText().toString();
                    if (TextUtils.isEmpty(name)) {
                        toast("请输入姓名");
                        return;
                    }
                    submit(name, imgUrlId, account_type, code);
                }
                break;
            // getBindInfo makes this title visible only when the server returns a card name or a
            // QR code.
            case R.id.right_title:
                deleteBank(account_type);
                break;
        }
    }

    /**
     * Asks the server to remove the binding of the given type. On success it toasts and closes the
     * screen; errors and network failures give no feedback.
     */
    private void deleteBank(String account_type) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.DELETE_BIND_ACCOUNT)
                .addParam("account_type", account_type)
                .post()
                .json()
                .build()
                .enqueue(ctx, new BaseCallBack() {
                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onSuccess(Object data, String msg) {

                        toast("删除成功");
                        finish();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }


    /**
     * Reads the phone field, so callers must set it first. The countdown starts on the code button
     * of the current form only after the server accepts the request.
     */
    private void senCode() {
        RequestUtils.getCode(ctx, phone, 6, "", new BaseCallBack<String>() {
            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onSuccess(String data, String msg) {
                toast("验证码已成功发送");
                // The bank form's code button has no field, so it is looked up by id here. The
                // returned timer is kept for onDestroy.
                mCountDownTimer = RequestUtils.startCountDown(ctx, "3".equals(account_type) ? findViewById(R.id.tv_get_bank_code) : tv_get_code);
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * 提交
     */
    private void submit(String name, String imgUrl, String type, String code) {
        // Sends the fields of both forms in one request. Bank fields are read straight from the
        // views even for a QR binding, while the name, image id and code come from the caller.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.USER_BINDACCOUNT)
                .addParam("true_name", name)
                .addParam("qrcode", imgUrl)
                .addParam("account_type", type)
                .addParam("cardname", ed_BankName.getText().toString())   //银行账户名称
                .addParam("cardbank", ed_OpenName.getText().toString())   //银行账户开户行名称
                .addParam("phone", ed_OpenPhone.getText().toString())     //银行账户预留手机号
                .addParam("account_id", ed_BankNo.getText().toString())   //银行账户账号id
                .addParam("code", code)     //验证码
                .post()
                .json()
                .build()
                .enqueue(ctx, new BaseCallBack() {
                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    // Success closes the screen; a refusal shows the server's message.
                    @Override
                    public void onSuccess(Object data, String msg) {
                        toast("绑定成功");
                        finish();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }


    /**
     * 获取绑定账户信息
     */
    private void getBindInfo(String account_type) {
        // Loads the current binding for the type and prefills the matching form. Errors and
        // network failures leave the form as it is.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.USER_BINDACCOUNT_INFO)
                .addParam("account_type", account_type)
                .post()
                .json()
                .build()
                .enqueue(ctx, new BaseCallBack<String>() {
                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onSuccess(String data, String msg) {
                        BindAccountInfoBean bean = JSONUtils.jsonString2Bean(data, BindAccountInfoBean.class);
                        // Bank data fills all five bank fields. On the QR form, the image and name
                        // are filled only when a QR code is stored.
                        if ("3".equals(account_type)) {

                            ed_BankName.setText(bean.getCardname());
                            ed_OpenName.setText(bean.getCardbank());
                            ed_BankNo.setText(bean.getAccount_id());
                            ed_OpenPhone.setText(bean.getPhone());
                            ed_bank_real_name.setText(bean.getTrue_name());
                        } else {
                            if (!Utils.isEmpty(bean.getQrcode())) {


                                ImageUtils.getPic(bean.getQrcode(), iv_qr_code, ctx, 0);
                                ed_name.setText(bean.getTrue_name());
                            }
                        }

                        // A card name or a QR code counts as an existing binding. Either one
                        // reveals the unbind action with its label.
                        if ((!TextUtils.isEmpty(bean.getCardname())) || !TextUtils.isEmpty(bean.getQrcode())) {
                            rightTitle.setVisibility(View.VISIBLE);
                            rightTitle.setText("解除绑定");
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * Handles the upload reply for a request code. It shows the first returned image and stores
     * its path and id, does nothing on an empty list, and toasts the server message on error.
     */
    private class StringBaseCallBack extends BaseCallBack<String> {
        private int requestCode;

        public StringBaseCallBack(int requestCode) {
            this.requestCode = requestCode;
        }

        @Override
        public void onError(int code, String msg) {
            toast(msg);
        }

        @Override
        public void onFailure(Call call, IOException e) {

        }

        @Override
        public void onSuccess(String data, String msg) {
            List<UploadImgBean> imgs = JSONUtils.jsonString2Beans(data, UploadImgBean.class);
            if (Util.isEmpty(imgs))
                return;
            UploadImgBean bean = imgs.get(0);

            // Only HEAD_IMG updates the QR image, so a reply tagged with any other code changes
            // nothing.
            if (requestCode == HEAD_IMG) {
                ImageUtils.getPic(bean.getPath(), iv_qr_code, ctx, 0);
                imgUrl = bean.getPath();
                imgUrlId = bean.getId();


            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without result data there is nothing to upload.
        if (data == null) {
            return;
        }

        if (requestCode == HEAD_IMG) {

            // Only the first selected image is uploaded, using its compressed file path.
            List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
            LocalMedia localMedia = medias.get(0);

            RequestUtils.uploadImg(ctx, localMedia.getCompressPath(), new StringBaseCallBack(HEAD_IMG));


        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer stays null until a code request succeeds. Cancelling it stops its remaining
        // ticks once the screen is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }
}
