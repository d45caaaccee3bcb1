/*
 * Runs one screen that files either a report against a user or a general feedback entry, chosen by
 * the title passed in the launching intent. getActTitle must run before initData, because initData
 * branches on the title it stores. Reasons load from the server into a single-choice grid, and the
 * chosen item's title becomes the reason sent. Picked pictures upload one at a time through a
 * callback chain. Each upload's returned id goes into netPath, and submit joins those ids with
 * commas and sends them along with the typed details.
 */
package com.ixvera.yingepin.ui.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.bean.ReportBean;
import com.ixvera.yingepin.bean.UploadImgBean;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.RequestUtils;
import com.ixvera.yingepin.pop.SuggestPop;
import com.ixvera.yingepin.ui.home.adapter.ReportReasonAdapter;
import com.ixvera.yingepin.ui.mine.activity.setting.FeedbackRecordActicity;
import com.ixvera.yingepin.utils.GridImageAdapter;
import com.ixvera.yingepin.utils.PhotoSelectUtils;
import com.ixvera.yingepin.utils.PhotoUtils;
import com.ixvera.yingepin.utils.SolveEditTextScrollClash;
import com.ixvera.yingepin.utils.Util;
import com.ixvera.yingepin.utils.Utils;
import com.ixvera.yingepin.widget.FullyGridLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.qcloud.tim.uikit.pop.SystemPop;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Report or feedback form screen; field values persist across the asynchronous reason load,
 * picture uploads and submit.
 */
