/*
 * Company verification. The user picks three images (business license, ID front, ID back); each is
 * uploaded as soon as it is chosen, and the returned ids are submitted together. picking records
 * which slot opened the picker, so onActivityResult puts the uploaded id and preview into that
 * slot. The state starts from the "status" extra and is then replaced by getAuthInfo, which loads
 * any existing images and works out the state from name_checked. Image slots and the submit button
 * are usable only when the state is unverified or rejected.
 */
package com.ixvera.yingepin.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.bean.UploadImgBean;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.http.RequestUtils;
import com.ixvera.yingepin.pop.CompanyIdentificationPop;
import com.ixvera.yingepin.utils.PhotoSelectUtils;
import com.ixvera.yingepin.utils.Util;
import com.ixvera.yingepin.utils.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 企业认证："status" -1 未认证，0 审核中，1 已认证；上传营业执照与身份证正反面提交审核，
 * 审核结果（成功/失败）用 CompanyIdentificationPop 提示
 */
public class CompAuthActivity extends BaseActivity {

    private TextView tvState;
    private TextView tvSubmit;
    /**
     * Slots in fixed order: 0 license, 1 ID front, 2 ID back; picIds and the server keys use the
     * same index.
     */
    private final ImageView[] pics = new ImageView[3];
    //营业执照、身份证人像面、身份证国徽面的图片id
    private final String[] picIds = {"", "", ""};
    /**
     * Slot index of the image tapped last; it is read when the picker result arrives.
     */
    private int picking;

    @Override
    protected String getActTitle() {
        return "企业认证";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comp_auth;
    }

    @Override
    protected void initData() {
        tvState = findViewById(R.id.tv_auth_state);
        tvSubmit = findViewById(R.id.tv_submit);
        pics[0] = findViewById(R.id.iv_license);
        pics[1] = findViewById(R.id.iv_ident_font);
        pics[2] = findViewById(R.id.iv_ident_back);
        showState(getIntent().getIntExtra("status", -1));
        // index is copied for each iteration, so each listener keeps its own slot number.
        for (int i = 0; i < pics.length; i++) {
            final int index = i;
            pics[i].setOnClickListener(v -> {
                picking = index;
                // The picker is opened with an empty preselected list.
                PhotoSelectUtils.selectPhoto(CompAuthActivity.this, new ArrayList<>(), 1);
            });
        }
        tvSubmit.setOnClickListener(v -> submit());
        getAuthInfo();
    }

    private void showState(int status) {
        if (status == 1) {
            tvState.setText("已认证");
        } else if (status == 0) {
            tvState.setText("认证审核中");
        } else if (status == 2) {
            tvState.setText("认证未通过");
        } else {
            tvState.setText("未认证");
        }
        // Editing is allowed only when unverified (-1) or rejected (2); pending (0) and approved
        // (1) lock the images and hide submit.
        boolean editable = status == -1 || status == 2;
        tvSubmit.setVisibility(editable ? View.VISIBLE : View.GONE);
        for (ImageView pic : pics) {
            pic.setEnabled(editable);
        }
    }

    private void getAuthInfo() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.COMP_AUTH_INFO)
                .post().json().build().enqueue(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                JSONObject info = JSONObject.parseObject(data);
                // Keys follow the slot order, so key i loads into pics[i]; an empty value leaves
                // that slot as it is.
                String[] keys = {"certificate_img", "ident_img_font", "ident_img_back"};
                for (int i = 0; i < keys.length; i++) {
                    if (!Utils.isEmpty(info.getString(keys[i]))) {
                        ImageUtils.getPic(info.getString(keys[i]), pics[i], ctx, 0);
                    }
                }
                int checked = info.getIntValue("name_checked");
                // name_checked 1 or 2 is used as it is. Otherwise an ID front image means pending
                // (0) and no image means unverified (-1); for example, name_checked 0 with
                // ident_img_font set gives 0.
                int status = checked == 1 ? 1 : checked == 2 ? 2 : Utils.isEmpty(info.getString("ident_img_font")) ? -1 : 0;
                showState(status);
                // The popup appears only for a final result (1 or 2), and cancelling it closes the
                // page.
                if (status == 1 || status == 2) {
                    new CompanyIdentificationPop(ctx, status, new CompanyIdentificationPop.OnSubmitSuccListener() {
                        @Override
                        public void onCancel() {
                            finish();
                        }
                    }).showPopupWindow();
                }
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

    /**
     * Sends the ids collected so far; a slot not picked during this visit keeps its initial value
     * in picIds.
     */
    private void submit() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.COMP_AUTH)
                .addParam("certificate_img", picIds[0])
                .addParam("ident_img_font", picIds[1])
                .addParam("ident_img_back", picIds[2])
                .post().json().build().enqueue(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                toast(msg);
                // After a successful submit the page shows pending, which locks the images and
                // hides submit.
                showState(0);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores results from other requests, and picks that return no data.
        if (data == null || requestCode != PictureConfig.CHOOSE_REQUEST) {
            return;
        }
        List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
        if (Util.isEmpty(localMedias)) {
            return;
        }
        LocalMedia media = localMedias.get(0);
        // The slot is captured before the asynchronous upload, so a later tap that changes picking
        // does not send this result to another slot.
        final int index = picking;
        StyledDialogUtils.getInstance().loading(this);
        // Uploads the compressed file when the picker made one, otherwise the original path.
        RequestUtils.uploadImg(ctx, media.isCompressed() ? media.getCompressPath() : media.getPath(), new BaseCallBack<String>() {
            @Override
            public void onSuccess(String content, String msg) {
                // The loading dialog is dismissed on every outcome, including a network failure.
                StyledDialogUtils.getInstance().dismissLoading();
                List<UploadImgBean> beans = JSONUtils.jsonString2Beans(content, UploadImgBean.class);
                if (Util.isEmpty(beans)) return;
                // Only the first returned image is used: its id goes into the slot for submit and
                // its path into the preview.
                picIds[index] = beans.get(0).getId();
                ImageUtils.getPic(beans.get(0).getPath(), pics[index], ctx, 0);
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
            }
        });
    }
}
