package com.ralbetec.jalnoren.wmrecommend.core.interfaces;

/**
 * 下载确认对话框的回调
 */
public interface IDownloadDialogCallback {

    void onShow();

    void onConfirm();

    void onCancel();
}
