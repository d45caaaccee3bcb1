/*
 * Lists InviteBean records in a RecyclerView. It inflates item_invite_user for each row, wraps the
 * row in MyHolder, and on bind fills the row's name and date text from the item at that position.
 */
package com.ixvera.yingepin.ui.mine.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.bean.InviteBean;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;
import com.tencent.qcloud.tim.uikit.adapter.BaseRecyclerViewHolder;

class MyInviteUserAdapter extends AFinalRecyclerViewAdapter<InviteBean> {

    public MyInviteUserAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder( getInflateView(R.layout.item_invite_user, parent));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        // The base class's binding runs first. The cast is safe because onCreateCustomerViewHolder
        // only ever returns MyHolder.
        super.onBindCustomerViewHolder(holder, position );
        ((MyHolder) holder).setContent(getItem( position ), position);
    }
    class MyHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.civ_header)
        CircleImageView civHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_date)
        TextView tvDate;


        public MyHolder(View itemView) {
            super(itemView);
            // Must run in the constructor because setContent dereferences tvName and tvDate, which
            // this call assigns.
            ButterKnife.bind(this, itemView);
        }

        /**
         * The name view shows the mobile number and the date view shows the registration time,
         * each set exactly as the bean returns it.
         */
        public void setContent(InviteBean item, int positon) {
            tvName.setText(item.getMobile());
            tvDate.setText( item.getReg_time());
        }
    }
}
