/*
 * Renders text as a QR code bitmap through ZXing. It also keeps one boolean in a private
 * shared-preferences file to remember whether the start screen has been shown. The two parts share
 * nothing; the flag has its own pair of static methods, one to read and one to write.
 */
package com.torvodor.yoop.zdb.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * QR codes, and the flag that the start screen has been shown.
 */
public class CodeUtil {

    private static final String PREF_NAME = "first_screen";
    private static final String KEY_AD_FLAG = "first_screen_ad";

    /**
     * A black on white QR code of the text, of the given size in pixels.
     */
    public static Bitmap create2DCode(String content, int width, int height) throws WriterException {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8 is set so that non-ASCII text, such as Chinese, is encoded as it is and not in the
        // library's default character set.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        // Row-major buffer: pixel (x, y) sits at y * width + x, so with width 200 the point (3, 1)
        // is index 203. setPixels below reads it with width as the stride.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Whether the start screen has been shown since it was last reset; false at first.
     */
    public static boolean getFirstScreenAdFlag(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(KEY_AD_FLAG, false);
    }

    public static void setFirstScreenAdFlag(Context context, boolean shown) {
        // commit() writes to disk before it returns; its boolean result is ignored.
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putBoolean(KEY_AD_FLAG, shown).commit();
    }
}
