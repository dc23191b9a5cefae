/*
 * Five no-argument callbacks that a confirm dialog reports to: commit, cancel, dismiss, show and
 * loadingDialogDismiss.
 */
package com.ralbetec.jalnoren.business.pay.base.listener;

/**
 * Description: 按钮回调监听（确定+取消）
 */
public interface IConfirmDialogListener {
    void commit();

    void cancel();

    void dismiss();

    void show();

    void loadingDialogDismiss();
}
