/*
 * Singleton entry point for downloads. init stores the WMRConfig. download logs the request, wraps
 * the caller's callback and bean in a DownloadCallbackAdapter, and hands the URL and target path
 * to FileDownloader, which queues the transfer. The stored config is only kept here and read back
 * through getConfig; download does not use it.
 */
package com.ralbetec.jalnoren.wmrecommend.core.download;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.WMRConfig;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IDownload;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IDownloadCallback;

/**
 * 下载管理类
 */

public class DownloadImpl implements IDownload {
    public static ChangeQuickRedirect changeQuickRedirect;
    private WMRConfig mConfig;
    /**
     * Created eagerly when the class loads, so getInstance returns this object unless the field is
     * reassigned.
     */
    static DownloadImpl INSTANCE = new DownloadImpl();

    public static DownloadImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public void download(final RecommendsBean bean, final String url, final String filePath, final IDownloadCallback callback) {
        if (PatchProxy.proxy(new Object[]{bean, url, filePath, callback}, this, changeQuickRedirect, false, "download(RecommendsBean,String,String,IDownloadCallback)", new Class[]{RecommendsBean.class, String.class, String.class, IDownloadCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        WMRLog.i("WMR_下载", "downloadUrl:" + url);
        WMRLog.i("WMR_下载", "filePath:" + filePath);

        final DownloadCallback downloadCallback = new DownloadCallbackAdapter(callback, bean);
        // Returns at once, and the result usually arrives later on the HTTP client's thread. An
        // empty path fails synchronously, and nothing is reported at all when FileDownloader finds
        // no client holder.
        FileDownloader.download(url, filePath, downloadCallback);

    }

    @Override
    public void init(WMRConfig config) {
        if (PatchProxy.proxy(new Object[]{config}, this, changeQuickRedirect, false, "init(WMRConfig)", new Class[]{WMRConfig.class}, Void.TYPE).isSupported) {
            return;
        }
        WMRLog.i("WMR_下载", "初始化完成");

        mConfig = config;
    }

    public WMRConfig getConfig() {
        return this.mConfig;
    }

    public void setConfig(WMRConfig config) {
        this.mConfig = config;
    }
}
