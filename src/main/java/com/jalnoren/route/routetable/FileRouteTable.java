/*
 * Maps action names in the "file" route namespace to static handlers that delete, check, copy,
 * unzip and download files for BBRoute callers. registerActions must run before any of these
 * actions can be dispatched. Each handler reads named parameters from the BBRouteRequest, answers
 * a missing required value with the format-error response, and otherwise hands the work to a file,
 * SD card, assets, zip or download helper. The class has no fields, so registration before
 * dispatch is the only call order it needs.
 */
package com.jalnoren.route.routetable;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.jalnoren.app.App;
import com.jalnoren.managers.BBFileManager;
import com.jalnoren.plugins.pao.BaseDownloadManagerPao;
import com.jalnoren.plugins.pao.DownloadManagerPao;
import com.jalnoren.route.BBRouteUtil;
import com.ralbetec.jalnoren.utils.AssetsUtil;
import com.jalnoren.utils.BBFileUtil;
import com.jalnoren.utils.LuaDlUtil;
import com.jalnoren.utils.SDCardUtil;
import com.jalnoren.utils.ZipUtil;
import com.ralbetec.android.util.FileUtils;
import com.ralbetec.jalnoren.base.proxy.ThreadManager;
import com.ralbetec.jalnoren.base.route.BBRoute;
import com.ralbetec.jalnoren.base.route.BBRouteFunction;
import com.ralbetec.jalnoren.base.route.BBRouteRequest;
import com.ralbetec.jalnoren.base.route.BBRouteResponse;

import java.io.IOException;

/**
 * 描述 file 相关
 */
public class FileRouteTable {

    /**
     * Several action names differ from their handler names, for example "cancel" goes to
     * pauseDownload and "removeFileForThread" goes to removeDirectoryAsync, so callers must use
     * the quoted strings.
     */
    public static void registerActions() {
        registerAction("removeApkFile", FileRouteTable::deleteFile);
        registerAction("isExistInSDCard", FileRouteTable::isExistInSdCard);
        registerAction("checkFileInFilesDir", FileRouteTable::isFileInFilesDir);
        registerAction("copyAssets", FileRouteTable::copyAssetsFile);
        registerAction("download", FileRouteTable::downloadFromServer);
        registerAction("getDownloadProcess", FileRouteTable::getDownloadProgress);
        registerAction("cancel", FileRouteTable::pauseDownload);
        registerAction("cancelDownloadFile", FileRouteTable::cancelDownload);
        registerAction("dlApk", FileRouteTable::downloadApk);
        registerAction("pauseDownloadFile", FileRouteTable::pauseDownloadFile);
        registerAction("removeFile", FileRouteTable::removeFile);
        registerAction("existsAssets", FileRouteTable::checkAssetExists);
        registerAction("removeDirectory", FileRouteTable::removeDirectory);
        registerAction("removeFileForThread", FileRouteTable::removeDirectoryAsync);
        registerAction("assetsPathFiles", FileRouteTable::listAssetFiles);
        registerAction("getApkDlProgress", FileRouteTable::showApkDlProgress);
        registerAction("downloadFile", FileRouteTable::downloadLuaFile);
        registerAction("unZip", FileRouteTable::unzipFile);
        registerAction("deleteDir4SDCard", FileRouteTable::deleteSdCardDir);
        registerAction("copyFile", FileRouteTable::copyFileOrUnzip);
    }

    /**
     * Every action is added with the namespace "file", so a caller must name both that namespace
     * and the action.
     */
    private static void registerAction(String action, BBRouteFunction function) {
        BBRoute.addAction("file", action, function);
    }

    @NonNull
    public static BBRouteResponse deleteFile(@NonNull BBRouteRequest req) {
        String filePath = req.getStringParam("filePath", "");
        if (TextUtils.isEmpty(filePath)) {
            return BBRoute.getRequestFormatError();
        }
        BBFileUtil.removeFile(filePath);
        return BBRoute.getRequestSuccess();
    }

    @NonNull
    public static BBRouteResponse downloadFromServer(@NonNull BBRouteRequest req) {
        String url = req.getStringParam("url", "");
        String savePath = req.getStringParam("savePath", "");
        String suffixName = req.getStringParam("suffixName", "");
        if (TextUtils.isEmpty(url)
                || TextUtils.isEmpty(savePath)
                || TextUtils.isEmpty(suffixName)) {
            return BBRoute.getRequestFormatError();
        }
        DownloadManagerPao.startDownloadFromServer(url, savePath, suffixName, null);
        return BBRoute.getRequestSuccess();
    }

    @NonNull
    public static BBRouteResponse isExistInSdCard(@NonNull BBRouteRequest req) {
        String filePath = req.getStringParam("filePath", "");
        if (TextUtils.isEmpty(filePath)) {
            return BBRoute.getRequestFormatError();
        }
        return BBRoute.getRequestSuccess(SDCardUtil.checkFileExist(filePath));
    }

