package com.ixvera.yingepin.pop;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.bean.ResumeListBean;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.RequestUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import razerdp.basepopup.BasePopupWindow;

/**
 * 选择要投递的简历
 */
public class ResumePop extends BasePopupWindow {

    private final List<ResumeListBean> resumes = new ArrayList<>();

    public ResumePop(Context context, OnClickListener listener) {
        super(context);
        setContentView(createPopupById(R.layout.pop_option_list));
        ((TextView) findViewById(R.id.tv_title)).setText("选择简历");
        ListView lvOption = findViewById(R.id.lv_option);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        lvOption.setAdapter(adapter);
        lvOption.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            listener.onClick(resumes.get(position));
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        RequestUtils.getResumeList(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                List<ResumeListBean> list = JSONUtils.jsonString2Beans(data, ResumeListBean.class);
                if (list == null || list.isEmpty()) {
                    ToastUtils.show(context, "请先添加简历");
                    dismiss();
                    return;
                }
                resumes.addAll(list);
                for (ResumeListBean bean : list) {
                    adapter.add(bean.getTitle());
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(context, msg);
                dismiss();
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    public interface OnClickListener {
        void onClick(ResumeListBean bean);
    }
}
