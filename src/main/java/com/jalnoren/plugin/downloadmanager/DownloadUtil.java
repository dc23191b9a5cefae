package com.jalnoren.plugin.downloadmanager;

import android.text.TextUtils;

import com.ralbetec.jalnoren.download.constants.Constants;
import com.ralbetec.jalnoren.download.core.DownloadHelper;

import java.io.File;

/**
 * 下载文件的本地路径
 */
public class DownloadUtil {

    /**
     * 保存目录 + 文件名 + 后缀：目录为空时用下载模块的默认目录，文件名为空时用 url 的 MD5，
     * 后缀为 null 时取 url 的后缀；url 与文件名都为空时没有路径（null）
     *
     * @param fileExt  文件后缀，如 ".mp4"（不带点时补上）
     * @param fileName 文件名（不含后缀）
     * @param saveDir  保存目录
     */
    public static String getFilePath(String url, String fileExt, String fileName, String saveDir) {
        String name = fileName;
        if (TextUtils.isEmpty(name)) {
            if (TextUtils.isEmpty(url)) {
                return null;
            }
            name = DownloadHelper.getMD5(url);
        }
        String ext = fileExt == null ? DownloadHelper.getSuffixName(url) : fileExt;
        if (!TextUtils.isEmpty(ext) && !ext.startsWith(".")) {
            ext = "." + ext;
        }
        String dir = TextUtils.isEmpty(saveDir) ? Constants.getDefaultDownloadPath() : saveDir;
        if (!dir.endsWith(File.separator)) {
            dir = dir + File.separator;
        }
        return dir + name + ext;
    }
}
