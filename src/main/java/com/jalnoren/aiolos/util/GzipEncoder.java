/*
 * Compresses a string with GZIP and returns the bytes Base64-encoded, or null for empty input or
 * an I/O error.
 */
package com.jalnoren.aiolos.util;

import android.text.TextUtils;
import android.util.Base64;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.zip.GZIPOutputStream;

public class GzipEncoder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * GZIP压缩后进行Base64编码
     * @param str
     * @return
     *      压缩并编码后的字符串
     */
    public static String compressToBase64(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, "a(String)", new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Both null and empty input return null rather than an encoded empty stream.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        ByteArrayOutputStream out = null;
        GZIPOutputStream gzip = null;
        try {
            out = new ByteArrayOutputStream();
            gzip = new GZIPOutputStream(out);
            // getBytes with no argument uses the platform default charset.
            gzip.write(str.getBytes());
            // Closing the GZIP stream before toByteArray is required: close writes the remaining
            // deflate data and the trailer, so reading first would give a truncated stream.
            gzip.close();
            byte[] bytes = out.toByteArray();
            out.flush();
            out.close();
            // Base64.DEFAULT wraps lines at 76 characters and ends with a newline, so the result
            // can span several lines.
            return Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
