package com.ralbetec.jalnoren.ad.apibase.interfaces;

/**
 * A download's confirm step (DownloadUtil.startDownload): the dialog shown, the download
 * confirmed (or started without asking), or cancelled.
 */
public interface DownloadDialogInterface {
    void onShow();

    void onConfirm();

    void onCancel();
}
