/*
 * Shows up to nine images from a URL list as fixed-size square thumbnails in a three-column grid,
 * and reports taps to a registered listener. setUrlList rebuilds every cell from scratch. Each
 * cell's click passes its index together with the URL list and the shared view list, so a listener
 * can open the whole set at the tapped position.
 */
package com.ixvera.yingepin.widget.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.yingepin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格图片，每行 3 张；点一张交给 ImageLoaderListener
 */
public class NineGridTestLayout extends GridLayout {

    /**
     * Read when a cell is tapped, not when cells are built, so a listener set after setUrlList
     * still receives taps.
     */
    private ImageLoaderListener listener;
    /**
     * Rebuilt in step with the child views, so view i here matches URL i.
     */
    private final List<View> imageViews = new ArrayList<>();

    public NineGridTestLayout(Context context) {
        super(context);
        setColumnCount(3);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
    }

    public void setUrlList(List<String> urls) {
        removeAllViews();
        imageViews.clear();
        // 80dp and 4dp converted to pixels. At density 2.0 that gives 160px cells with 8px right
        // and bottom gaps, and the int cast drops any fraction.
        int size = (int) (80 * getResources().getDisplayMetrics().density);
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        // Stops at nine even when more URLs are given; an empty list leaves the grid empty.
        for (int i = 0; i < urls.size() && i < 9; i++) {
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams lp = new LayoutParams();
            lp.width = size;
            lp.height = size;
            lp.setMargins(0, 0, gap, gap);
            addView(iv, lp);
            imageViews.add(iv);
            ImageUtils.getPic(urls.get(i), iv, getContext(), R.mipmap.default_pic);
            // Copied into a final local so each click lambda keeps its own position.
            final int index = i;
            iv.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onLoadImgList(index, urls, imageViews);
                }
            });
        }
    }

    public void setOnImageLoaderListener(ImageLoaderListener listener) {
        this.listener = listener;
    }

    public interface ImageLoaderListener {
        void onLoadImgList(int index, List<String> list, List<View> imageView);
    }
}
