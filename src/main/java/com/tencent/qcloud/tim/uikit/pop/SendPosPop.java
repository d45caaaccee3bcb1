/*
 * Popup that lists the user's positions fetched from the server and hands the tapped one to the
 * caller's listener. The request starts in the constructor and rows are added when it answers, so
 * the list may fill after the popup is already shown. An empty result or a server error shows the
 * no-data text.
 */
package com.tencent.qcloud.tim.uikit.pop;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.bean.AllDaYBean;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.tencent.qcloud.tim.uikit.R;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import razerdp.basepopup.BasePopupWindow;

/**
 * 选择一个已发布的全职职位发给对方
 */
public class SendPosPop extends BasePopupWindow {

    public interface OnClickListener {
        void click(AllDaYBean bean);
    }

    private final LinearLayout llPos;
    private final TextView tvNodata;

    public SendPosPop(Context context, OnClickListener listener) {
        super(context);
        setContentView(createPopupById(R.layout.pop_send_pos));
        llPos = findViewById(R.id.ll_pos);
        tvNodata = findViewById(R.id.tv_nodata);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        // Requests only the first page, with audit set to on, as a JSON POST. The context has to
        // be an Activity for this cast.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_POS).addParam("page", 1).addParam("audit", "on")
                .post().json().build().enqueue((Activity) context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                List<AllDaYBean> list = JSONUtils.jsonString2Beans(data, AllDaYBean.class);
                // Each success adds one row per returned position to whatever llPos already holds.
                tvNodata.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                for (AllDaYBean bean : list) {
                    TextView row = (TextView) LayoutInflater.from(context).inflate(R.layout.item_pop_text, llPos, false);
                    row.setText(bean.getJobs_name());
                    row.setOnClickListener(v -> {
                        // The popup is dismissed before the listener runs, whatever the listener
                        // does next.
                        dismiss();
                        listener.click(bean);
                    });
                    llPos.addView(row);
                }
            }

            @Override
            public void onError(int code, String msg) {
                tvNodata.setVisibility(View.VISIBLE);
            }

            // On a network failure the popup shows neither rows nor the no-data text.
            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }
}
