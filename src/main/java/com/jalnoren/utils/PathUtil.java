package com.jalnoren.utils;

import android.text.TextUtils;

import com.jalnoren.app.PhoneStoragePath;

/**
 * 资源路径
 */
public class PathUtil {
    public static final String SOURCE_NETWORK = "network";
    public static final String SOURCE_ASSETS = "assets";
    public static final String SOURCE_STORAGE = "storage";
    private static final String ASSET_PREFIX = "file:///android_asset/";

    /**
     * 网络资源下载到应用目录 folder 下的本地路径
     */
    public static String getLocalFilePathByServicePath(String folder, String servicePath) {
        return PhoneStoragePath.INSTANCE.getDownloadFilePath(folder, servicePath);
    }

    /**
     * 资源来源：network（http/https）、assets（file:///android_asset/）、storage（本地文件），空地址为空串
     */
    public static String getUrlSourceType(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return SOURCE_NETWORK;
        }
        if (url.startsWith(ASSET_PREFIX)) {
            return SOURCE_ASSETS;
        }
        return SOURCE_STORAGE;
    }
}
