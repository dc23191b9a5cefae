/*
 * Wraps one OkDownload DownloadTask as a BaseDownloadTask. The constructor builds the task for the
 * URL and the file path the base class gives. The inner listener turns OkDownload callbacks into
 * the base class's onStart, onProgress, onCompleted, onPause and onFailed. start queues the task
 * on OkDownload's dispatcher, startSync runs it on the calling thread, and pause, cancel and clear
 * act on the task or on its stored breakpoint by id.
 */
package com.ralbetec.jalnoren.download.okdownload;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.exception.ServerCanceledException;
import com.liulishuo.okdownload.core.listener.DownloadListener3;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.download.core.DownloadHelper;
import com.ralbetec.jalnoren.download.template.BaseDownloadTask;
import com.ralbetec.jalnoren.download.template.IDownloadListener;

import java.io.File;

public class OkDownloadTask extends BaseDownloadTask {

    MyDownloadListener downloadListener = new MyDownloadListener();
    DownloadTask downloadTask;
    int taskId;

    public OkDownloadTask(int priority, String key, String url, String fileName, boolean restart, IDownloadListener listener) {
        super(priority, key, url, fileName, restart, listener);
        DownloadTask.Builder downloadTaskBuilder = new DownloadTask.Builder(url, new File(getDownloadFilePath()));
        downloadTaskBuilder.setMinIntervalMillisCallbackProcess(100);
        downloadTaskBuilder.setPriority(priority);
        downloadTaskBuilder.setConnectionCount(1);
        downloadTaskBuilder.setReadBufferSize(8 * 1024);
        downloadTaskBuilder.setFlushBufferSize(32 * 1024);
        // When restart is false, a file already completed for this task is reported complete
        // without downloading; when true it is fetched again.
        downloadTaskBuilder.setPassIfAlreadyCompleted(!restart);
        // Callbacks stay on OkDownload's worker threads, so IDownloadListener calls arrive off the
        // main thread.
        downloadTaskBuilder.setAutoCallbackToUIThread(false);
        downloadTask = downloadTaskBuilder.build();
        // The id is kept so clear and pause can reach the breakpoint store and dispatcher by id.
        taskId = downloadTask.getId();
    }

    @Override
    public void cancel() {
        // Stops the transfer and then deletes its breakpoint, so a later start begins from zero
        // instead of resuming.
        pause();
        clear();
    }

    @Override
    public void clear() {
        OkDownload.with().breakpointStore().remove(taskId);
    }

    @Override
    public void pause() {
        // downloadTask is set in the constructor; the id-based cancel covers the case where it is
        // null.
        if (downloadTask == null) {
            OkDownload.with().downloadDispatcher().cancel(taskId);
        } else {
            downloadTask.cancel();
        }
    }

    public class MyDownloadListener extends DownloadListener3 {

        @Override
        public void completed(DownloadTask task) {
            // Progress callbacks are throttled, so the last one may never come: report the final
            // size before completion.
            BreakpointInfo info = task.getInfo();
            if (info != null) {
                OkDownloadTask.this.onProgress(info.getTotalOffset(), info.getTotalLength());
            }
            OkDownloadTask.this.onCompleted();
        }

        @Override
        public void connected(DownloadTask task, int blockCount, long currentOffset, long totalLength) {
            LogUtil.printBorder().e(DownloadHelper.TAG, "connected", task.getUrl());

        }

        @Override
        public void progress(DownloadTask task, long currentOffset, long totalLength) {
            OkDownloadTask.this.onProgress(currentOffset, totalLength);
        }

        @Override
        public void started(DownloadTask task) {
            OkDownloadTask.this.onStart();
        }

        @Override
        public void canceled(DownloadTask task) {
            // Both pause and cancel end here, so listeners see a cancel as onPause.
            OkDownloadTask.this.onPause();
        }

        @Override
        public void error(DownloadTask task, Exception e) {
            String errMsg = e.getMessage();
            // -999 marks errors with no HTTP code; a ServerCanceledException supplies the server's
            // response code.
            int errCode = -999;
            if (e instanceof ServerCanceledException) {
                errCode = ((ServerCanceledException) e).getResponseCode();
            }
            OkDownloadTask.this.onFailed(errCode, errMsg);
        }

        @Override
        public void warn(DownloadTask task) {
            // warn, retry and connected only log and forward nothing to the base class.
            LogUtil.printBorder().e(DownloadHelper.TAG, "warn", task.getUrl());
        }

        @Override
        public void retry(DownloadTask task, ResumeFailedCause cause) {
            LogUtil.printBorder().e(DownloadHelper.TAG, "retry", task.getUrl(), cause.name());
        }
    }
    @Override
    public void start() {
        // Asynchronous; the same listener instance serves both start and startSync.
        downloadTask.enqueue(downloadListener);
    }

    @Override
    public void startSync() {
        downloadTask.execute(downloadListener);
    }
}
