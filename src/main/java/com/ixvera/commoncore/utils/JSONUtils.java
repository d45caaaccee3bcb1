/*
 * Wraps fastjson parsing. The parse helpers catch any exception and return null for a bean or
 * list, "" for a string field, and 0 for an int field. toJsonString lets exceptions propagate.
 */
package com.ixvera.commoncore.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * JSON 转换
 */
public class JSONUtils {

    public static <T> T jsonString2Bean(String json, Class<T> clazz) {
        try {
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> List<T> jsonString2Beans(String json, Class<T> clazz) {
        try {
            return JSON.parseArray(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static String toJsonString(Object object) {
        return JSON.toJSONString(object);
    }

    /**
     * 取出一个字段的文本，没有时为 ""
     */
    public static String getNoteJson(String json, String key) {
        try {
            JSONObject object = JSON.parseObject(json);
            // The parse result is checked for null so that empty input gives "" instead of relying
            // on the catch block.
            String value = object == null ? null : object.getString(key);
            return value == null ? "" : value;
        } catch (Exception e) {
            return "";
        }
    }

    public static int getIntNoteJson(String json, String key) {
        try {
            // A missing key gives 0 through getIntValue. A null parse result throws
            // NullPointerException, which is also caught and returns 0.
            return JSON.parseObject(json).getIntValue(key);
        } catch (Exception e) {
            return 0;
        }
    }
}
