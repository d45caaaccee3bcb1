/*
 * Shows a résumé's job expectation in two lines. The first line is the city in 【】 brackets
 * followed by the expected job name. The second is a salary range in thousands, or 面议, followed by
 * the industry and job name joined by a comma.
 */
package com.ixvera.yingepin.ui.mine.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.ixvera.yingepin.R;
import com.ixvera.yingepin.base.CommonQuickAdapter;
import com.ixvera.yingepin.bean.ResumeListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HunterIntentionListAdapter extends CommonQuickAdapter<ResumeListBean> {

    public HunterIntentionListAdapter() {
        super(R.layout.adapter_hunterintentionlist);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeListBean item) {
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvJob = helper.getView(R.id.tvJob);
        tvName.setText("【" + item.getExcpect().getCity_classid_value() + "】" + item.getExcpect().getName());

        String min = item.getExcpect().getMinsalary();
        String max = item.getExcpect().getMaxsalary();
        String hy_value = item.getExcpect().getHy_value();
        String name = item.getExcpect().getName();
        String value = hy_value + "," + name;
        String content;

        // A range is shown only when both bounds are present and neither is "0"; otherwise the
        // text is 面议. Integer division drops the remainder, so min "4500" and max "8000" give
        // "4-8K".
        if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max) && !TextUtils.equals(min, "0") && !TextUtils.equals(max, "0")) {
            content = Integer.valueOf(min) / 1000 + "-" + Integer.valueOf(max) / 1000 + "K";
        } else {
            content = "面议";
        }

        tvJob.setText(content + "  " + value);
    }
}
