/*
 * Exposes download operations in the "download" group through BBRoute.addIPCAction, mapping action
 * names to handlers that read url, filePath and flag parameters and forward them to
 * BaseDownloadManagerPao. The start, pause and cancel handlers return success as soon as the call
 * has been forwarded, so their response does not reflect how the download turns out. The two query
 * actions look up a DownloadInfo in DownloadInfoManager and serialize it with downloadInfoToJson,
 * which yields an empty JSON object when no entry is found. startApkDownload always answers with a
 * parameter error.
 */
package com.jalnoren.route.routetable;

import android.text.TextUtils;

import com.jalnoren.plugins.pao.BaseDownloadManagerPao;
import com.ralbetec.jalnoren.base.route.BBRoute;
import com.ralbetec.jalnoren.base.route.BBRouteFunction;
import com.ralbetec.jalnoren.base.route.BBRouteRequest;
import com.ralbetec.jalnoren.base.route.BBRouteResponse;
import com.ralbetec.jalnoren.download.core.DownloadInfo;
import com.ralbetec.jalnoren.download.data.DownloadInfoManager;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadRouteTable {
    public static void registerRoutes() {
        registerAction("startDownload", DownloadRouteTable::startDownload);
        registerAction("startSimpleDownload", DownloadRouteTable::startSimpleDownload);
        registerAction("startApkDownload", DownloadRouteTable::startApkDownload);
        registerAction("startZipDownload", DownloadRouteTable::startZipDownload);
        registerAction("pauseByUrl", DownloadRouteTable::pauseByUrl);
        registerAction("pauseByFilePath", DownloadRouteTable::pauseByFilePath);
        registerAction("cancelByUrl", DownloadRouteTable::cancelByUrl);
        registerAction("cancelByFilePath", DownloadRouteTable::cancelByFilePath);
        // The route names getDownloadInfoByUrl and getDownloadInfoByFilePath are served by the
        // methods suffixed with 2, so route names and method names differ here.
        registerAction("getDownloadInfoByUrl", DownloadRouteTable::getDownloadInfoByUrl2);
        registerAction("getDownloadInfoByFilePath", DownloadRouteTable::getDownloadInfoByFilePath2);
    }

    private static void registerAction(String action, BBRouteFunction routeFunction) {
        BBRoute.addIPCAction("download", action, routeFunction);
    }

    public static BBRouteResponse startDownload(BBRouteRequest request) {
        String url = request.getStringParam("url", "");
        String title = request.getStringParam("title", "");
        String filePath = request.getStringParam("filePath", "");
        String iconUrl = request.getStringParam("iconUrl", "");
        // restart defaults to false when it is absent.
        boolean restart = request.getBooleanParam("restart", false);
        // The fifth argument is fixed to false, while startZipDownload passes true in the matching
        // position before restart. The trailing null means a route call attaches no per-download
        // callback.
        BaseDownloadManagerPao.startDownload(url, title, filePath, iconUrl, false, restart, null);
        return BBRoute.getRequestSuccess();
    }

    public static BBRouteResponse startSimpleDownload(BBRouteRequest request) {
        String url = request.getStringParam("url", "");
        String filePath = request.getStringParam("filePath", "");
        boolean restart = request.getBooleanParam("restart", false);
        BaseDownloadManagerPao.startSimpleDownload(url, filePath, restart, null);
        return BBRoute.getRequestSuccess();
    }

    public static BBRouteResponse startApkDownload(BBRouteRequest request) {
        // Always rejects with a fixed message and reads no parameters.
        return BBRoute.getRequestParamError("功能移除，需配合6要素才能下载apk");
    }

    public static BBRouteResponse startZipDownload(BBRouteRequest request) {
        String url = request.getStringParam("url", "");
        String title = request.getStringParam("title", "");
        String filePath = request.getStringParam("filePath", "");
        String iconUrl = request.getStringParam("iconUrl", "");
        // The unzip target is read from the key "upZipPath".
        String unzipPath = request.getStringParam("upZipPath", "");
        boolean restart = request.getBooleanParam("restart", false);
        BaseDownloadManagerPao.startDownloadZip(url, title, filePath, iconUrl, unzipPath, true, restart, null);
        return BBRoute.getRequestSuccess();
    }

    public static BBRouteResponse pauseByUrl(BBRouteRequest request) {
        // An absent url is forwarded as an empty string, because no check happens here.
        String url = request.getStringParam("url", "");
        BaseDownloadManagerPao.pauseByUrl(url);
        return BBRoute.getRequestSuccess();
    }

    public static BBRouteResponse pauseByFilePath(BBRouteRequest request) {
        String filePath = request.getStringParam("filePath", "");
        BaseDownloadManagerPao.pauseByFilePath(filePath);
        return BBRoute.getRequestSuccess();
    }

    public static BBRouteResponse cancelByUrl(BBRouteRequest request) {
        String url = request.getStringParam("url", "");
        // deleteFile defaults to false, so by default the cancel call does not ask for the
        // downloaded file to be removed.
        boolean deleteFile = request.getBooleanParam("deleteFile", false);
        BaseDownloadManagerPao.cancelByUrl(url, deleteFile);
        return BBRoute.getRequestSuccess();
    }

    public static BBRouteResponse cancelByFilePath(BBRouteRequest request) {
        String filePath = request.getStringParam("filePath", "");
        boolean deleteFile = request.getBooleanParam("deleteFile", false);
        BaseDownloadManagerPao.cancelByFilePath(filePath, deleteFile);
        return BBRoute.getRequestSuccess();
    }

    public static BBRouteResponse getDownloadInfoByUrl2(BBRouteRequest request) {
        String url = request.getStringParam("url", "");
        // A lookup that finds nothing still produces a JSON response, an empty object, because
        // downloadInfoToJson handles null.
        return BBRoute.getJsonResult(downloadInfoToJson(DownloadInfoManager.getInstance().getDownloadInfoByUrl(url)));
    }

    public static BBRouteResponse getDownloadInfoByFilePath2(BBRouteRequest request) {
        String filePath = request.getStringParam("filePath", "");
        return BBRoute.getJsonResult(downloadInfoToJson(DownloadInfoManager.getInstance().getDownloadInfoByFilePath(filePath)));
    }

    public static String downloadInfoToJson(DownloadInfo info) {
        // The string fields id, filePath, url and errorMessage are added only when non-empty,
        // while soFarBytes, totalBytes, progress, downloadState and errorCode are always written.
        // For example, an info with an empty url and no error message produces an object with no
        // url or errorMessage key, but it still contains errorCode.
        JSONObject jsonObject = new JSONObject();
        if (info == null) {
            return jsonObject.toString();
        }
        try {
            if (!TextUtils.isEmpty(info.getKey()))
                jsonObject.put("id", info.getKey());
            if (!TextUtils.isEmpty(info.getFilePath()))
                jsonObject.put("filePath", info.getFilePath());
            if (!TextUtils.isEmpty(info.getUrl()))
                jsonObject.put("url", info.getUrl());
            jsonObject.put("soFarBytes", info.getDownloadSize());
            jsonObject.put("totalBytes", info.getTotalSize());
            jsonObject.put("progress", info.getProgress());
            jsonObject.put("downloadState", info.getState());

            jsonObject.put("errorCode", info.getErrorCode());
            if (!TextUtils.isEmpty(info.getErrorMsg()))
                jsonObject.put("errorMessage", info.getErrorMsg());
        } catch (JSONException e) {
            // A JSONException is only logged, and the fields put before it are still returned, so
            // the reply can be partial instead of failing the route.
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
