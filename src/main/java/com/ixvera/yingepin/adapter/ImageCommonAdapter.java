/*
 * Lists ComDetailBean.PublicityImgBean items, each row a rounded image from item_common_img. On
 * bind, the item at the position goes to MyHolder.setContent. setContent loads the bean's path
 * into riv through ImageUtils, with default_pic as the fallback image.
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

public class ImageCommonAdapter extends AFinalRecyclerViewAdapter<ComDetailBean.PublicityImgBean> {
    public ImageCommonAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // The row comes from getInflateView with the parent, and the MyHolder constructor then
        // binds riv in it.
        return new MyHolder(getInflateView(R.layout.item_common_img,parent));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        // Base binding first, then the image. The cast holds because onCreateCustomerViewHolder
        // returns MyHolder.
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
         * Only the image is set. position is passed but not read.
         */
        public void setContent(ComDetailBean.PublicityImgBean bean,int position){
            ImageUtils.getPic(bean.getPath(),riv,m_Context,R.mipmap.default_pic);
        }


    }
}
