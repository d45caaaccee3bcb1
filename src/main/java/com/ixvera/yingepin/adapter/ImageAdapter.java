/*
 * Feeds BannerBean items to a banner widget, each page being a rounded, center-cropped image view
 * created in code. The constructor passes the list to BannerAdapter. onCreateHolder builds one
 * RoundedImageView per holder. onBindView loads the bean's thumb into that view through
 * ImageUtils, with default_pic as fallback.
 */
package com.ixvera.yingepin.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.bean.BannerBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<BannerBean, ImageAdapter.BannerViewHolder> {

    /**
     * Context handed to ImageUtils for every image load in onBindView.
     */
    private Context ctx;

    public ImageAdapter(List<BannerBean> datas,Context ctx) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(datas);
        this.ctx = ctx;
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        RoundedImageView imageView = new RoundedImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP fills the whole page while keeping the aspect ratio, cutting off whatever
        // overflows.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setCornerRadius(8.0f);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerBean data, int position, int size) {
        // position and size are not used, so each page depends only on its own bean.
        ImageUtils.getPic(data.getThumb(),holder.imageView,ctx,R.mipmap.default_pic);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView imageView;

        public BannerViewHolder(RoundedImageView view) {
            super(view);
            this.imageView = view;
        }
    }

}
