/*
 * Chooses a storage root, deletes file trees and adds up their sizes; delete and size both walk
 * folders depth first through listFiles. getTotalCache turns the byte count into text with at most
 * two decimals in 1024-based units.
 */
package com.torvodor.commonutils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Paths and sizes of files the app keeps.
 */
public class FileUtil {

    /**
     * The root of the SD card when one is mounted, else the app's own files folder.
     */
    public static String getSdcardPath(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // This is the shared external storage root, not a folder belonging to this app.
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return context.getFilesDir().getAbsolutePath();
    }

    /**
     * Deletes a file, or a folder with all it holds; false when nothing was there to delete.
     */
    public static boolean delFile(String path) {
        return path != null && delete(new File(path));
    }

    private static boolean delete(File file) {
        if (!file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children go first because File.delete fails on a folder that still holds
                // anything. A child that cannot be deleted leaves its folder in place and makes
                // the result false.
                delete(child);
            }
        }
        return file.delete();
    }

    /**
     * The size of everything under the path as text: "0B", "512B", "1.5KB", "2.25MB", "1GB".
     */
    public static String getTotalCache(String path) {
        long size = path == null ? 0 : sizeOf(new File(path));
        DecimalFormat df = new DecimalFormat("#.##");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            // 1536 bytes give 1.5 and so "1.5KB"; 1024 bytes give "1KB", because "#.##" drops zero
            // decimals.
            return df.format(size / 1024d) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024d * 1024)) + "MB";
        }
        return df.format(size / (1024d * 1024 * 1024)) + "GB";
    }

    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        // listFiles returns null for a plain file, a missing path or an unreadable folder; of
        // these, only a plain file adds its length.
        if (children == null) {
            return file.isFile() ? file.length() : 0;
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }
}
