/*
 * Lists half-day jobs with the title, wage plus wage type, a place line, the deadline, a
 * settlement badge and applied and admitted counts. The base adapter inflates item_sign_up_half,
 * and onBindCustomerViewHolder passes each HalfDayBean to the holder's setContent. A tap on a
 * row's list button calls the ListClickInterface stored by setChildClick with that job's id. The
 * listener field is called directly, so setChildClick must run before any such tap.
 */
package com.ixvera.yingepin.ui.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.yingepin.R;
import com.ixvera.yingepin.bean.HalfDayBean;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;
import com.tencent.qcloud.tim.uikit.adapter.BaseRecyclerViewHolder;

public class HalfSignUpAdapter extends AFinalRecyclerViewAdapter<HalfDayBean> {

    public HalfSignUpAdapter(Context context) {
        super(context);

    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(getInflateView(R.layout.item_sign_up_half, parent));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, final int position) {
        super.onBindCustomerViewHolder(holder, position);
        MyHolder myHolder = (MyHolder) holder;
        myHolder.setContent(getItem(position), position);
    }

    class MyHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.tv_place)
        TextView tv_place;
        @BindView(R.id.tv_settle)
        TextView tv_settle;
        @BindView(R.id.tvAll)
        TextView tvAll;
        @BindView(R.id.tvSign)
        TextView tvSign;
        @BindView(R.id.tvList)
        TextView tvList;
        @BindView(R.id.tv_term_date)
        TextView tv_term_date;


        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setContent(HalfDayBean item, int position) {
            tv_name.setText(item.getJob_name());
            tv_money.setText(item.getWage() + item.getWage_type());

            // Each non-empty part gets a " | " separator after it, and empty parts are dropped.
            // Example: city "A", no district, amount "3" and category "B" give "A | 3人 | B".
            String cityid = TextUtils.isEmpty(item.getCityid()) ? "" : item.getCityid() + " | ";
            String district = TextUtils.isEmpty(item.getDistrict()) ? "" : item.getDistrict() + " | ";
            String amount = TextUtils.isEmpty(item.getAmount()) ? "" : item.getAmount() + "人 | ";
            String category = TextUtils.isEmpty(item.getCategory()) ? "" : item.getCategory();

            tv_place.setText(cityid + district + amount + category);

            tv_name.setText(item.getJob_name());
            tv_term_date.setText(item.getDeadline());
            tv_settle.setText(item.getSettlement());
            // Daily settlement (日结) gets the green badge and text colour. Any other value,
            // including null, gets the orange one.
            if ("日结".equals(item.getSettlement())) {
                tv_settle.setBackgroundResource(R.mipmap.img_day_end_bg);
                // The 0xFF prefix is the alpha byte, so the colour is fully opaque.
                tv_settle.setTextColor(0xFF20C8A6);
            } else {
                tv_settle.setBackgroundResource(R.mipmap.img_other_end_bg);
                tv_settle.setTextColor(0xFFFF8648);
            }
            tvAll.setText(item.getApply_count() + "人已报名");
            tvSign.setText(item.getApply_read_count() + "人已录取");
            // A new listener is set on every bind and replaces the one from the recycled row's
            // earlier item, so the id passed belongs to this item.
            tvList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listClickInterface.childClick(v, item.getId());
                }
            });
        }
    }

    /**
     * Stores the single receiver for list-button taps; a later call replaces it.
     */
    public void setChildClick(ListClickInterface listClickInterface) {
        this.listClickInterface = listClickInterface;
    }

    ListClickInterface listClickInterface;

    /**
     * Receives the tapped view and the job id as a string.
     */
    public interface ListClickInterface {
        void childClick(View v, String jobId);
    }
}
