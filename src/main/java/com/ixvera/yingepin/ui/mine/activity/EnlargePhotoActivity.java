/*
 * Full-screen photo pager. initData reads the URL list and start index from the Intent, installs
 * PhotoAdapter, and keeps the "n/total" label in tv_index in step with the selected page through
 * showIndex. Each page is an ImageView filled by Glide, and tapping it closes the activity.
 */
package com.ixvera.yingepin.ui.mine.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.config.Constants;
import com.luck.picture.lib.widget.PreviewViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图：左右翻页，从 EXTRA_ENLARGE_INDEX 那张开始，点图片关闭
 */
public class EnlargePhotoActivity extends BaseActivity {

    @BindView(R.id.preview_pager)
    PreviewViewPager previewPager;
    private TextView tvIndex;
    private List<String> photos = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enlarge_photo;
    }

    @Override
    protected int getStatusBarColor() {
        return android.R.color.black;
    }

    @Override
    protected void initData() {
        tvIndex = findViewById(R.id.tv_index);
        // A missing extra leaves photos as the empty list, so the pager has no pages and the label
        // stays blank.
        ArrayList<String> list = getIntent().getStringArrayListExtra(Constants.EXTRA_ENLARGE_PHOTO);
        if (list != null) {
            photos = list;
        }
        int index = getIntent().getIntExtra(Constants.EXTRA_ENLARGE_INDEX, 0);
        previewPager.setAdapter(new PhotoAdapter());
        previewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // An out-of-range index is ignored and the pager stays on page 0; false skips the scroll
        // animation.
        if (index >= 0 && index < photos.size()) {
            previewPager.setCurrentItem(index, false);
        }
        // Called directly because onPageSelected does not fire when the pager simply stays on page
        // 0.
        showIndex(previewPager.getCurrentItem());
    }

    private void showIndex(int position) {
        // Position is zero-based, so the third of five photos shows as "3/5".
        tvIndex.setText(photos.isEmpty() ? "" : (position + 1) + "/" + photos.size());
    }

    private class PhotoAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(v -> finish());
            container.addView(imageView);
            // Each page loads its image asynchronously, passing the URL string to Glide as it is.
            Glide.with(EnlargePhotoActivity.this).load(photos.get(position)).into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Page views are built anew in each instantiateItem and are not recycled.
            container.removeView((View) object);
        }
    }
}
