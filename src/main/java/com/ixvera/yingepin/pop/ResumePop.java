/*
 * Lists the user's resumes, fetched from the server, as tappable rows and returns the tapped
 * resume to the caller. The request starts in the constructor, so rows appear only when the
 * callback delivers data. Until then, only the cancel button does anything.
 */
package com.ixvera.yingepin.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.bean.ResumeListBean;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.RequestUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import razerdp.basepopup.BasePopupWindow;

/**
 * 选择要投递的简历
 */
public class ResumePop extends BasePopupWindow {

    public interface OnClickListener {
        void onClick(ResumeListBean bean);
    }

    public ResumePop(Context context, OnClickListener listener) {
        super(context);
        setContentView(createPopupById(R.layout.pop_resume));
        LinearLayout llResume = findViewById(R.id.ll_resume);
        TextView tvNodata = findViewById(R.id.tv_nodata);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        RequestUtils.getResumeList(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // The response body is parsed as a list. An empty list shows the no-data label;
                // otherwise one row per resume is inflated and appended in response order.
                List<ResumeListBean> list = JSONUtils.jsonString2Beans(data, ResumeListBean.class);
                tvNodata.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                for (ResumeListBean bean : list) {
                    // Passing false for attachToRoot inflates the row with the container's layout
                    // params without adding it, so the addView below adds it exactly once.
                    TextView row = (TextView) LayoutInflater.from(context).inflate(R.layout.item_pop_text, llResume, false);
                    row.setText(bean.getTitle());
                    row.setOnClickListener(v -> {
                        // Dismissing first means the listener runs with this popup already closed.
                        dismiss();
                        listener.onClick(bean);
                    });
                    llResume.addView(row);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // A server-side error is shown as the empty state, with no rows added.
                tvNodata.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }
}
