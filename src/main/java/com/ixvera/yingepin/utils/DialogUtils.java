/*
 * Shows a two-item chooser, camera or gallery, and hands the tap to MyOnSelectListener, which
 * starts a PictureSelector for one image. MyOnSelectListener carries the page's context and
 * request code into the picker it starts.
 */
package com.ixvera.yingepin.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

public class DialogUtils {

    /**
     * 上传单张图片：拍照或从相册选择，结果以 listener 的请求码回到页面的 onActivityResult。
     * 小图也压缩，好让结果总带 compressPath（有的页面直接取它）
     */
    public static void showDialogUpload(Context context, MyOnSelectListener listener) {
        new AlertDialog.Builder(context)
                .setItems(new String[]{"拍照", "从相册选择"}, listener)
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Built by the page with its own request code, so several upload fields on one page can tell
     * their results apart.
     */
    public static class MyOnSelectListener implements DialogInterface.OnClickListener {
        private Context context;
        private int requestCode;

        public MyOnSelectListener(Context context, int requestCode) {
            this.context = context;
            this.requestCode = requestCode;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The context is cast to Activity, so the listener must be built with an Activity
            // context.
            PictureSelector selector = PictureSelector.create((Activity) context);
            // which is the tapped item index: 0 is the first item, camera; any other index, here
            // only 1, opens the gallery in single-select mode with its camera tile turned off.
            if (which == 0) {
                selector.openCamera(PictureMimeType.ofImage())
                        .imageEngine(PhotoSelectUtils.ENGINE)
                        .isCompress(true)
                        .minimumCompressSize(0)
                        .forResult(requestCode);
            } else {
                selector.openGallery(PictureMimeType.ofImage())
                        .imageEngine(PhotoSelectUtils.ENGINE)
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(false)
                        .isCompress(true)
                        .minimumCompressSize(0)
                        .forResult(requestCode);
            }
        }
    }
}
