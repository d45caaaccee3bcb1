package com.ixvera.yingepin.utils;

/**
 * 取 JSON 里的单个字段
 */
public class JSONUtils {

    public static String getNoteJson(String json, String key) {
        return com.ixvera.commoncore.utils.JSONUtils.getNoteJson(json, key);
    }
}
