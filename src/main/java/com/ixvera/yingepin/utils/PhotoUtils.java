/*
 * Chooses the file path to upload for one picked image, trying in turn: the compressed path, the
 * Android Q sandbox copy, the real path, and finally the raw path.
 */
package com.ixvera.yingepin.utils;

import android.content.Context;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;

public class PhotoUtils {

    /**
     * 选中图片要上传的文件路径：压缩后的优先，其次 Android Q 的沙盒副本、真实路径，最后原路径
     */
    public static String getSinglePhotoUri(Context context, LocalMedia media) {
        // The compressed flag alone is not enough; an empty compress path falls through to the
        // next candidate.
        if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
            return media.getAndroidQToPath();
        }
        if (!TextUtils.isEmpty(media.getRealPath())) {
            return media.getRealPath();
        }
        return media.getPath();
    }
}
