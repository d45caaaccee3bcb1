/*
 * Shows the result of a company verification in a popup sized to the screen width minus 100dp. The
 * constructor inflates pop_company_state, binds its views with ButterKnife, then fills them by
 * type: 1 shows a success message with only tvSecond, and any other value shows a failure message
 * with the bottom button row. tv_cancel and tv_second report back through OnSubmitSuccListener.
 */
package com.ixvera.yingepin.pop;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.yingepin.R;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import razerdp.basepopup.BasePopupWindow;

public class CompanyIdentificationPop extends BasePopupWindow {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;


    @BindView(R.id.tv_state)
    TextView tvState;
    private OnSubmitSuccListener listener;
    //1成功，其他失败
    private int type;

    public CompanyIdentificationPop(Context context, int type, OnSubmitSuccListener listener) {
        super(context, ScreenUtil.getScreenWidth(context)- ScreenUtil.dip2px(100),0);
        this.listener = listener;
        this.type = type;
        // Order matters: the content view must exist before ButterKnife.bind looks up views in it,
        // and initData needs the bound tvState, llBottom and tvSecond.
        setContentView(onCreateContentView());
        ButterKnife.bind(this, getContentView());
        initData();
    }

    private void initData() {

        if (type == 1) {
            tvState.setText("企业认证成功");
            llBottom.setVisibility(View.GONE);
            tvSecond.setVisibility(View.VISIBLE);
        }else{
            tvState.setText("企业认证审核失败，请重新审核");
            llBottom.setVisibility(View.VISIBLE);
            tvSecond.setVisibility(View.GONE);
        }
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.pop_company_state);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm, R.id.tv_second})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Confirm only closes. Cancel and the success variant's tvSecond close first and then
            // call listener.onCancel().
            case R.id.tv_confirm:
                dismiss();
                break;
            case R.id.tv_second:
            case R.id.tv_cancel:
                dismiss();
                // listener is called without a null check, so the constructor needs a non-null
                // one.
                listener.onCancel();
                break;
        }
    }

    public interface OnSubmitSuccListener {
        void onCancel();
    }
}
