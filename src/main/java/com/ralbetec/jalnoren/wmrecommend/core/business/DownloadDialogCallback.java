/*
 * Implements IDownloadDialogCallback by writing one log line for each dialog event (show, confirm
 * and cancel) and doing nothing else.
 */
package com.ralbetec.jalnoren.wmrecommend.core.business;

import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IDownloadDialogCallback;

/**
 * 下载弹窗回调，仅打印日志
 **/
public final class DownloadDialogCallback  implements IDownloadDialogCallback {
    @Override
    public void onCancel() {
        WMRLog.i("WMR_下载App", "弹窗取消");
    }

    @Override
    public void onConfirm() {
        WMRLog.i("WMR_下载App", "弹窗确认");
    }

    @Override
    public void onShow() {
        WMRLog.i("WMR_下载App", "弹窗展示");
    }
}
