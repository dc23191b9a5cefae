package com.jalnoren.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.jalnoren.app.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 位图：从 assets、文件、资源读取，缩放，按比例铺满 ImageView
 */
public class BitmapUtil {
    private static final String ASSET_PREFIX = "file:///android_asset/";
    private static final Map<ImageView, View.OnLayoutChangeListener> sLayoutListeners = new WeakHashMap<>();

    public static Bitmap getBitmapFromAssets(String path) {
        return getBitmapFromAssets(App.get(), path);
    }

    /**
     * assets 中的图片，不存在时为 null
     */
    public static Bitmap getBitmapFromAssets(Context context, String path) {
        if (path == null) {
            return null;
        }
        if (path.startsWith(ASSET_PREFIX)) {
            path = path.substring(ASSET_PREFIX.length());
        }
        try (InputStream in = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 文件中的图片，不存在时为 null
     */
    public static Bitmap getBitmapFromPath(String path) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }

    public static Bitmap getBitmapFromResId(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /**
     * 缩放到指定宽高
     */
    public static Bitmap scale(Bitmap bitmap, int width, int height, boolean filter) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, filter);
    }

    /**
     * 按采样率读取文件，使宽高不明显超过 reqWidth、reqHeight
     */
    public static Bitmap compress(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 按比例缩放图片文件并保存为 PNG
     */
    public static void scaleImage(Activity activity, String pathIn, String pathOut, float scale) throws IOException {
        Bitmap source = readImage(pathIn);
        int width = Math.max(1, Math.round(source.getWidth() * scale));
        int height = Math.max(1, Math.round(source.getHeight() * scale));
        saveImage(scale(source, width, height, true), pathOut);
    }

    /**
     * 缩放图片文件到指定宽高并保存为 PNG
     */
    public static void scaleImage(Activity activity, String pathIn, String pathOut, int width, int height) throws IOException {
        saveImage(scale(readImage(pathIn), width, height, true), pathOut);
    }

    private static Bitmap readImage(String path) throws IOException {
        Bitmap bitmap = getBitmapFromPath(path);
        if (bitmap == null) {
            throw new IOException("cannot read image " + path);
        }
        return bitmap;
    }

    private static void saveImage(Bitmap bitmap, String path) throws IOException {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("cannot write image " + path);
            }
        }
    }

    /**
     * 让图片按比例铺满 ImageView（多余部分按 gravity 裁掉）
     */
    public static void setImageMatrix(final ImageView iv, final int drawableWidth, final int drawableHeight, final int gravity) {
        if (iv == null || drawableWidth <= 0 || drawableHeight <= 0) {
            return;
        }
        iv.setScaleType(ImageView.ScaleType.MATRIX);
        if (iv.getWidth() > 0 && iv.getHeight() > 0) {
            applyMatrix(iv, drawableWidth, drawableHeight, gravity);
        }
        View.OnLayoutChangeListener old = sLayoutListeners.remove(iv);
        if (old != null) {
            iv.removeOnLayoutChangeListener(old);
        }
        View.OnLayoutChangeListener listener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                applyMatrix((ImageView) v, drawableWidth, drawableHeight, gravity);
            }
        };
        sLayoutListeners.put(iv, listener);
        iv.addOnLayoutChangeListener(listener);
    }

    private static void applyMatrix(ImageView iv, int dw, int dh, int gravity) {
        int vw = iv.getWidth();
        int vh = iv.getHeight();
        float scale = Math.max(vw / (float) dw, vh / (float) dh);
        float extraW = dw * scale - vw;
        float extraH = dh * scale - vh;
        float dx;
        float dy;
        int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        dx = horizontal == Gravity.LEFT ? 0 : (horizontal == Gravity.RIGHT ? -extraW : -extraW / 2);
        dy = vertical == Gravity.TOP ? 0 : (vertical == Gravity.BOTTOM ? -extraH : -extraH / 2);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(dx, dy);
        iv.setImageMatrix(matrix);
    }
}