public class ReportActivity extends BaseActivity {
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.edt_duty)
    EditText edtDuty;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_report_details)
    TextView tvReportDetails;
    @BindView(R.id.rvReason)
    RecyclerView rvReason;
    private ReportReasonAdapter reportReasonAdaoter;
    private List<ReportBean> reportBeans;
    /**
     * Holds the chosen reason item's title, not a numeric id; it stays null until a grid item is
     * tapped, which submit checks for.
     */
    private String reportId;
    private String thumb = "";
    private SuggestPop suggestPop;
    @BindView(R.id.right_title)
    TextView right_title;//反馈

    private String title = "";
    private String to_uid = "";
    @BindView(R.id.rv_images)
    RecyclerView rv_images;

    private List<LocalMedia> mSelectList = new ArrayList<>();
    /**
     * Server ids of uploaded pictures, in upload order; submit joins these and ignores local
     * paths.
     */
    private List<String> netPath = new ArrayList<>();
    /**
     * Position in images of the upload in flight; reset to 0 for each new picker result.
     */
    private int index = 0;
    /**
     * Doubles as the picture limit and as the request code that StringBaseCallBack switches on.
     */
    private final static int REPORT_IMG = 6;
    @BindView(R.id.ViewLine)
    View ViewLine;
    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.edt_feedback)
    EditText edt_feedback;
    @BindView(R.id.tvPicTitle)
    TextView tvPicTitle;
    GridImageAdapter imageAdapter;
    /**
     * Local paths of the latest picker batch only, rebuilt on each picker result, so it can be
     * shorter than mSelectList.
     */
    ArrayList<String> images;

    @Override
    protected String getActTitle() {
        Intent intent = getIntent();
        // A missing or empty title falls back to the report title below, which selects report mode
        // in initData and submit.
        title = intent.getStringExtra("title");
        if (!Utils.isEmpty("" + intent.getStringExtra("to_uid"))) {
            // Strips the "user-" and "comp-" prefixes, so "user-42" becomes "42" before being sent
            // as the reported user.
            to_uid = intent.getStringExtra("to_uid").replace("user-", "").replace("comp-", "");
        }
        if (title == null || title.isEmpty()) {
            title = "举报";
        }
        return title;
    }


    /**
     * 页面逻辑 数据加载
     */
    @Override
    protected void initData() {
        edtDuty.setOnTouchListener(new SolveEditTextScrollClash(edtDuty));
        // Report mode shows the single-line details box and picture heading; any other title
        // switches to feedback mode with its own labels, the feedback-record link and the feedback
        // box.
        if (title.equals("举报")) {
            tvReason.setVisibility(View.VISIBLE);
            tvReportDetails.setText("举报详情");
            right_title.setVisibility(View.GONE);
            ViewLine.setVisibility(View.GONE);
            tvReportDetails.setVisibility(View.GONE);
            edtDuty.setVisibility(View.VISIBLE);
            edt_feedback.setVisibility(View.GONE);
            tvPicTitle.setVisibility(View.VISIBLE);
        } else {
            tvReason.setVisibility(View.VISIBLE);
            tvReason.setText("反馈类型");
            tvReportDetails.setText("反馈内容");
            right_title.setText("反馈记录");
            right_title.setTextColor(0xFF008CFF);
            right_title.setVisibility(View.VISIBLE);
            ViewLine.setVisibility(View.VISIBLE);
            tvReportDetails.setVisibility(View.VISIBLE);
            tvTips.setText("请上传应用截图，最多上传6张");
            edtDuty.setVisibility(View.GONE);
            edt_feedback.setVisibility(View.VISIBLE);
            tvPicTitle.setVisibility(View.GONE);
        }
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        rvReason.setLayoutManager(manager);
        // Adds the spacing decoration only once, so re-running initData does not stack the
        // spacing.
        if (rvReason.getItemDecorationCount() == 0) {
            rvReason.addItemDecoration(new GridSpacingItemDecoration(4, 15, false));
        }
        reportReasonAdaoter = new ReportReasonAdapter();
        rvReason.setAdapter(reportReasonAdaoter);
        reportReasonAdaoter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every item's check flag before setting the tapped one, so only one reason
                // appears selected.
                for (int i = 0; i < reportReasonAdaoter.getData().size(); i++) {
                    reportReasonAdaoter.getData().get(i).setCheck(false);
                }
                reportReasonAdaoter.getData().get(position).setCheck(true);
                reportReasonAdaoter.notifyDataSetChanged();
                reportId = reportReasonAdaoter.getData().get(position).getTitle();
            }
        });
        // The reason list arrives asynchronously; until it does, the grid is empty and submit
        // refuses for lack of a reason.
        getData();
        imgAdapter();//图片适配器

    }

    private void imgAdapter() {
        // Wires the add tile to a permission request and picture picker.
        imageAdapter = new GridImageAdapter(this, 2, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                //申请权限
                String[] permission = {Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE, Permission.CAMERA};
                XXPermissions.with(ReportActivity.this)
                        .permission(permission)
                        .request((permissions, all) -> {
                            if (all) {
                                //点击添加图片
                                PhotoSelectUtils.selectPhoto(ReportActivity.this, mSelectList, REPORT_IMG - mSelectList.size());
                            } else {
                                toast("拒绝该权限则功能不可用");
                            }
                        });


            }

            @Override
            public void onPicClick(int position) {

            }
        });
        // Computed while mSelectList is still empty, so the adapter starts with the full limit of
        // 6.
        imageAdapter.setSelectMax(REPORT_IMG - mSelectList.size());


        // Removes the same position from the picked media, uploaded ids and batch paths, with a
        // size check on each list.
        imageAdapter.setOnIvDelClick((view, position) -> {
            if (position < mSelectList.size()) {
                mSelectList.remove(position);
            }
            if (position < netPath.size()) {
                netPath.remove(position);
            }
            if (position < images.size()) {
                images.remove(position);
            }
            imageAdapter.notifyDataSetChanged();
        });
        rv_images.setAdapter(imageAdapter);
    }

    @OnClick({R.id.btn_submit, R.id.right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit://提交
                submit();
                break;
            case R.id.right_title://反馈记录

                MyApplication.openActivity(ReportActivity.this, FeedbackRecordActicity.class);
                break;
        }
    }

    /**
     * 获取举报类型
     */
    private void getData() {
        RequestUtils.getReportType(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                reportBeans = JSONUtils.jsonString2Beans(result, ReportBean.class);
                // Resets each item's check flag so no reason starts selected.
                for (int i = 0; i < reportBeans.size(); i++) {
                    reportBeans.get(i).setCheck(false);
                }
                reportReasonAdaoter.addNewData(reportBeans);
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
     * 提交
     */
    private void submit() {
        // Both branches validate reason and text, then build the same comma list and send it; only
        // the prompts, the text box and the reported user differ.
        if (title.equals("举报")) {
            if (Utils.isEmpty(reportId)) {
                toast("请选择举报类型");
                return;
            }
            String details = edtDuty.getText().toString().trim();
            if (TextUtils.isEmpty(details)) {
                toast("请输入举报内容");
                return;
            }
            //拼接
            thumb = "";
            // Prefixes every id with a comma, so ids "a" and "b" give ",a,b", and substring(1)
            // trims this to "a,b".
            for (int i = 0; i < netPath.size(); i++) {
                thumb += "," + netPath.get(i).toString();
            }
            if (!Utils.isEmpty(thumb)) {
                thumb = thumb.substring(1);
            }
            RequestUtils.submitReport(ctx, reportId, details, thumb, to_uid, new BaseCallBack<String>() {
                @Override
                public void onSuccess(String result, String msg) {
                    showSuccPop("提交成功，管理员会及时处理");
                }

                @Override
                public void onError(int code, String msg) {
                    toast(msg);
                }

                @Override
                public void onFailure(Call call, IOException e) {

                }
            });

        } else {
            if (Utils.isEmpty(reportId)) {
                toast("请选择反馈类型");
                return;
            }
            String details = edt_feedback.getText().toString().trim();
            if (TextUtils.isEmpty(details)) {
                toast("请输入反馈内容");
                return;
            }
            //拼接
            thumb = "";
            for (int i = 0; i < netPath.size(); i++) {
                thumb += "," + netPath.get(i).toString();
            }
            if (!Utils.isEmpty(thumb)) {
                thumb = thumb.substring(1);
            }
            // Feedback carries no reported user, so an empty string is passed in that slot.
            RequestUtils.submitReport(ctx, reportId, details, thumb, "", new BaseCallBack<String>() {
                @Override
                public void onSuccess(String result, String msg) {
                    showSuccPop("提交成功，管理员会及时处理");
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

    }

    /**
     * 弹框提示
     *
     * @param content 提示内容
     */
    private void showSuccPop(String content) {
        // Shows a confirm-only dialog that cannot be dismissed by touching outside, so the screen
        // closes only through its confirm button.
        SystemPop systemPop = new SystemPop(ctx);
        systemPop.setContent(content);
        systemPop.hideCancel();
        systemPop.setOnConfirmListener(new SystemPop.OnConfirmListener() {
            @Override
            public void onConfirm() {
                finish();
            }
        });
        systemPop.setPopupGravity(Gravity.CENTER)
                .setOutSideDismiss(false)
                .setOutSideTouchable(false)
                .showPopupWindow();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent carries no picker result.
        if (data == null) {
            return;
        }
        // Result codes other than RESULT_OK are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://照片
                    StyledDialogUtils.getInstance().loading(this);
                    // Starts a new upload chain at the first picture of this batch.
                    index = 0;
                    // Appends this batch to the earlier picks, while images below holds only this
                    // batch, so the error handlers can find where the batch starts.
                    mSelectList.addAll(PictureSelector.obtainMultipleResult(data));
                    images = new ArrayList<>();
                    for (int i = 0; i < PictureSelector.obtainMultipleResult(data).size(); i++) {
                        String path = PhotoUtils.getSinglePhotoUri(this, PictureSelector.obtainMultipleResult(data).get(i));
                        images.add(path);
                    }
                    // Uploads only the first picture here; StringBaseCallBack starts each
                    // following upload after the previous one succeeds.
                    RequestUtils.uploadImgs(ctx, images.get(index), new StringBaseCallBack(REPORT_IMG));
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    /**
     * Callback for one picture upload; it either starts the next upload or ends the chain and
     * refreshes the grid.
     */
    private class StringBaseCallBack extends BaseCallBack<String> {
        private int requestCode;

        public StringBaseCallBack(int requestCode) {
            this.requestCode = requestCode;
        }

        @Override
        public void onSuccess(String result, String msg) {
            List<UploadImgBean> list = JSONUtils.jsonString2Beans(result, UploadImgBean.class);
            if (Util.isEmpty(list)) {
                return;
            }

            UploadImgBean uploadImgBean = list.get(0);
            switch (requestCode) {
                case REPORT_IMG://上传照片
                    // Advances before comparing, so after the last of 3 pictures index becomes 3,
                    // the chain stops and the grid shows mSelectList.
                    index++;
                    if (index < images.size()) {

                        RequestUtils.uploadImgs(ctx, images.get(index), new StringBaseCallBack(REPORT_IMG));
                    } else {
                        StyledDialogUtils.getInstance().dismissLoading();
                        imageAdapter.setList(mSelectList);
                        imageAdapter.notifyDataSetChanged();
                    }
                    // Records the id after starting the next upload; ids still end up in upload
                    // order because each upload starts only after the previous callback.
                    netPath.add(uploadImgBean.getId());
                    break;
            }

        }

        @Override
        public void onError(int code, String msg) {
            toast(msg);
            // The chain stops: the pictures from the failed one on are dropped, and the loading
            // dialog gives way to the pictures already uploaded.
            mSelectList.subList(mSelectList.size() - images.size() + index, mSelectList.size()).clear();
            StyledDialogUtils.getInstance().dismissLoading();
            imageAdapter.setList(mSelectList);
            imageAdapter.notifyDataSetChanged();
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // A network failure trims the unuploaded pictures exactly like onError, just without a
            // message.
            mSelectList.subList(mSelectList.size() - images.size() + index, mSelectList.size()).clear();
            StyledDialogUtils.getInstance().dismissLoading();
            imageAdapter.setList(mSelectList);
            imageAdapter.notifyDataSetChanged();
        }
    }
}
