package com.ralbetec.jalnoren.download.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File operations of the download module.
 */
public class DownloadFileUtil {

    /**
     * Deletes the folder and everything in it.
     *
     * @return the bytes of the files deleted
     */
    public static long deleteFolder(String path) {
        File folder = new File(path);
        if (!folder.exists()) {
            return 0;
        }
        long size = 0;
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    size += deleteFolder(file.getPath());
                } else {
                    long length = file.length();
                    if (file.delete()) {
                        size += length;
                    }
                }
            }
        }
        folder.delete();
        return size;
    }

    /**
     * Copies source to target, making target's folder; an existing target is replaced.
     */
    public static void copyFile(File source, File target) throws IOException {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("can not create " + parent);
        }
        File temp = new File(target.getPath() + ".tmp");
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(temp)) {
            DownloadIOUtil.copyLarge(in, out);
        }
        if (target.exists() && !target.delete()) {
            temp.delete();
            throw new IOException("can not replace " + target);
        }
        if (!temp.renameTo(target)) {
            temp.delete();
            throw new IOException("can not write " + target);
        }
    }

    public static boolean deleteFile(File file) {
        return file != null && (!file.exists() || file.delete());
    }
}
