/*
 * Shows and edits the user's profile: avatar, name, sex, user id and birthday. initData fetches
 * the profile and initUI fills the form and seeds the headImgUrl and sex fields, which the pickers
 * then overwrite. Tapping the avatar opens an upload dialog tagged HEAD_IMG; the picked image
 * comes back through onActivityResult, is uploaded, and StringBaseCallBack stores the returned
 * path. Save checks all four values, posts them, marks the profile as filled in AccountManger and
 * closes the screen.
 */
package com.ixvera.yingepin.ui.mine.fragment;

import android.content.Intent;
import android.view.Gravity;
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
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.bean.UploadImgBean;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.RequestUtils;
import com.ixvera.yingepin.manager.AccountManger;
import com.ixvera.yingepin.pop.BirthDatePop;
import com.ixvera.yingepin.pop.EduPop;
import com.ixvera.yingepin.pop.SexPop;
import com.ixvera.yingepin.ui.mine.bean.HunterInfoBean;
import com.ixvera.yingepin.utils.DialogUtils;
import com.ixvera.yingepin.utils.Util;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class UserInfoActivity extends BaseActivity {

    /**
     * Request code of the avatar picker. The upload dialog, onActivityResult and StringBaseCallBack
     * all use it.
     */
    public static final int HEAD_IMG = 1;

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.riv_header)
    CircleImageView rivHeader;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.ll_choose_sex)
    LinearLayout llChooseSex;
    @BindView(R.id.btn_save)
    TextView btnSave;

    @BindView(R.id.tv_Id)
    TextView tv_Id;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.ll_choose_birth)//生日
            LinearLayout ll_choose_birth;

    private EduPop eduPop;
    /**
     * Built lazily on the first sex tap and reused after that, so the option list is created only
     * once.
     */
    private SexPop sexPop;
    private String eduId;
    /**
     * Sex as the string form of a numeric code, e.g. getSex() of 1 becomes "1"; set by initUI or
     * the sex popup, and submit refuses it while empty.
     */
    private String sex;
    /**
     * Avatar address sent on save; it starts as the server's photo URL and is replaced by the
     * uploaded path, so saving without a new upload still passes the avatar check when the server
     * had one.
     */
    private String headImgUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_user;
    }

    @Override
    protected String getActTitle() {
        return "我的资料";
    }

    @Override
    protected void initData() {
        getData();
    }
    /**
     * 获取个人信息
     */
    private void getData() {
        RequestUtils.getUserInfo(ctx, new BaseCallBack<String>() {
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onSuccess(String data, String msg) {
                // A response that does not parse yields null, and the form is then left unfilled.
                HunterInfoBean bean = JSONUtils.jsonString2Bean(data, HunterInfoBean.class);
                if (null == bean) return;
                initUI(bean);
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    private void initUI(HunterInfoBean bean) {
        ImageUtils.getPic(bean.getUser_photo(), rivHeader, ctx, R.drawable.default_head);
        headImgUrl = bean.getUser_photo();

        edtName.setText(bean.getReal_name());
        // Any code other than 1 is displayed as 女 while sex keeps the raw number, e.g. 0 shows 女
        // but sends "0".
        tvSex.setText(bean.getSex()==1?"男": "女");
        sex = bean.getSex() + "";
        tv_Id.setText(bean.getUid()+"");
        tv_birthday.setText(bean.getBirth());

    }

    private class StringBaseCallBack extends BaseCallBack<String> {

        private int requestCode;

        public StringBaseCallBack(int requestCode) {
            this.requestCode = requestCode;
        }

        @Override
        public void onError(int code, String msg) {

        }

        @Override
        public void onSuccess(String data, String msg) {
            // The upload reply is read as a list and only its first entry is used; an empty list
            // leaves the current avatar and headImgUrl unchanged.
            List<UploadImgBean> list = JSONUtils.jsonString2Beans(data, UploadImgBean.class);
            if (Util.isEmpty(list)) {
                return;
            }
            UploadImgBean bean = list.get(0);
            // Only HEAD_IMG is handled, so a callback built with any other code ignores the
            // result.
            if (requestCode == HEAD_IMG) {
                ImageUtils.getPic(bean.getPath(), rivHeader, ctx, 0);
                headImgUrl = bean.getPath();
            }
        }

        @Override
        public void onFailure(Call call, IOException e) {

        }
    }

    @OnClick({R.id.ll_header, R.id.ll_choose_sex, R.id.btn_save,R.id.ll_choose_birth})
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.ll_header:
                // The listener carries HEAD_IMG so the picker result returns to onActivityResult
                // with that request code.
                DialogUtils.showDialogUpload(ctx, new DialogUtils.MyOnSelectListener(ctx, HEAD_IMG));
                break;
            case R.id.ll_choose_birth:
                BirthDatePop birthDatePop = new BirthDatePop(UserInfoActivity.this, new BirthDatePop.OnClickListener() {
                    @Override
                    public void confirm(int year, int month, int day) {
                        // The date is joined without zero padding, e.g. 1990, 3, 7 becomes
                        // "1990-3-7", and this text is what submit sends as the birthday.
                        tv_birthday.setText(year+"-"+month+"-"+day);
                    }
                });
                birthDatePop.setAdjustInputMethod(true);
                birthDatePop.setPopupGravity(Gravity.BOTTOM);
                birthDatePop.showPopupWindow();
                break;
            case R.id.ll_choose_sex:
                showSexPop();
                break;
            case R.id.btn_save:
                submit();
                break;
        }
    }

    /**
     * Checks run in the order avatar, name, sex, birthday; the first one that fails shows its
     * toast and nothing is sent.
     */
    private void submit() {
        // Trimmed so a name of only spaces counts as empty.
        String name = edtName.getText().toString().trim();
        if (StringUtils.isEmpty(headImgUrl)) {
            ToastUtils.show(this, "请上传头像");
            return;
        }
        if (StringUtils.isEmpty(name)) {
            ToastUtils.show(this, "请输入姓名");
            return;
        }
        if (StringUtils.isEmpty(sex)) {
            ToastUtils.show(this, "请选择性别");
            return;
        }

        if (StringUtils.isEmpty(tv_birthday.getText().toString())) {
            ToastUtils.show(this, "请选生日");
            return;
        }
        // The birthday is read from the displayed text, so it is sent either in the server's
        // format from initUI or as year-month-day from the picker.
        RequestUtils.updatePersonalMsg(ctx,headImgUrl,name, sex,tv_birthday.getText().toString(),new BaseCallBack<String>() {
            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(UserInfoActivity.this,msg);
            }
            @Override
            public void onSuccess(String data, String msg) {
                ToastUtils.show(UserInfoActivity.this, "保存成功");
                // Marks the profile as filled before the screen closes.
                AccountManger.getInstance().setIfFillInfo("1");
                finish();
            }
            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    private void showSexPop() {
        if (sexPop == null) {
            ArrayList<String> data = new ArrayList<>();
            data.add("男");
            data.add("女");
            sexPop = new SexPop(ctx, data, new MyOnClickListener());
            sexPop.setPopupGravity(Gravity.BOTTOM);
            sexPop.setAdjustInputMethod(true);
        }
        sexPop.showPopupWindow();
    }

    private class MyOnClickListener implements SexPop.OnClickListener {
        @Override
        public void confirm(int id) {
            // The code is stored whatever its value, so an id of 0 shows 不限 and still passes
            // submit's sex check as "0".
            sex = id + "";
            if (id == 1) {
                tvSex.setText("男");
            } else if (id == 2) {
                tvSex.setText("女");
            } else {
                tvSex.setText("不限");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns no Intent, and nothing is uploaded.
        if (data == null) {
            return;
        }
        if (requestCode == HEAD_IMG) {
            // Reads the picked items from the result Intent; only the first one is uploaded.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Uploads the compressed copy. Passing HEAD_IMG makes the callback update the avatar and
            // headImgUrl.
            RequestUtils.uploadImg(ctx, selectList.get(0).getCompressPath(), new StringBaseCallBack(HEAD_IMG));
        }
    }
}
