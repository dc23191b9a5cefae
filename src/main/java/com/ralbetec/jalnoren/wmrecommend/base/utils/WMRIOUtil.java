/*
 * Close helpers for streams, database cursors and asset file descriptors that accept null. Each
 * returns true when the object was null or closed without error, and false after logging the
 * failure under the WMR_CORE tag. As in WMRFileUtil, every method first consults PatchProxy.proxy
 * with the shared changeQuickRedirect and returns the patched result when it is supported.
 */
package com.ralbetec.jalnoren.wmrecommend.base.utils;

import android.content.res.AssetFileDescriptor;
import android.database.Cursor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;

import java.io.Closeable;
import java.io.IOException;

public class WMRIOUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 关闭流
     *
     * @param closeable 流
     */
    public static boolean close(Closeable closeable) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{closeable}, null, changeQuickRedirect, true,
                "close(Closeable)", new Class[]{Closeable.class}, boolean.class);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }
        // Only IOException is caught here, so an unchecked exception from close reaches the
        // caller. The Cursor and AssetFileDescriptor overloads below catch Exception instead.
        try {
            if (closeable != null) {
                closeable.close();
            }
            return true;
        } catch (IOException e) {
            WMRLog.e("WMR_CORE", e.getMessage());
            return false;
        }
    }

    /**
     * 关闭cursor
     *
     * @param cursor cursor
     */
    public static boolean close(Cursor cursor) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{cursor}, null, changeQuickRedirect, true,
                "close(Cursor)", new Class[]{Cursor.class}, boolean.class);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }
        // A null cursor skips close and still returns true, so callers can pass a query result
        // without checking it first.
        try {
            if (cursor != null) {
                cursor.close();
            }
            return true;
        } catch (Exception e) {
            WMRLog.e("WMR_CORE", e.getMessage());
            return false;
        }
    }

    /**
     * 关闭AssetFileDescriptor
     *
     * @param descriptor descriptor
     */
    public static boolean close(AssetFileDescriptor descriptor) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{descriptor}, null, changeQuickRedirect, true,
                "close(AssetFileDescriptor)", new Class[]{AssetFileDescriptor.class}, boolean.class);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }
        try {
            if (descriptor != null) {
                descriptor.close();
            }
            return true;
        } catch (Exception e) {
            WMRLog.e("WMR_CORE", e.getMessage());
            return false;
        }
    }
}