    @NonNull
    public static BBRouteResponse isFileInFilesDir(@NonNull BBRouteRequest req) {
        String filePath = req.getStringParam("filePath", "");
        if (TextUtils.isEmpty(filePath)) {
            return BBRoute.getRequestFormatError();
        }
        return BBRoute.getRequestSuccess(BBFileUtil.checkFileInFilesDir(filePath));
    }

    @NonNull
    @SuppressWarnings("all")
    public static BBRouteResponse copyAssetsFile(@NonNull BBRouteRequest req) {
        // filePath, dir and fileName are passed in that order to BBFileUtil.copyAssets. The
        // response reports no result of the copy.
        String filePath = req.getStringParam("filePath", "");
        String dir = req.getStringParam("dir", "");
        String fileName = req.getStringParam("fileName", "");
        if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(dir) || TextUtils.isEmpty(fileName)) {
            return BBRoute.getRequestFormatError();
        }
        BBFileUtil.copyAssets(filePath, dir, fileName);
        return BBRoute.getRequestSuccess();
    }

    @NonNull
    public static BBRouteResponse getDownloadProgress(@NonNull BBRouteRequest req) {
        String spKey = req.getStringParam("spKey", "");
        if (TextUtils.isEmpty(spKey)) {
            return BBRoute.getRequestFormatError();
        }
        BBRouteUtil.showNotFoundToast("getDownloadProcess");
        return BBRoute.getRequestSuccess("");
    }

    @NonNull
    public static BBRouteResponse pauseDownload(@NonNull BBRouteRequest req) {
        String filePath = req.getStringParam("filePath", "");
        if (TextUtils.isEmpty(filePath)) {
            return BBRoute.getRequestFormatError();
        }
        BaseDownloadManagerPao.pauseByFilePath(filePath);
        return BBRoute.getRequestSuccess();
    }

    @NonNull
    public static BBRouteResponse cancelDownload(@NonNull BBRouteRequest req) {
        String filePath = req.getStringParam("filePath", "");
        String spKey = req.getStringParam("spKey", "");
        if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(spKey)) {
            return BBRoute.getRequestFormatError();
        }
        LuaDlUtil.INSTANCE.cancelDownloadFile(filePath, spKey);
        return BBRoute.getRequestSuccess();
    }

    @NonNull
    public static BBRouteResponse downloadApk(@NonNull BBRouteRequest req) {
        String dlUrl = req.getStringParam("url", "");
        String appkey = req.getStringParam("appKey", "");
        String adType = req.getStringParam("adType", "");
        req.getBooleanParam("rightNow", false);
        if (TextUtils.isEmpty(dlUrl)
                || TextUtils.isEmpty(appkey)
                || TextUtils.isEmpty(adType)) {
            return BBRoute.getRequestFormatError();
        }
        BBRouteUtil.showNotFoundToast("dlApk");
        return BBRoute.getRequestSuccess();
    }

    @NonNull
    public static BBRouteResponse pauseDownloadFile(@NonNull BBRouteRequest req) {
        String filePath = req.getStringParam("filePath", "");
        if (TextUtils.isEmpty(filePath)) {
            return BBRoute.getRequestFormatError();
        }
        LuaDlUtil.INSTANCE.pauseDownloadFile(filePath);
        return BBRoute.getRequestSuccess();
    }

    @NonNull
    public static BBRouteResponse removeFile(@NonNull BBRouteRequest req) {
        String path = req.getStringParam("filePath", "");
        if (TextUtils.isEmpty(path)) {
            return BBRoute.getRequestFormatError();
        }
        return BBRoute.getRequestSuccess(BBFileUtil.removeFile(path));
    }

    @NonNull
    public static BBRouteResponse checkAssetExists(@NonNull BBRouteRequest req) {
        String fileName = req.getStringParam("filePath", "");
        if (TextUtils.isEmpty(fileName)) {
            return BBRoute.getRequestFormatError();
        }
        return BBRoute.getRequestSuccess(AssetsUtil.checkFileExist(App.get(), fileName));
    }

    @NonNull
    public static BBRouteResponse removeDirectoryAsync(@NonNull BBRouteRequest req) {
        String path = req.getStringParam("dirPath", "");
        if (TextUtils.isEmpty(path)) {
            return BBRoute.getRequestFormatError();
        }
        ThreadManager.run(new Runnable() {
            @Override
            public void run() {
                BBFileUtil.removeDirectory(path);
            }
        });
        return BBRoute.getRequestSuccess();
    }

    @NonNull
    public static BBRouteResponse removeDirectory(@NonNull BBRouteRequest req) {
        String path = req.getStringParam("dirPath", "");
        if (TextUtils.isEmpty(path)) {
            return BBRoute.getRequestFormatError();
        }
        BBFileUtil.removeDirectory(path);
        return BBRoute.getRequestSuccess();
    }

    @NonNull
    public static BBRouteResponse listAssetFiles(@NonNull BBRouteRequest req) {
        String assetPath = req.getStringParam("dirPath", "");
        return BBRoute.getRequestSuccess(AssetsUtil.filepathes(assetPath));
    }

    @NonNull
    public static BBRouteResponse showApkDlProgress(@NonNull BBRouteRequest req) {
        String dlUrl = req.getStringParam("url", "");
        String appkey = req.getStringParam("appKey", "");
        String apkPath = req.getStringParam("filePath", "");
        if (TextUtils.isEmpty(dlUrl) || TextUtils.isEmpty(appkey)) {
            return BBRoute.getRequestFormatError();
        }
        BBRouteUtil.showNotFoundToast("getApkDlProgress");
        if (TextUtils.isEmpty(apkPath)) {
            return BBRoute.getRequestSuccess("");
        }
        return BBRoute.getRequestSuccess("");
    }

    @NonNull
    public static BBRouteResponse downloadLuaFile(@NonNull BBRouteRequest req) {
        String dlUrl = req.getStringParam("url", "");
        String destination = req.getStringParam("filePath", "");
        String sharePref = req.getStringParam("spKey", "");
        String appKey = req.getStringParam("appKey", "");
        boolean isInstallation = req.getBooleanParam("isInstallation", false);
        if (TextUtils.isEmpty(dlUrl) || TextUtils.isEmpty(destination) || TextUtils.isEmpty(sharePref)) {
            return BBRoute.getRequestFormatError();
        }
        LuaDlUtil.INSTANCE.downloadFile(dlUrl, destination, sharePref, appKey, isInstallation);
        return BBRoute.getRequestSuccess();
    }

    @NonNull
    @SuppressWarnings("all")
    public static BBRouteResponse unzipFile(@NonNull BBRouteRequest req) {
        String source = req.getStringParam("filePath", "");
        String dest = req.getStringParam("desPath", "");
        if (TextUtils.isEmpty(source) || TextUtils.isEmpty(dest)) {
            return BBRoute.getRequestFormatError();
        }
        // type defaults to 0 and is passed only to BBFileManager on the callback path.
        int type = req.getIntParam("type", 0);
        String callbackName = req.getStringParam("callbackName", "");
        // With a non-empty callbackName the unzip is handed to BBFileManager and success returns
        // at once, with no result of the unzip.
        if (!TextUtils.isEmpty(callbackName)) {
            BBFileManager.get().unzip(source, dest, callbackName, type);
            return BBRoute.getRequestSuccess();
        }
        // On the direct path the payload is true only when ZipUtil.unzipFile returns non-null. For
        // example, with callbackName "" and an archive that makes it throw IOException, the
        // payload is false.
        boolean result = true;
        try {
            result = (ZipUtil.unzipFile(source, dest) != null);
        } catch (IOException e) {
            result = false;
            e.printStackTrace();
        }
        return BBRoute.getRequestSuccess(result);
    }

    @NonNull
    public static BBRouteResponse deleteSdCardDir(@NonNull BBRouteRequest req) {
        String dirPath = req.getStringParam("dirPath", "");
        if (TextUtils.isEmpty(dirPath)) {
            return BBRoute.getRequestFormatError();
        }
        SDCardUtil.deleteDir4SDCard(dirPath);
        return BBRoute.getRequestSuccess();
    }

    /**
     * 复制文件到目标位置, 再尝试将源文件解压到目标位置
     * params:
     *  filePath: 源文件路径
     *  desPath: 目标路径
     *  callbackName: 回调名, 不为空时交由 BBFileManager 复制
     */
    @NonNull
    @SuppressWarnings("all")
    public static BBRouteResponse copyFileOrUnzip(@NonNull BBRouteRequest req) {
        String src = req.getStringParam("filePath", "");
        String des = req.getStringParam("desPath", "");
        if (TextUtils.isEmpty(src) || TextUtils.isEmpty(des)) {
            return BBRoute.getRequestFormatError();
        }
        // The path check comes first, so a callback cannot bypass it. With a callback,
        // BBFileManager receives only src, des and the name, and no unzip is attempted here.
        String callbackName = req.getStringParam("callbackName", "");
        if (!TextUtils.isEmpty(callbackName)) {
            BBFileManager.get().copyFile(src, des, callbackName);
            return BBRoute.getRequestSuccess();
        }
        // The copy runs first, then src itself is unzipped into des. The payload reflects only the
        // unzip, so a file that copied fine is still reported false when ZipUtil returns null or
        // throws IOException.
        FileUtils.copy(src, des);
        boolean result = true;
        try {
            result = (ZipUtil.unzipFile(src, des) != null);
        } catch (IOException e) {
            result = false;
            e.printStackTrace();
        }
        return BBRoute.getRequestSuccess(result);
    }
}
