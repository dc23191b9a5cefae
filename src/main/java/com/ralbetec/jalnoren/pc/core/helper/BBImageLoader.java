/*
 * Chooses an ImageLoaderManager call by how the URL string ends: an ending of gif goes to loadGif,
 * webp to loadWebp, and anything else to loadImage. loadFile does this without a config or
 * listener, skips empty URLs and prints any exception instead of throwing. The loadImage overloads
 * all funnel into the four-argument version. They fill in a null config or listener, or, for an
 * int resource ID, a config that uses that ID as both placeholder and error image. Each method
 * returns early when its PatchProxy check reports isSupported.
 */
package com.ralbetec.jalnoren.pc.core.helper;

import android.text.TextUtils;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.core.image.ImageLoaderManager;
import com.ralbetec.jalnoren.core.image.listener.ImageLoaderListener;
import com.ralbetec.jalnoren.core.image.strategy.ImageLoadConfig;

public class BBImageLoader {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void loadFile(ImageView imageView, String url) {
        // A null or empty URL means there is nothing to load, and the method returns before any
        // loader call.
        if (PatchProxy.proxy(new Object[]{imageView, url}, null, changeQuickRedirect, true, "loadFile(ImageView,String)", new Class[]{ImageView.class, String.class}, Void.TYPE).isSupported || TextUtils.isEmpty(url)) {
            return;
        }
        try {
            // The test is on the raw string ending with no dot, so "a.gif" and "agif" both go to
            // loadGif, while "a.GIF" or "a.gif?x=1" go to loadImage.
            if (url.endsWith("gif")) {
                ImageLoaderManager.getInstance().loadGif(imageView, url);
            } else if (url.endsWith("webp")) {
                ImageLoaderManager.getInstance().loadWebp(imageView, url);
            } else {
                ImageLoaderManager.getInstance().loadImage(imageView, url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadImage(ImageView imageView, String url) {
        if (PatchProxy.proxy(new Object[]{imageView, url}, null, changeQuickRedirect, true, "loadImage(ImageView,String)", new Class[]{ImageView.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        loadImage(imageView, url, null, null);
    }

    public static void loadImage(ImageView imageView, String url, ImageLoaderListener listener) {
        if (PatchProxy.proxy(new Object[]{imageView, url, listener}, null, changeQuickRedirect, true, "loadImage(ImageView,String,ImageLoaderListener)", new Class[]{ImageView.class, String.class, ImageLoaderListener.class}, Void.TYPE).isSupported) {
            return;
        }
        loadImage(imageView, url, null, listener);
    }

    public static void loadImage(ImageView imageView, String url, int mResID) {
        if (PatchProxy.proxy(new Object[]{imageView, url, new Integer(mResID)}, null, changeQuickRedirect, true, "loadImage(ImageView,String,int)", new Class[]{ImageView.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // With no URL, the resource is shown directly and the loader is never called.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(mResID);
            return;
        }
        // The same resource serves as the placeholder while loading and as the image shown on
        // error.
        loadImage(imageView, url, new ImageLoadConfig.Builder().setErrorResId(Integer.valueOf(mResID)).setPlaceHolderResId(Integer.valueOf(mResID)).build(), null);
    }

    /**
     * 加载图片
     */
    public static void loadImage(ImageView imageView, String url, ImageLoadConfig imageLoadConfig, ImageLoaderListener listener) {
        if (PatchProxy.proxy(new Object[]{imageView, url, imageLoadConfig, listener}, null, changeQuickRedirect, true, "loadImage(ImageView,String,ImageLoadConfig,ImageLoaderListener)", new Class[]{ImageView.class, String.class, ImageLoadConfig.class, ImageLoaderListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // There is no empty check or try block here, unlike loadFile, so url must be non-null and
        // any loader exception reaches the caller.
        if (url.endsWith("gif")) {
            ImageLoaderManager.getInstance().loadGif(imageView, url, imageLoadConfig, listener);
        } else if (url.endsWith("webp")) {
            ImageLoaderManager.getInstance().loadWebp(imageView, url, imageLoadConfig, listener);
        } else {
            ImageLoaderManager.getInstance().loadImage(imageView, url, imageLoadConfig, listener);
        }
    }

}
