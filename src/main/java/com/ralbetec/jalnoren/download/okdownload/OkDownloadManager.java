/*
 * Eager singleton that adapts OkDownload to the download module's task factory. init must run
 * first: it installs the OkDownload singleton, with an OkHttp connection factory if one was set,
 * and sets the dispatcher's parallel limit. Until then every factory method does nothing or
 * returns null. Queued tasks are built as OkDownloadTask, while downloadImage runs a one-off
 * download at once.
 */
package com.ralbetec.jalnoren.download.okdownload;

import android.widget.Toast;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.connection.DownloadOkHttp3Connection;
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher;
import com.liulishuo.okdownload.core.listener.DownloadListener2;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.download.core.DownloadHelper;
import com.ralbetec.jalnoren.download.template.BaseDownloadTask;
import com.ralbetec.jalnoren.download.template.IDownloadListener;
import com.ralbetec.jalnoren.download.template.IDownloadTaskFactory;
import com.ralbetec.jalnoren.download.template.IIconDownloadListener;

import java.io.File;

import okhttp3.OkHttpClient;

public class OkDownloadManager implements IDownloadTaskFactory {

    private static OkDownloadManager INSTANCE = new OkDownloadManager();
    boolean hasInit = false;
    DownloadOkHttp3Connection.Factory connectionFactory;

    private boolean enable() {
        // Before init, debug builds also show a toast; in every build the caller gets false.
        if (!hasInit && BBHelper.isDebug()) {
            Toast.makeText(BBHelper.getAppContext(), "下载组件未初始化", Toast.LENGTH_SHORT).show();
        }
        return hasInit;
    }

    public static OkDownloadManager getInstance() {
        return INSTANCE;
    }

    @Override
    public BaseDownloadTask createDownloadTask(int priority, String key, String url, String fileName, boolean restart, IDownloadListener listener) {
        // Returns null before init, so callers must handle a missing task.
        if (!enable()) {
            return null;
        }
        return new OkDownloadTask(priority, key, url, fileName, restart, listener);
    }

    @Override
    public void downloadImage(String url, String path, IIconDownloadListener iconDownloadListener) {
        if (!enable()) {
            return;
        }
        DownloadTask.Builder downloadTaskBuilder = new DownloadTask.Builder(url, new File(path));
        // Fixed settings: one connection and progress callbacks at most every 100 ms.
        // passIfAlreadyCompleted is false, so an existing completed file at path is downloaded
        // again.
        downloadTaskBuilder.setMinIntervalMillisCallbackProcess(100);
        downloadTaskBuilder.setPriority(100);
        downloadTaskBuilder.setConnectionCount(1);
        downloadTaskBuilder.setReadBufferSize(8 * 1024);
        downloadTaskBuilder.setFlushBufferSize(32 * 1024);
        downloadTaskBuilder.setPassIfAlreadyCompleted(false);
        DownloadTask task = downloadTaskBuilder.build();
        // execute runs the download on the calling thread, so this method returns only after
        // taskEnd.
        task.execute(new DownloadListener2() {
            @Override
            public void taskStart(DownloadTask task) {
                if (iconDownloadListener != null) {
                    iconDownloadListener.onStart();
                }
            }

            @Override
            public void taskEnd(DownloadTask task, EndCause cause, Exception realCause) {
                if (iconDownloadListener != null) {
                    // Success is reported only for EndCause.COMPLETED; any other cause, such as a
                    // cancel or an error, reports false.
                    iconDownloadListener.onCompleted(cause == EndCause.COMPLETED);
                }
                if (realCause != null) {
                    LogUtil.e(realCause);
                }
            }
        });
    }

    @Override
    public void init() {
        OkDownload.Builder builder = new OkDownload.Builder(BBHelper.getAppContext());
        // The factory exists only if setOkHttpClientBuilder was called with a non-null builder
        // before init; otherwise OkDownload's default connection is used.
        if (connectionFactory != null) {
            builder.connectionFactory(connectionFactory);
        }
        OkDownload.setSingletonInstance(builder.build());
        DownloadDispatcher.setMaxParallelRunningCount(DownloadHelper.getMaxParallelRunningCount());
        // Set last, so if building the instance throws, the manager stays disabled.
        hasInit = true;
    }

    /**
     * 不实现
     */
    @Override
    public void setGlobalDownloadListener(IDownloadListener listener) {

    }

    public void setOkHttpClientBuilder(OkHttpClient.Builder builder) {
        if (builder == null) {
            return;
        }
        // Created once; later calls replace the builder on this same factory.
        if (connectionFactory == null) {
            connectionFactory = new DownloadOkHttp3Connection.Factory();
        }
        connectionFactory.setBuilder(builder);
    }
}
