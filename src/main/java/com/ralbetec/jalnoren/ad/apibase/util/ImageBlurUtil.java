package com.ralbetec.jalnoren.ad.apibase.util;

import android.graphics.Bitmap;

/**
 * A blurred copy of a picture, scaled to cover the given size, as the background behind an own
 * ad's picture.
 */
public class ImageBlurUtil {
    private static final int RADIUS = 8;
    private static final int SCALE_DOWN = 8;

    public static Bitmap blurBitmap(Bitmap source, int width, int height) {
        if (source == null || width <= 0 || height <= 0) {
            return null;
        }
        // Blurring a small copy is cheaper; scaling it back up smooths it further.
        int w = Math.max(1, width / SCALE_DOWN);
        int h = Math.max(1, height / SCALE_DOWN);
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true);
        int[] pixels = new int[w * h];
        small.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] horizontal = new int[w * h];
        boxBlur(pixels, horizontal, w, h, true);
        boxBlur(horizontal, pixels, w, h, false);
        Bitmap blurred = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        return Bitmap.createScaledBitmap(blurred, width, height, true);
    }

    private static void boxBlur(int[] in, int[] out, int w, int h, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(length - 1, i + RADIUS); k++) {
                    int p = horizontal ? in[line * w + k] : in[k * w + line];
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                int index = horizontal ? line * w + i : i * w + line;
                out[index] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }
}
