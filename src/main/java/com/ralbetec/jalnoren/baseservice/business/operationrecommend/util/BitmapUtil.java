/*
 * Decodes an image file into a Bitmap that is sampled down to limit memory use. getBitmapFromPath
 * first reads only the image bounds and sets limits of half the width and half the height. It then
 * takes inSampleSize from computeSampleSize, which rounds the raw factor from
 * computeInitialSampleSize, and only after that decodes the pixels. Each method first offers its
 * arguments to PatchProxy and returns its result when that is supported.
 */
package com.ralbetec.jalnoren.baseservice.business.operationrecommend.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class BitmapUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 通过filePath获取Bitmap
     */
    public static Bitmap getBitmapFromPath(String filePath) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{filePath}, null, BitmapUtil.changeQuickRedirect, true, "getBitmapFromPath(String)", new Class[]{String.class}, Bitmap.class);
        if (result.isSupported) {
            return (Bitmap) result.result;
        } else {
            Bitmap bitmap = null;
            if (filePath == null || "".equals(filePath)) {
                return null;
            } else {
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    //只解析图片边沿，获取宽高
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(filePath, options);
                    //获取图片的宽和高
                    int bmpWidth = options.outWidth;
                    int bmpHeight = options.outHeight;
                    // Example: a 1000x800 image gives minSideLength 400 and maxNumOfPixels 500*400
                    // = 200000, which leads to an inSampleSize of 2.
                    int minSideLength = Math.min(bmpWidth / 2, bmpHeight / 2);
                    int maxNumOfPixels = (bmpWidth / 2) * (bmpHeight / 2);
                    options.inSampleSize = computeSampleSize(options, minSideLength, maxNumOfPixels);

                    // The second pass must clear inJustDecodeBounds, or decodeFile would again
                    // return no pixels.
                    options.inJustDecodeBounds = false;
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    options.inPurgeable = true;
                    options.inInputShareable = true;
                    bitmap = BitmapFactory.decodeFile(filePath, options);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
                return bitmap;
            }
        }
    }

    private static int computeSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{options, new Integer(minSideLength), new Integer(maxNumOfPixels)}, null, BitmapUtil.changeQuickRedirect, true, "computeSampleSize(BitmapFactory$Options,int,int)", new Class[]{BitmapFactory.Options.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else {
            int initialSize = computeInitialSampleSize(options, minSideLength, maxNumOfPixels);
            int roundedSize;
            // Factors up to 8 round up to a power of two, so 3 becomes 4 and 5 becomes 8; larger
            // ones round up to a multiple of 8, so 10 becomes 16.
            if (initialSize <= 8) {
                roundedSize = 1;

                while (roundedSize < initialSize) {
                    roundedSize <<= 1;
                }
            } else {
                roundedSize = (initialSize + 7) / 8 * 8;
            }

            return roundedSize;
        }
    }

    private static int computeInitialSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{options, new Integer(minSideLength), new Integer(maxNumOfPixels)}, null, BitmapUtil.changeQuickRedirect, true, "computeInitialSampleSize(BitmapFactory$Options,int,int)", new Class[]{BitmapFactory.Options.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else {
            double w = (double) options.outWidth;
            double h = (double) options.outHeight;
            // lowerBound is the smallest factor that keeps the pixel count within maxNumOfPixels,
            // and upperBound is the largest that keeps both sides at least minSideLength; -1
            // disables a limit. For 1000x800 with limits 400 and 200000, both bounds come out as
            // 2.
            int lowerBound = maxNumOfPixels == -1 ? 1 : (int) Math.ceil(Math.sqrt(w * h / (double) maxNumOfPixels));
            int upperBound = minSideLength == -1 ? 128 : (int) Math.min(Math.floor(w / (double) minSideLength), Math.floor(h / (double) minSideLength));
            // When the bounds conflict the result is lowerBound; with no limits the factor is 1,
            // with only a pixel limit it is lowerBound, and otherwise it is upperBound.
            return upperBound < lowerBound ? lowerBound : (maxNumOfPixels == -1 && minSideLength == -1 ? 1 : (minSideLength == -1 ? lowerBound : upperBound));
        }
    }
}
