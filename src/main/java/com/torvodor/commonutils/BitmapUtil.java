/*
 * Static helpers that work on picture files by path: naming a file from the clock, reading its
 * bytes into hex text, deleting, copying in 8 KB blocks and writing a Bitmap as JPEG. Each stream
 * is opened in try-with-resources, so it is closed even when reading or writing fails.
 */
package com.torvodor.commonutils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Picture files: names, copies, saving and the hex text that the file server takes.
 */
public class BitmapUtil {

    /**
     * A file name from the current time, e.g. "IMG_20240101_093000.jpg".
     */
    public static String getPhotoFileName() {
        // The quoted 'IMG' is literal text in the pattern; the time is read in the device's
        // default time zone.
        return new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
    }

    /**
     * The bytes of the picture file as lower-case hex text, "" when it cannot be read.
     */
    public static String bitmapToString(String filePath) {
        StringBuilder sb = new StringBuilder();
        try (InputStream in = new FileInputStream(filePath)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                for (int i = 0; i < n; i++) {
                    // Each byte becomes two hex digits, high nibble first. The & 0xF drops the
                    // sign bits, so byte 0xA7 (-89) gives "a7" and not a negative digit.
                    sb.append(Character.forDigit((buffer[i] >> 4) & 0xF, 16)).append(Character.forDigit(buffer[i] & 0xF, 16));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Anything read before the failure is discarded as well.
            return "";
        }
        return sb.toString();
    }

    public static void deleteImage(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Copies a file; an existing target is replaced only when rewrite is true.
     */
    public static void copyfile(File fromFile, File toFile, Boolean rewrite) {
        // A missing source, a folder as source, or an existing target without rewrite makes the
        // call do nothing.
        if (!fromFile.isFile() || (toFile.exists() && !rewrite)) {
            return;
        }
        try (InputStream in = new FileInputStream(fromFile); OutputStream out = new FileOutputStream(toFile)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // A failed copy is only printed; the caller is not told.
            e.printStackTrace();
        }
    }

    /**
     * Writes the picture as a JPEG file.
     */
    public static void saveFile(Bitmap bitmap, String path) throws IOException {
        File file = new File(path);
        if (file.getParentFile() != null) {
            // Creates missing parent folders so that the output stream can be opened.
            file.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
    }
}
