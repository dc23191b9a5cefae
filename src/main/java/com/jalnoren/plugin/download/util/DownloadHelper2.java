/*
 * Downloads a resource file or APK through DownloadManagerPao and records progress in SpUtil under
 * the progress key. It also unzips a downloaded resource archive and tracks that state under
 * unzip_Status. The last started URL is kept in a static field so pauseDownload can stop that
 * download, and this state is shared across all callers.
 */
package com.jalnoren.plugin.download.util;

import com.jalnoren.app.C;
import com.jalnoren.plugins.pao.DownloadManagerPao;
import com.jalnoren.utils.SDCardUtil;
import com.ralbetec.jalnoren.pc.core.utils.SpUtil;
import com.jalnoren.utils.ZipUtil;
import com.ralbetec.jalnoren.download.core.DownloadInfo;
import com.ralbetec.jalnoren.download.template.BaseDownloadTask;
import com.ralbetec.jalnoren.download.template.DownloadListener;

import java.io.File;

/**
 * 文件下载类
 */
public class DownloadHelper2 {
    /**
     * Only the most recent download is tracked: starting another replaces it, and it is never
     * cleared.
     */
    private static String currentUrl;

    /**
     * 下载资源文件
     *
     * @param fullUrl    请求使用的地址
     * @param sdcardPath 下载到SD卡的目录
     * @param fileExt    文件的后缀格式名
     */
    public static void download(final String fullUrl, final String sdcardPath, final String fileExt) {
        String savePath;
        String localFileName = "resource";
        // For .apk, the file name is the URL text between the last slash and the last dot (e.g.
        // .../files/game.apk gives game), and sdcardPath is ignored. Other types keep the name
        // resource and save to sdcardPath.
        if (".apk".equals(fileExt)) {
            localFileName = fullUrl.substring(fullUrl.lastIndexOf("/") + 1, fullUrl.lastIndexOf("."));
            savePath = C.Path.WONDERLAND_APK_PATH + "/";
        } else {
            savePath = sdcardPath;
        }
        currentUrl = fullUrl;
        DownloadManagerPao.startSimpleDownload(fullUrl, DownloadManagerPao.getFilePath(fullUrl, fileExt, localFileName, savePath), false, new DownloadListener() {
            @Override
            public void onProgress(BaseDownloadTask task, DownloadInfo downloadInfo) {
                // Progress is stored as text, with -1 marking failure and 100 completion, so
                // readers parse this one key.
                SpUtil.putString("progress", downloadInfo.getProgress() + "");
            }

            @Override
            public void onFailed(BaseDownloadTask task, DownloadInfo downloadInfo, int errorCode, String errorMsg) {
                SpUtil.putString("progress", "-1");
            }

            @Override
            public void onCompleted(BaseDownloadTask task, DownloadInfo downloadInfo) {
                SpUtil.putString("progress", "100");
            }
        });
    }

    /**
     * 解压下载的资源文件
     *
     * @param path 资源解压后复制到这个目录下面
     */
    public static void unzipResource(String path) {
        String filePath = path + "/resource";
        // Expects the archive at path/resource.zip, matching the default resource name used by
        // download, and extracts it into path/resource.
        File zipFile = new File(filePath + ".zip");
        try {
            unzipArchive(zipFile, filePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 解压文件到SD卡
     *
     * @param archive 被解压的文件
     * @param path    解压之后产生的文件目录
     */
    private static void unzipArchive(File archive, String path) throws Exception {
        // unzip_Status stays 0 if extraction or deletion throws, and becomes 1 only after the
        // archive is deleted.
        SpUtil.putString("unzip_Status", "0");
        ZipUtil.unzipFile(archive.getPath(), path);
        SDCardUtil.deleteFile4SDCard(archive.getAbsolutePath());
        SpUtil.putString("unzip_Status", "1");
    }

    /**
     * 暂停当前的下载任务
     */
    public static void pauseDownload() {
        if (currentUrl != null) {
            DownloadManagerPao.pauseByUrl(currentUrl);
        }
    }
}
