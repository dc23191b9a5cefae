/*
 * Loads Bitmaps either from the app's assets or from a file path, decoding each image twice: once
 * for its dimensions only, then for real at a sample size that roughly halves both sides.
 * getBitmap routes on the path prefix, and both loaders call computeSampleSize, which rounds the
 * raw factor from computeInitialSampleSize. Every method first offers its call to PatchProxy with
 * the shared changeQuickRedirect field and returns the patched result when isSupported is set,
 * running its own body only otherwise.
 */
package com.ralbetec.jalnoren.pc.core.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.base.proxy.LogUtil;

import java.io.IOException;
import java.io.InputStream;

/**
 * <p>
 * 图像工具类
 * </p>
 */
public class BitmapUtil {

  /**
   * @Fields changeQuickRedirect : 补丁方法
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  public static Bitmap getBitmap(Context context, String path) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {
        context, path }, null, changeQuickRedirect, true, "getBitmap(Context,String)", new Class[] { Context.class, String.class }, Bitmap.class);
    if (proxyResult.isSupported) {
      return (Bitmap) proxyResult.result;
    }
    Bitmap bitmap = null;
    // 如果是资源图片
    if (path.startsWith("res")) {
      // Any path beginning with "res" is read as an asset name and everything else as a file path;
      // path must not be null because startsWith is called on it.
      showLog("path is assets");
      bitmap = getBitmapFromAssets(context, path);
    } else {
      showLog("path is file");
      bitmap = getBitmapFromPath(path);
    }
    return bitmap;
  }

  public static Bitmap getBitmapFromAssets(Context context, String fileName) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {
        context, fileName }, null, changeQuickRedirect, true, "getBitmapFromAssets(Context,String)", new Class[] { Context.class, String.class }, Bitmap.class);
    if (proxyResult.isSupported) {
      return (Bitmap) proxyResult.result;
    }
    Bitmap bitmap = null;
    // A null context or a null or empty name returns null without opening anything.
    if (context == null || fileName == null || "".equals(fileName)) {
      return bitmap;
    }
    InputStream is = null;
    try {
      is = context.getAssets().open(fileName);
      BitmapFactory.Options options = new BitmapFactory.Options();
      // The bounds-only pass fills outWidth and outHeight without allocating pixels.
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeStream(is, null, options);
      // Rewinds the asset stream so the second decode reads from the start; an IOException here or
      // from open is caught and leaves the result null, and the finally block closes the stream
      // whenever it was opened.
      is.reset();
      int sourceWidth = options.outWidth;
      int sourceHeigth = options.outHeight;

      // Halving both sides makes the pixel budget a quarter of the source, e.g. a 4000x3000 image
      // gives target 1500 and budget 3,000,000, which traces to an inSampleSize of 2.
      int targetWidth = sourceWidth / 2;
      int targetHeigth = sourceHeigth / 2;

      options.inSampleSize = computeSampleSize(options, Math.min(targetWidth, targetHeigth), (targetWidth * targetHeigth));
      // 配置其他的options
      options.inJustDecodeBounds = false;
      options.inPreferredConfig = Bitmap.Config.ARGB_8888;
      options.inPurgeable = true;
      options.inInputShareable = true;
      bitmap = BitmapFactory.decodeStream(is, null, options);
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (is != null) {
        try {
          is.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return bitmap;
  }

  public static Bitmap getBitmapFromPath(String path) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {
        path }, null, changeQuickRedirect, true, "getBitmapFromPath(String)", new Class[] { String.class }, Bitmap.class);
    if (proxyResult.isSupported) {
      return (Bitmap) proxyResult.result;
    }
    // A null or empty path returns null before any decode.
    if (path == null || "".equals(path)) {
      return null;
    }
    try {
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(path, options);

      int sourceWidth = options.outWidth;
      int sourceHeigth = options.outHeight;

      int targetWidth = sourceWidth / 2;
      int targetHeigth = sourceHeigth / 2;

      // Same sizing as the asset loader, driven by the bounds read from the file.
      options.inSampleSize = computeSampleSize(options, Math.min(targetWidth, targetHeigth), (targetWidth * targetHeigth));
      // 配置其他的options
      options.inJustDecodeBounds = false;
      options.inPreferredConfig = Bitmap.Config.ARGB_8888;
      options.inPurgeable = true;
      options.inInputShareable = true;
      return BitmapFactory.decodeFile(path, options);
    } catch (OutOfMemoryError e) {
      e.printStackTrace();
    }
    return null;
  }

  private static int computeSampleSize(BitmapFactory.Options options, int target, int maxNumOfPixels) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {
        options, new Integer(target), new Integer(maxNumOfPixels) }, null, changeQuickRedirect, true, "computeSampleSize(BitmapFactory$Options,int,int)", new Class[] { BitmapFactory.Options.class,
            int.class, int.class }, int.class);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }
    // Rounds the raw factor up: up to 8 it goes to the next power of two (3 becomes 4), above 8 to
    // the next multiple of 8 (13 becomes 16).
    int initialSize = computeInitialSampleSize(options, target, maxNumOfPixels);
    int roundedSize;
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

  private static int computeInitialSampleSize(BitmapFactory.Options options, int target, int maxNumOfPixels) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {
        options, new Integer(target), new Integer(maxNumOfPixels) }, null, changeQuickRedirect, true, "computeInitialSampleSize(BitmapFactory$Options,int,int)", new Class[] { BitmapFactory.Options.class,
            int.class, int.class }, int.class);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }
    double w = options.outWidth;
    double h = options.outHeight;
    // lowerBound is the smallest factor that keeps width*height within maxNumOfPixels, and
    // upperBound the largest that keeps both sides at least target; -1 in either argument disables
    // that limit, with 128 as the upper cap. E.g. 4000x3000 with target 1500 and budget 3,000,000
    // gives lowerBound ceil(sqrt(4))=2 and upperBound min(2,2)=2.
    int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
    int upperBound = (target == -1) ? 128 : (int) Math.min(Math.floor(w / target), Math.floor(h / target));
    // When the bounds conflict the pixel budget wins; otherwise upperBound is returned unless
    // target is -1.
    if (upperBound < lowerBound) {
      return lowerBound;
    }
    if ((maxNumOfPixels == -1) && (target == -1)) {
      return 1;
    } else if (target == -1) {
      return lowerBound;
    } else {
      return upperBound;
    }
  }

  private static void showLog(String log) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {
        log }, null, changeQuickRedirect, true, "showLog(String)", new Class[] { String.class }, void.class);
    if (proxyResult.isSupported) {
      return;
    }
    // Debug output goes through LogUtil under a fixed tag.
    LogUtil.d("BBTAG_BitmapUtil", log);
  }
}
