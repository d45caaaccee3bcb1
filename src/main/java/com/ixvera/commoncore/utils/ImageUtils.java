/*
 * Loads a URL into an ImageView through Glide, tied to the given context. The three-argument form
 * passes 0, which skips every substitute image.
 */
package com.ixvera.commoncore.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * 用 Glide 加载网络图片
 */
public class ImageUtils {

    public static void getPic(String url, ImageView imageView, Context context) {
        getPic(url, imageView, context, 0);
    }

    /**
     * defaultRes 为占位与失败时的图，0 表示不设
     */
    public static void getPic(String url, ImageView imageView, Context context, int defaultRes) {
        RequestBuilder<Drawable> request = Glide.with(context).load(url);
        if (defaultRes != 0) {
            // One resource covers all three cases: placeholder while loading, error when the load
            // fails, and fallback when the URL is null.
            request = request.placeholder(defaultRes).error(defaultRes).fallback(defaultRes);
        }
        request.into(imageView);
    }
}
