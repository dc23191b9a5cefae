/*
 * Starts a resumable download. Data goes first into savePath plus .temp, and the request asks only
 * for the bytes after those that file already holds. One OkHttpClient, with 30-second timeouts,
 * connection retry and the https-rewriting interceptor, is built on first use and kept in
 * DownloadClientHolder for later calls. The call is queued asynchronously and FileDownloadCallback
 * handles its reply. Nothing happens when no holder instance exists, and an empty savePath fails
 * at once.
 */
package com.ralbetec.jalnoren.wmrecommend.core.download;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRStringUtil;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 文件下载类
 */
public final class FileDownloader {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void download(String downloadUrl, String savePath, DownloadCallback callback) {
        String downloadRange;
        OkHttpClient.Builder build;
        Request request;
        if (PatchProxy.proxy(new Object[]{downloadUrl, savePath, callback}, null, changeQuickRedirect, true, "a(String,String,d)", new Class[]{String.class, String.class, DownloadCallback.class}, Void.TYPE).isSupported || DownloadClientHolder.instance == null) {
            return;
        }
        DownloadClientHolder downloadClientHolder = DownloadClientHolder.instance;
        if (!TextUtils.isEmpty(savePath)) {
            String savePath_temp = savePath + ".temp";
            File file = new File(savePath_temp);
            // Only the missing parent folders are made here; the temp file itself is created when
            // FileDownloadCallback opens it in rw mode.
            if (!file.exists()) {
                File parentDir = file.getParentFile();
                if (parentDir != null && !parentDir.exists()) {
                    parentDir.mkdirs();
                }
            }

            // Resume from the length already in the temp file
            downloadRange = String.format(Locale.CHINESE, "bytes=%d-", file.length());
            // Built once and then reused by every later download through the shared holder.
            if (null == downloadClientHolder.client) {
                build = new OkHttpClient.Builder();
                build.connectTimeout(30, TimeUnit.SECONDS);
                build.readTimeout(30, TimeUnit.SECONDS);
                build.writeTimeout(30, TimeUnit.SECONDS);
                build.retryOnConnectionFailure(true);

                build.addInterceptor(new HttpsRedirectInterceptor());
                downloadClientHolder.client = build.build();
            }

            // The header value is bytes=0- when no temp file exists and bytes=2048- after 2048
            // stored bytes. A server that honours ranges answers a resume with 206.
            request = new Request.Builder().url(downloadUrl).header("range", downloadRange).build();
            downloadClientHolder.client.newCall(request).enqueue(new FileDownloadCallback(callback, file, savePath));
        } else {
            // Reported on the caller's thread before any request is made.
            callback.onFail("文件创建失败");
        }
    }
}
