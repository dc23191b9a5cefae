package com.jalnoren.utils;

import android.text.TextUtils;

/**
 * 字符串：路径中的文件名、扩展名，权限全名
 */
public class StringUtil {

    /**
     * 路径或网址的文件名，如 a/b/c.png 得 c.png；网址的参数不计入
     */
    public static String getFileName(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * 不含扩展名的文件名，如 a/b/c.png 得 c
     */
    public static String getFileNameWithOutExtension(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /**
     * 扩展名（不含点），如 a/b/c.png 得 png；没有时为空串
     */
    public static String getEndType(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot + 1) : "";
    }

    /**
     * 权限全名，如 CAMERA 得 android.permission.CAMERA
     */
    public static String getPermission(String name) {
        if (TextUtils.isEmpty(name) || name.contains(".")) {
            return name;
        }
        return "android.permission." + name;
    }
}
