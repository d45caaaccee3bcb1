/*
 * Reports and clears the app's cache. Both the internal and the external cache directories are
 * walked recursively, and sizes are summed in bytes and shown in megabytes. Clearing removes
 * everything inside the two directories but leaves the directories themselves in place.
 */
package com.ixvera.yingepin.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 缓存大小与清除：内部与外部缓存目录
 */
public class ImageFileCache {

    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can be null, for example when shared storage is unavailable; size
        // treats null as 0.
        long size = size(context.getCacheDir()) + size(context.getExternalCacheDir());
        if (size == 0) {
            return "0M";
        }
        // For example, 1572864 bytes is 1.5 MB and gives "1.50M". Locale.US keeps the decimal
        // point a dot.
        return String.format(Locale.US, "%.2fM", size / 1024.0 / 1024.0);
    }

    public static void clearAllCache(Context context) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    private static long size(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += size(child);
            }
        }
        return size;
    }

    /**
     * Deletes only the contents of dir; dir itself is kept.
     */
    private static void delete(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                delete(child);
            }
            // The child runs after the recursive call because a directory has to be emptied before
            // File.delete can remove it.
            child.delete();
        }
    }
}
