/*
 * Lets the user rate an interview and write a description, checks both, then posts them with the
 * given id through RequestUtils.commentInterview. The popup stays open until the request reports
 * success. On success it toasts the server message, closes and notifies the listener.
 */
package com.ixvera.yingepin.pop;

import android.content.Context;
import android.widget.EditText;

import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.RequestUtils;
import com.ixvera.yingepin.utils.RatingBar;

import java.io.IOException;

import okhttp3.Call;
import razerdp.basepopup.BasePopupWindow;

/**
 * 面试评价：打分与面试过程
 */
public class CommentPop extends BasePopupWindow {

    public interface OnSubmitSuccListener {
        void onSubmitSucc();
    }

    public CommentPop(Context context, String id, OnSubmitSuccListener listener) {
        super(context);
        setContentView(createPopupById(R.layout.pop_comment));
        RatingBar rbScore = findViewById(R.id.rb_score);
        EditText etContent = findViewById(R.id.et_content);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            // A selected number of 0 means no rating has been chosen yet.
            if (rbScore.getSelectedNumber() == 0) {
                ToastUtils.show(context, "请选择评分");
                return;
            }
            if (etContent.getText().toString().trim().isEmpty()) {
                ToastUtils.show(context, "请输入评价内容");
                return;
            }
            // The content is trimmed again here so the posted text matches what was checked.
            RequestUtils.commentInterview(context, id, rbScore.getSelectedNumber(), etContent.getText().toString().trim(), new BaseCallBack<String>() {
                @Override
                public void onSuccess(String data, String msg) {
                    ToastUtils.show(context, msg);
                    dismiss();
                    listener.onSubmitSucc();
                }

                @Override
                public void onError(int code, String msg) {
                    // On an error reply the server message is shown and the popup stays open for
                    // another try.
                    ToastUtils.show(context, msg);
                }

                @Override
                public void onFailure(Call call, IOException e) {
                }
            });
        });
    }
}
