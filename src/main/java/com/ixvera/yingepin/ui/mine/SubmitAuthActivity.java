/*
 * Collects an ID card number and three ID photos (front, back and hand-held) and submits them for
 * identity verification. Each image view opens an upload dialog tagged with a request code;
 * onActivityResult takes the picked image, uploads its compressed file, and StringBaseCallBack
 * stores the returned path under the same code. submit checks the number and all three paths
 * before sending them, and a success popup then closes the screen. Data passed in through the
 * "bean" extra can prefill the number and the three paths.
 */
package com.ixvera.yingepin.ui.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.bean.UploadImgBean;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.RequestUtils;
import com.ixvera.yingepin.ui.mine.bean.HunterInfoBean;
import com.ixvera.yingepin.utils.DialogUtils;
import com.ixvera.yingepin.utils.Util;
import com.ixvera.yingepin.utils.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.qcloud.tim.uikit.pop.SystemPop;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class SubmitAuthActivity extends BaseActivity {

    private static final String TAG = SubmitAuthActivity.class.getName();
    /**
     * These codes are both the activity request codes and the type tags of the upload callbacks,
     * so the two must stay equal.
     */
    private static final int IDCARD_FRONT_IMG = 1;
    private static final int IDCARD_BACK_IMG = 2;
    private static final int IDCARD_HOLDE_IMG = 3;
    @BindView(R.id.edt_card_code)
    EditText edtCardCode;
    @BindView(R.id.iv_front)
    RoundedImageView ivFront;
    @BindView(R.id.iv_back)
    RoundedImageView ivBack;
    @BindView(R.id.iv_hold)
    RoundedImageView iv_hold;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Server paths of the three uploaded images, filled from the passed-in bean or from upload
     * replies; submit requires all three.
     */
    private String idFontUrl;
    private String idBackUrl;
    private String idholdUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_submit;
    }

    @Override
    protected String getActTitle() {
        return "认证资料";
    }

    private HunterInfoBean bean;

    @Override
    protected void initData() {
        // The extra may be absent, giving null.
        bean = (HunterInfoBean) getIntent().getSerializableExtra("bean");
        if (!Utils.isEmpty(bean+"")){
            // Prefills the card number and the three paths, and shows the existing images with the
            // add icon as placeholder.
            edtCardCode.setText(bean.getIdent());
            idFontUrl = bean.getIdent_img();
            idBackUrl = bean.getIdent_img_font();
            idholdUrl = bean.getIdent_img_head();
            ImageUtils.getPic(bean.getIdent_img(), ivFront, ctx, R.mipmap.img_add);
            ImageUtils.getPic(bean.getIdent_img_font(), ivBack, ctx, R.mipmap.img_add);
            ImageUtils.getPic(bean.getIdent_img_head(), iv_hold, ctx, R.mipmap.img_add);
        }

    }

    /**
     * One handler for all four clickable views, dispatched by view id.
     */
    @OnClick({R.id.iv_front, R.id.iv_back, R.id.btn_submit,R.id.iv_hold})
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.iv_front:
                //身份证人像面照片
                DialogUtils.showDialogUpload(ctx, new DialogUtils.MyOnSelectListener(ctx, IDCARD_FRONT_IMG));
                break;
            case R.id.iv_back:
                //身份证国徽面照片
                DialogUtils.showDialogUpload(ctx, new DialogUtils.MyOnSelectListener(ctx, IDCARD_BACK_IMG));
                break;
            case R.id.iv_hold:
                //手持身份证照片
                DialogUtils.showDialogUpload(ctx, new DialogUtils.MyOnSelectListener(ctx, IDCARD_HOLDE_IMG));
                break;
            case R.id.btn_submit:
                // Drops a rapid second tap so the same data is not submitted twice.
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                submit();
                break;
        }
    }

    /**
     * 提交审核
     */
    private void submit() {
        // Checks run in order: card number, front, back, hand-held; the first missing item shows a
        // toast and stops the submit.
        String cardCode = edtCardCode.getText().toString().trim();
        if (TextUtils.isEmpty(cardCode)) {
            toast("请输入身份证号");
            return;
        }
        if (TextUtils.isEmpty(idFontUrl)) {
            toast("请上传身份证人像面照片");
            return;
        }

        if (TextUtils.isEmpty(idBackUrl)) {
            toast("请上传身份证国徽面照片");
            return;
        }
        if (TextUtils.isEmpty(idholdUrl)) {
            toast("请上传手持身份证照片");
            return;
        }
        // Sends the trimmed card number and the three paths; the reply goes to
        // StringResumeBaseCallBack.
        RequestUtils.setUserInfo(ctx, cardCode, idFontUrl, idBackUrl,idholdUrl,new StringResumeBaseCallBack());
    }

    /**
     * @param cancelText  取消文本
     * @param content     显示内容
     */
    private void showSucPop(String cancelText,String content) {
        // Shows a centered popup that cannot be dismissed by touching outside and shows no cancel
        // button.
        new SystemPop(ctx)
                .setContent(content)
                .setNagtive(cancelText)
                .setOnConfirmListener(new SystemPop.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Confirming closes the screen only when no cancel text was given, which
                        // is the case for the success popup.
                        if (TextUtils.isEmpty(cancelText)){
                            finish();
                        }
                    }
                })
                .hideCancel()
                .setPopupGravity(Gravity.CENTER)
                .setOutSideTouchable(false)
                .setOutSideDismiss(false)
                .showPopupWindow();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns when no data came back; resultCode itself is not checked.
        if (data == null)
            return;
        // Only the first selected item is used, and its compressed file is what gets uploaded.
        List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
        LocalMedia media = localMediaList.get(0);
        Log.d(TAG, media.getPath() + ":" + media.getCompressPath());
        if (requestCode == IDCARD_FRONT_IMG) {
            RequestUtils.uploadImg(ctx, media.getCompressPath(), new StringBaseCallBack(IDCARD_FRONT_IMG));
        } else if (requestCode == IDCARD_BACK_IMG) {
            RequestUtils.uploadImg(ctx, media.getCompressPath(), new StringBaseCallBack(IDCARD_BACK_IMG));

        } else if (requestCode == IDCARD_HOLDE_IMG) {
            RequestUtils.uploadImg(ctx, media.getCompressPath(), new StringBaseCallBack(IDCARD_HOLDE_IMG));

        }
    }

    /**
     * Handles the final submit: success shows the popup whose confirm closes the screen, server
     * errors show a toast, network failures are ignored.
     */
    private class StringResumeBaseCallBack extends BaseCallBack<Object> {
        @Override
        public void onSuccess(Object data, String msg) {
            showSucPop("","实名认证提交成功");
        }

        @Override
        public void onError(int code, String message) {
            toast(message);
        }

        @Override
        public void onFailure(Call call, IOException e) {

        }
    }

    /**
     * Handles one image upload; type is the request code saying which slot the result fills.
     */
    private class StringBaseCallBack extends BaseCallBack<String> {
        private int type;

        public StringBaseCallBack(int type) {
            this.type = type;
        }

        @Override
        public void onSuccess(String data, String msg) {
            List<UploadImgBean> list = JSONUtils.jsonString2Beans(data, UploadImgBean.class);
            // An empty reply leaves the image view and its stored path unchanged.
            if (Util.isEmpty(list))
                return;
            // Only the first returned item is used; its path is both displayed and saved for
            // submit.
            UploadImgBean bean = list.get(0);
            if (type == IDCARD_FRONT_IMG) {
                ImageUtils.getPic(bean.getPath(), ivFront, ctx, 0);
                idFontUrl = bean.getPath();
            } else if (type == IDCARD_BACK_IMG) {
                ImageUtils.getPic(bean.getPath(), ivBack, ctx, 0);
                idBackUrl = bean.getPath();
            } else if (type == IDCARD_HOLDE_IMG) {
                ImageUtils.getPic(bean.getPath(), iv_hold, ctx, 0);
                idholdUrl = bean.getPath();
            }


        }

        @Override
        public void onError(int code, String message) {
            // Server errors show a toast; network failures are ignored.
            toast(message);
        }

        @Override
        public void onFailure(Call call, IOException e) {

        }
    }
}
