/*
 * Downloads one URL into the file at savePath through OkHttp, either queued on OkHttp's threads or
 * on the caller's thread, and reports each step to the listener. Both start paths end in
 * onRequestSuccess, which streams the body into a RandomAccessFile and moves downloadStatus from
 * PENDING to DOWNLOADING, then to COMPLETED, PAUSED, CANCELED or FAILED. pause and cancel only set
 * volatile flags and cancel the call, and the copy loop or its IOException turns those flags into
 * a status and a listener event.
 */
package com.ralbetec.jalnoren.download.okhttp;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载任务
 */
public class DownloadTask {
    private String downloadUrl;
    private String savePath;
    private DownloadStatus downloadStatus;
    /**
     * Set by the controlling thread and read by the copy loop on the download thread, hence
     * volatile; isCanceled is never cleared, and isPaused is cleared only by resume.
     */
    private volatile boolean isPaused;
    private volatile boolean isCanceled;
    private OkHttpDownloadListener listener;
    private OkHttpClient client;
    private Call downloadCall;
    private Callback callback;


    public DownloadTask(String downloadUrl, String savePath, OkHttpDownloadListener listener) {
        this.downloadUrl = downloadUrl;
        this.savePath = savePath;
        this.listener = listener;
        this.downloadStatus = DownloadStatus.PENDING;
        // The manager's shared client applies only if it was set before this task was built;
        // otherwise a private client with 10 second connect and read timeouts is used.
        this.client = OkHttpDownloadManager.getInstance().getClient();
        // 设置默认配置
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .build();
        }
        this.callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Transport failures carry no HTTP status, so -999 marks them, as it does I/O
                // errors during the copy.
                onRequestFailed(-999, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                onRequestSuccess(response);
            }
        };
    }

    /**
     * 开始异步下载
     */
    public void start() {
        // 创建请求
        Request request = new Request.Builder()
                .url(downloadUrl)
                .build();
        // 发起请求并将请求加入队列
        downloadCall = client.newCall(request);
        downloadCall.enqueue(callback);
    }

    /**
     * 开始同步下载
     */
    public void startSync() {
        // 创建请求
        Request request = new Request.Builder()
                .url(downloadUrl)
                .build();
        // 发送同步请求
        downloadCall = client.newCall(request);
        try {
            Response response = downloadCall.execute();
            onRequestSuccess(response);
        } catch (IOException e) {
            e.printStackTrace();
            onRequestFailed(-999, e.getMessage());
        }
    }

    /**
     * 暂停下载
     */
    public void pause() {
        isPaused = true;
        // Cancelling the call makes the pending read throw, and the catch below reports PAUSED
        // because the flag is already set; before DOWNLOADING, the flag alone stops the loop at
        // its first chunk.
        if (downloadStatus == DownloadStatus.DOWNLOADING) {
            downloadCall.cancel();
        }
    }

    /**
     * 恢复下载
     */
    public void resume() {
        isPaused = false;
        // Restarts asynchronously with a new call, even for a task begun with startSync, and the
        // new copy resumes at the file's current length.
        if (downloadStatus == DownloadStatus.PAUSED) {
            start();
        }
    }

    /**
     * 取消下载
     */
    public void cancel() {
        isCanceled = true;
        // downloadCall is null until a start method runs; the flag alone then stops a later copy
        // loop at its first chunk.
        if (downloadCall != null) {
            downloadCall.cancel();
        }
    }

    /**
     * 获取下载状态
     */
    public DownloadStatus getDownloadStatus() {
        return downloadStatus;
    }

    private void closeStream(Closeable stream) {
        try {
            if (stream != null) stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void onRequestFailed(int errorCode, String msg) {
        // 下载失败
        downloadStatus = DownloadStatus.FAILED;
        listener.onDownloadFailed(downloadUrl, errorCode, msg);
    }

    private void onRequestSuccess(Response response) {
        if (response != null && response.isSuccessful()) {
            downloadStatus = DownloadStatus.DOWNLOADING;
            listener.onDownloadStarted(downloadUrl);
            InputStream is = null;
            RandomAccessFile raf = null;
            try {
                // 获取文件总字节数
                ResponseBody body = response.body();
                // OkHttp gives -1 when the length is unknown, and that value is passed on as the
                // total in every progress update.
                long totalBytes = body.contentLength();
                is = body.byteStream();
                File parentDir = new File(savePath).getParentFile();
                if (parentDir != null && !parentDir.exists()) {
                    parentDir.mkdirs();
                }
                raf = new RandomAccessFile(savePath, "rw");
                long downloadedBytes = 0;
                // 判断是否需要断点续传
                File file = new File(savePath);
                if (file.exists()) {
                    downloadedBytes = file.length();
                } else {
                    file.mkdirs();
                    file.createNewFile();
                }
                // For example, with 1000 bytes already in the file, writing starts at offset 1000
                // and skip is asked to drop the first 1000 body bytes, so after one full 4096-byte
                // read the progress reported is 5096.
                if (downloadedBytes > 0) {
                    // 设置文件的开始位置
                    raf.seek(downloadedBytes);
                    is.skip(downloadedBytes);
                }
                byte[] buffer = new byte[4096];
                int len;
                while ((len = is.read(buffer)) != -1) {
                    // The flags are checked after each read but before the write, so the chunk
                    // just read is dropped; cancel wins when both are set.
                    if (isCanceled) {
                        // 下载取消
                        downloadStatus = DownloadStatus.CANCELED;
                        listener.onDownloadCanceled(downloadUrl);
                        return;
                    }
                    if (isPaused) {
                        // 下载暂停
                        downloadStatus = DownloadStatus.PAUSED;
                        listener.onDownloadPaused(downloadUrl);
                        return;
                    }
                    raf.write(buffer, 0, len);
                    downloadedBytes += len;
                    // 下载进度更新
                    listener.onProgressUpdate(downloadUrl, downloadedBytes, totalBytes);
                }
                raf.close();
                // 下载完成
                downloadStatus = DownloadStatus.COMPLETED;
                listener.onDownloadCompleted(downloadUrl, savePath);
            } catch (IOException e) {
                // A call cancelled by pause or cancel ends here too, so the flags decide whether
                // this is a real failure.
                if (isCanceled) {
                    downloadStatus = DownloadStatus.CANCELED;
                    listener.onDownloadCanceled(downloadUrl);
                } else if (isPaused) {
                    downloadStatus = DownloadStatus.PAUSED;
                    listener.onDownloadPaused(downloadUrl);
                } else {
                    onRequestFailed(-999, e.getMessage());
                }
            } finally {
                closeStream(is);
                closeStream(raf);
            }
        } else {
            // Non-2xx responses report their HTTP code and reason, and the unread body is closed
            // here.
            onRequestFailed(response.code(), response.message());
            response.close();
        }
    }
}
