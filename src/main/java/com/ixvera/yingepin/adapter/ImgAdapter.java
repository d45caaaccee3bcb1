/*
 * Lists ComDetailBean.PublicityImgBean items as rounded images, in the same way as
 * ImageCommonAdapter but with the item_img row layout. Each holder binds riv on creation. On bind,
 * setContent loads the bean's path into riv through ImageUtils, with default_pic as fallback.
 */
package com.ixvera.yingepin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.ui.home.ComDetailBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;
import com.tencent.qcloud.tim.uikit.adapter.BaseRecyclerViewHolder;

public class ImgAdapter extends AFinalRecyclerViewAdapter<ComDetailBean.PublicityImgBean> {
    public ImgAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // item_img must contain a RoundedImageView with the riv id, or the binding throws.
        return new MyHolder(getInflateView(R.layout.item_img,parent));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        // The cast depends on onCreateCustomerViewHolder creating only MyHolder.
        super.onBindCustomerViewHolder(holder, position);
        ((MyHolder) holder).setContent(getItem(position),position);
    }

    class MyHolder extends BaseRecyclerViewHolder{

        @BindView(R.id.riv)
        RoundedImageView riv;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

        /**
         * position is accepted but unused, and only the image is updated.
         */
        public void setContent(ComDetailBean.PublicityImgBean bean,int position){
            ImageUtils.getPic(bean.getPath(),riv,m_Context,R.mipmap.default_pic);
        }


    }
}
