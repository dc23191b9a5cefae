/*
 * Builds the directories downloads are saved to. getRootPath picks a writable base: shared
 * external storage first, then the app's external files directory, then internal storage. The
 * icon, cache and default getters add a fixed subfolder under "BBDownload/" to that base. The base
 * is worked out again on each call, so it can change if storage stops being writable.
 */
package com.ralbetec.jalnoren.download.constants;

import android.os.Environment;

import com.ralbetec.jalnoren.base.BBHelper;

import java.io.File;

/**
 * 下载使用到的一些常量参数
 */
public class Constants {

    //region 下载

    public static final String PATH_DOWNLOAD_ROOT = "BBDownload/";

    public static final String PATH_DOWNLOAD_ICON = PATH_DOWNLOAD_ROOT + "icon/";

    public static final String PATH_DOWNLOAD_CACHE = PATH_DOWNLOAD_ROOT + "cache/";

    public static final String PATH_DOWNLOAD_DEFAULT = PATH_DOWNLOAD_ROOT + "default/";

    /**
     * 根路径
     */
    public static String getRootPath() {
        if (BBHelper.isExternalStorageDirCanWrite()) {
            // On shared storage the root nests under a fixed folder and then the package name,
            // giving "<external>/com.ralbetec.jalnoren/<package>/".
            return new StringBuilder(Environment.getExternalStorageDirectory().getAbsolutePath())
                    .append(File.separator)
                    .append("com.ralbetec.jalnoren")
                    .append(File.separator)
                    .append(BBHelper.getPackageName())
                    .append(File.separator)
                    .toString();
        } else {
            //外部存储不可写时，尝试存到应用的扩展文件目录
            if (BBHelper.isExternalFilesDirCanWrite()) {
                // Each branch ends with a separator, so the relative constants can be appended
                // without adding one.
                return new StringBuilder(BBHelper.getAppContext()
                        .getExternalFilesDir(null).getAbsolutePath())
                        .append(File.separator)
                        .toString();
            } else {
                //扩展文件目录也不可写时，直接存到内部存储
                return new StringBuilder(BBHelper.getAppContext()
                        .getFilesDir().getAbsolutePath())
                        .append(File.separator)
                        .toString();
            }
        }
    }

    /**
     * 图标的路径
     */
    public static String getIconPath() {
        // For a root of "/files/", this gives "/files/BBDownload/icon/".
        return getRootPath() + PATH_DOWNLOAD_ICON;
    }

    /**
     * 缓存文件的路径
     */
    public static String getCachePath() {
        return getRootPath() + PATH_DOWNLOAD_CACHE;
    }

    /**
     * 文件下载的默认路径
     */
    public static String getDefaultDownloadPath() {
        return getRootPath() + PATH_DOWNLOAD_DEFAULT;
    }

    /**
     * 下载的存储索引
     */
    public static final String DOWNLOAD_INDEX_KEY = "BB_Download_ID";

    //endregion


}
