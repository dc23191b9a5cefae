/*
 * Holds the state for one download prompt and reacts to its buttons. Confirm notifies the
 * IDownloadDialogCallback, shows a toast naming the app when a name is set, and starts the
 * download through DownloadUtil2.startDownload. Cancel only notifies the callback. It is the
 * callback type that ConfirmDialogHelper.showConfirmDialog and both click listeners accept.
 */
package com.ralbetec.jalnoren.wmrecommend.core.util;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRToastUtil;
import com.ralbetec.jalnoren.wmrecommend.core.bean.SystemDownloadBean;
import com.ralbetec.jalnoren.wmrecommend.core.business.DownloadDialogCallback;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.ICommonDialogInterface;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IDownloadDialogCallback;

public final class DownloadDialogAction implements ICommonDialogInterface {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Optional; when it is null, both handlers skip the notification.
     */
    public final IDownloadDialogCallback callback;
    public final String appName;
    public final Context context;
    public final SystemDownloadBean downloadBean;

    @Override
    public final void onConfirm() {
        Class[] parameterTypes = new Class[0];
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onConfirm()", parameterTypes, Void.TYPE);
        if (!patchProxyResult.isSupported) {
            IDownloadDialogCallback temp = this.callback;
            if (temp != null) {
                temp.onConfirm();
            }

            // A null or empty name only suppresses the toast; the download still starts.
            if (!TextUtils.isEmpty(this.appName)) {
                WMRToastUtil.showToast(this.context, "开始下载 " + this.appName);
            }

            // The boolean result is ignored here, so a failure shows up only through the toasts
            // that startDownload raises itself.
            DownloadUtil2.startDownload(this.context, this.downloadBean);
        }

    }

    public DownloadDialogAction(DownloadDialogCallback callback, String appName, Context context, SystemDownloadBean downloadBean) {
        super();
        this.callback = callback;
        this.appName = appName;
        this.context = context;
        this.downloadBean = downloadBean;
    }

    @Override
    public final void onCancel() {
        Class[] parameterTypes = new Class[0];
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onCancel()", parameterTypes, Void.TYPE);
        if (!proxyResult.isSupported) {
            IDownloadDialogCallback temp = this.callback;
            if (temp != null) {
                temp.onCancel();
            }
        }

    }

    /**
     * Nothing happens on dismiss; both outcomes are handled in onConfirm and onCancel.
     */
    @Override
    public final void onDismiss() {
    }
}
