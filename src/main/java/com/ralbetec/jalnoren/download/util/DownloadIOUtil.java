/*
 * Provides close helpers that accept null and a buffered stream copy. Each close overload skips
 * null, logs any exception through LogUtil and returns false instead of throwing. copy delegates
 * to copyLarge, which moves data in 32 KiB chunks until the end of the stream. Neither copy method
 * closes or flushes the streams.
 */
package com.ralbetec.jalnoren.download.util;

import android.content.res.AssetFileDescriptor;
import android.database.Cursor;

import com.ralbetec.jalnoren.base.proxy.LogUtil;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DownloadIOUtil {

    public static boolean close(Closeable c) {
        try {
            if (c != null) {
                c.close();
            }
        } catch (IOException e) {
            LogUtil.e(e);
            return false;
        }
        return true;
    }

    /**
     * Catches any Exception, not only IOException, because Cursor.close declares no checked
     * exception.
     */
    public static boolean close(Cursor c) {
        try {
            if (c != null) {
                c.close();
            }
        } catch (Exception e) {
            LogUtil.e(e);
            return false;
        }
        return true;
    }

    public static boolean close(AssetFileDescriptor c) {
        try {
            if (c != null) {
                c.close();
            }
        } catch (Exception e) {
            LogUtil.e(e);
            return false;
        }
        return true;
    }

    /**
     * 复制数据，超过int范围时返回-1
     */
    public static int copy(InputStream input, OutputStream output) throws IOException {
        long count = copyLarge(input, output);
        // All bytes have already been written by this point. A 3 GiB copy still completes, but the
        // count cannot fit an int, so -1 is returned.
        if (count > Integer.MAX_VALUE) {
            return -1;
        }
        return (int) count;
    }

    /**
     * 以32K字节为单位循环写
     */
    public static long copyLarge(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[32 * 1024];
        long count = 0L;
        int n = 0;
        // Only a read result of -1 ends the loop. Each chunk is written before the next read.
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            count += n;
        }
        return count;
    }
}
