package com.jalnoren.utils;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.io.IOException;

/**
 * 外部存储上的文件与容量
 */
public class SDCardUtil {

    public static String getSDPATH() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static boolean checkFileExist(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean checkFileExist(String dir, String name) {
        return new File(dir, name).exists();
    }

    public static boolean createFile2SDCard(String dir, String name) {
        File file = new File(dir, name);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try {
            return file.exists() || file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean deleteFile4SDCard(String path) {
        return path != null && new File(path).delete();
    }

    public static boolean deleteFile4SDCard(String dir, String name) {
        return new File(dir, name).delete();
    }

    public static boolean deleteDir4SDCard(String dir) {
        return BBFileUtil.removeDirectory(dir);
    }

    /**
     * 外部存储可用空间（字节）
     */
    public static String getSDAvailableSize() {
        StatFs stat = new StatFs(getSDPATH());
        return String.valueOf(stat.getAvailableBytes());
    }

    /**
     * 外部存储总空间（字节）
     */
    public static String getSDTotalSize() {
        StatFs stat = new StatFs(getSDPATH());
        return String.valueOf(stat.getTotalBytes());
    }
}
