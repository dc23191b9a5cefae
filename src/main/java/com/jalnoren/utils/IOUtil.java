package com.jalnoren.utils;

import java.io.Closeable;
import java.io.IOException;

/**
 * 关闭流
 */
public class IOUtil {

    /**
     * 关闭，忽略 null 和关闭时的异常
     */
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
