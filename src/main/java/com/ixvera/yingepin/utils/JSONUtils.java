package com.ixvera.yingepin.utils;

/**
 * 取 JSON 字段的整数值（同 commoncore 的 JSONUtils）
 */
public class JSONUtils {

    public static int getIntNoteJson(String json, String key) {
        return com.ixvera.commoncore.utils.JSONUtils.getIntNoteJson(json, key);
    }
}
