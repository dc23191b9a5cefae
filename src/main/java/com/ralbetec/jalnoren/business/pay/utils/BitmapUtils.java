/*
 * Decodes a raw resource into a memory-lean RGB_565 bitmap and closes the resource stream on every
 * path.
 */
package com.ralbetec.jalnoren.business.pay.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.io.InputStream;

/**
 * Description:图片工具类
 */
public final class BitmapUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Bitmap decodeRawResource(Context context, int resId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Integer(resId)}, null, changeQuickRedirect, true, "a(Context,int)", new Class[]{Context.class, Integer.TYPE}, Bitmap.class);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 stores two bytes per pixel and no alpha, so a 500x500 image takes 500,000 bytes
        // instead of 1,000,000 with ARGB_8888.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inPurgeable = true;
        options.inInputShareable = true;
        InputStream inputStream = null;
        try {
            inputStream = context.getResources().openRawResource(resId);
            // The return passes through the finally block, so the stream is closed after decoding;
            // a stream that cannot be decoded gives null.
            return BitmapFactory.decodeStream(inputStream, null, options);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // inputStream stays null when openRawResource throws, for example for an unknown
            // resource id.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after opening or decoding threw.
        return BitmapFactory.decodeStream(null, null, options);
    }
}
