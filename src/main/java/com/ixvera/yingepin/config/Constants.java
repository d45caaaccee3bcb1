/*
 * Shared extra key strings; the sender and the reader of an extra must use the same constant.
 */
package com.ixvera.yingepin.config;

public class Constants {

    /** 查看大图：起始位置与图片地址列表 */
    public static final String EXTRA_ENLARGE_INDEX = "enlarge_index";
    public static final String EXTRA_ENLARGE_PHOTO = "enlarge_photo";
}
