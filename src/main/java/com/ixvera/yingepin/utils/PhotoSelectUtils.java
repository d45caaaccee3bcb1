/*
 * Opens the third-party gallery picker for multiple images and loads its thumbnails through Glide.
 * The selection is returned by the picker library to the calling activity's onActivityResult.
 * Compression is switched on, so returned items carry the compressed path that the grid adapter
 * and PhotoUtils prefer.
 */
package com.ixvera.yingepin.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.util.List;

/**
 * 相册多选，结果回到调用页的 onActivityResult（请求码 188）
 */
public class PhotoSelectUtils {

    /**
     * 调用页把选中结果追加到 selectList，所以这里不再预选已有图片；max 为还能选的张数
     */
    public static void selectPhoto(Activity activity, List<LocalMedia> selectList, int max) {
        // Math.max(1, max) keeps the picker usable even when the caller passes 0 or a negative
        // remaining count. The camera cell is hidden, and PictureConfig.CHOOSE_REQUEST is the
        // request code the caller must match.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(ENGINE)
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(Math.max(1, max))
                .isCamera(false)
                .isCompress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /** 相册用 Glide 加载图片 */
    static final ImageEngine ENGINE = new ImageEngine() {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            // Folder covers and grid thumbnails are center-cropped to fill their square cells.
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }
    };
}
