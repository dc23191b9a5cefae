package com.ralbetec.android.util;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;

/**
 * 文件操作
 */
public final class FileUtils {

    /**
     * 复制时目标已存在的处理
     */
    public interface OnReplaceListener {
        /**
         * @return true 覆盖目标文件，false 跳过
         */
        boolean onReplace(File srcFile, File destFile);
    }

    private FileUtils() {
    }

    public static File getFileByPath(String filePath) {
        return TextUtils.isEmpty(filePath) ? null : new File(filePath);
    }

    public static boolean isFileExists(String filePath) {
        File file = getFileByPath(filePath);
        return file != null && file.exists();
    }

    /**
     * @return 文件长度，目录为其中所有文件长度之和，不存在为 0
     */
    public static long getLength(String filePath) {
        return getLength(getFileByPath(filePath));
    }

    private static long getLength(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long length = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                length += getLength(child);
            }
        }
        return length;
    }

    public static String getFileNameNoExtension(File file) {
        if (file == null) {
            return "";
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot == -1 ? name : name.substring(0, dot);
    }

    /**
     * @return 文件 MD5 的大写十六进制，读取失败返回 ""
     */
    public static String getFileMD5ToString(String filePath) {
        File file = getFileByPath(filePath);
        if (file == null || !file.isFile()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                md5.update(buffer, 0, read);
            }
            StringBuilder builder = new StringBuilder();
            for (byte b : md5.digest()) {
                builder.append(String.format("%02X", b));
            }
            return builder.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 复制文件或目录，目标已存在时覆盖
     */
    public static boolean copy(String srcPath, String destPath) {
        return copy(getFileByPath(srcPath), getFileByPath(destPath), null);
    }

    /**
     * 复制文件或目录
     *
     * @param listener 目标已存在时询问是否覆盖，null 为覆盖
     */
    public static boolean copy(File src, File dest, OnReplaceListener listener) {
        if (src == null || dest == null || !src.exists()) {
            return false;
        }
        if (src.isDirectory()) {
            if (dest.getAbsolutePath().startsWith(src.getAbsolutePath() + File.separator)) {
                return false;
            }
            if (!dest.isDirectory() && !dest.mkdirs()) {
                return false;
            }
            File[] children = src.listFiles();
            if (children != null) {
                for (File child : children) {
                    if (!copy(child, new File(dest, child.getName()), listener)) {
                        return false;
                    }
                }
            }
            return true;
        }
        if (dest.exists()) {
            if (listener != null && !listener.onReplace(src, dest)) {
                return true;
            }
            if (!dest.delete()) {
                return false;
            }
        }
        if (!createOrExistsParent(dest)) {
            return false;
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 删除目录下的所有内容，保留目录本身
     */
    public static boolean deleteAllInDir(String dirPath) {
        File dir = getFileByPath(dirPath);
        if (dir == null || !dir.exists()) {
            return true;
        }
        if (!dir.isDirectory()) {
            return false;
        }
        File[] children = dir.listFiles();
        boolean result = true;
        if (children != null) {
            for (File child : children) {
                result &= delete(child);
            }
        }
        return result;
    }

    private static boolean delete(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    if (!delete(child)) {
                        return false;
                    }
                }
            }
        }
        return file.delete();
    }

    static boolean createOrExistsParent(File file) {
        File parent = file.getParentFile();
        return parent == null || parent.isDirectory() || parent.mkdirs();
    }
}
