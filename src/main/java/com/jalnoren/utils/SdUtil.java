package com.jalnoren.utils;

import android.os.StatFs;

import com.jalnoren.app.App;

import java.io.File;

/**
 * 游戏存储空间
 */
public class SdUtil {

    /**
     * 游戏目录所在存储的可用字节数；不足 needSize 时返回 0
     */
    public static long getGameSDAvailableSizeByte(long needSize) {
        File dir = App.get().getExternalFilesDir(null);
        if (dir == null) {
            dir = App.get().getFilesDir();
        }
        long available = new StatFs(dir.getAbsolutePath()).getAvailableBytes();
        return available < needSize ? 0 : available;
    }

    /**
     * 删除目录下的文件；deleteThisPath 为 true 时连同目录本身
     */
    public static void deleteFolderFile(String path, boolean deleteThisPath) {
        if (path == null) {
            return;
        }
        File file = new File(path);
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFolderFile(child.getAbsolutePath(), true);
            }
        }
        if (deleteThisPath || file.isFile()) {
            file.delete();
        }
    }
}
