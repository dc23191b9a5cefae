/*
 * Bridges the low-level DownloadCallback used by FileDownloader to the module's IDownloadCallback.
 * It carries the RecommendsBean the download belongs to, so each result names its bean.
 */
package com.ralbetec.jalnoren.wmrecommend.core.download;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsBean;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IDownloadCallback;

public final class DownloadCallbackAdapter implements DownloadCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final IDownloadCallback callback;
    public final RecommendsBean bean;

    public DownloadCallbackAdapter(IDownloadCallback callback, RecommendsBean bean) {
        this.callback = callback;
        this.bean = bean;
    }

    @Override
    public final void onSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "a()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.callback.success(this.bean);
    }

    @Override
    public final void onFail(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, "a(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every failure is reported with the fixed code -999 and the downloader's message, such as
        // HTTP 404 or an exception message.
        this.callback.fail(bean,"-999", msg);
    }
}
