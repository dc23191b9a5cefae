package com.jalnoren.utils;

import android.graphics.Bitmap;

/**
 * 模糊图片：缩放到目标尺寸后做两遍盒式模糊
 */
public class ImageBlurUtil {
    private static final float DEFAULT_RADIUS = 10f;

    public static Bitmap blurBitmap(Bitmap source, int width, int height) {
        return blurBitmap(source, width, height, DEFAULT_RADIUS);
    }

    public static Bitmap blurBitmap(Bitmap source, int width, int height, float radius) {
        Bitmap scaled = Bitmap.createScaledBitmap(source, Math.max(1, width), Math.max(1, height), true);
        int w = scaled.getWidth();
        int h = scaled.getHeight();
        int[] pixels = new int[w * h];
        scaled.getPixels(pixels, 0, w, 0, 0, w, h);
        int r = Math.max(1, Math.round(radius));
        int[] buffer = new int[w * h];
        boxBlur(pixels, buffer, w, h, r, true);
        boxBlur(buffer, pixels, w, h, r, false);
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    /**
     * 一个方向的盒式模糊：每个点取前后各 r 个点的平均
     */
    private static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, red = 0, green = 0, blue = 0, count = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(length - 1, i + r); k++) {
                    int p = horizontal ? in[line * w + k] : in[k * w + line];
                    a += p >>> 24;
                    red += (p >> 16) & 0xff;
                    green += (p >> 8) & 0xff;
                    blue += p & 0xff;
                    count++;
                }
                int value = ((a / count) << 24) | ((red / count) << 16) | ((green / count) << 8) | (blue / count);
                if (horizontal) {
                    out[line * w + i] = value;
                } else {
                    out[i * w + line] = value;
                }
            }
        }
    }
}
