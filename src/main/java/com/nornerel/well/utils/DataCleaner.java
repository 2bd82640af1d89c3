/*
 * Measures and empties cache directories by walking them recursively. Sizes are summed in bytes
 * and shown as B, KB or MB with two decimals.
 */
package com.nornerel.well.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 缓存大小与清理
 */
public class DataCleaner {

    public static String getFormattedSize(File file) {
        return format(sizeOf(file));
    }

    /**
     * Internal plus external cache.
     */
    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir returns null when external storage is unavailable, and sizeOf counts
        // that as 0.
        return format(sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir()));
    }

    public static void clearAll(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    public static void clearPath(String path) {
        deleteContents(new File(path));
    }

    /**
     * A null file counts as 0 bytes. A plain file, for which listFiles returns null, adds its
     * length; a directory adds the sum of its children.
     */
    private static long sizeOf(File file) {
        if (file == null) {
            return 0;
        }
        File[] files = file.listFiles();
        if (files == null) {
            return file.length();
        }
        long size = 0;
        for (File f : files) {
            size += sizeOf(f);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        // Null or non-directory input does nothing. Children are emptied before they are deleted,
        // so each directory is empty when delete runs, and the top directory itself is kept.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            deleteContents(f);
            f.delete();
        }
    }

    private static String format(long size) {
        // Thresholds are binary: 1536 bytes gives "1.50KB" and 3145728 gives "3.00MB".
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024.0);
        }
        return String.format(Locale.US, "%.2fMB", size / (1024.0 * 1024));
    }
}
