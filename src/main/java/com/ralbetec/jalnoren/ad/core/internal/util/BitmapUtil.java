/*
 * Decodes a bitmap from a file in the app's assets and returns null when the asset cannot be
 * opened or decoded.
 */
package com.ralbetec.jalnoren.ad.core.internal.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.InputStream;

public class BitmapUtil {

    // 热修复补丁入口
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Bitmap getBitmapFromAssets(Context context, String assetName) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, assetName}, null, changeQuickRedirect,
                true, "getBitmapFromAssets(Context,String)", new Class[]{Context.class, String.class}, Bitmap.class);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 uses two bytes per pixel and has no alpha, half the memory of ARGB_8888.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inPurgeable = true;
        options.inInputShareable = true;
        Bitmap bitmap = null;
        InputStream is = null;
        try {
            is = context.getAssets().open(assetName);
            // decodeStream returns null for data it cannot decode, so callers must check the
            // result even when no exception occurs.
            bitmap = BitmapFactory.decodeStream(is, null, options);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed on every path; a close failure is only printed, and the decoded
            // bitmap is still returned.
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }
}
