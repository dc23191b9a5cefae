/*
 * Runs on the UI thread after a subscription query succeeds, closing the loading dialog and
 * reducing the returned list to a yes/no answer for the caller.
 */
package com.ralbetec.jalnoren.business.pay.logic;

import androidx.core.util.Consumer;

import com.ralbetec.jalnoren.pay.internal.LoadingDialog;
import com.ralbetec.jalnoren.pay.internal.SubscriptionBean;

import java.util.List;

/**
 * 订阅信息的查询结果，在主线程中返回。
 */
public final class SubscriptionResultRunnable implements Runnable {

    /**
     * 查询期间展示的加载弹窗，可能为null。
     */
    public final LoadingDialog loadingDialog;
    /**
     * 查询结果回调给调用方。
     */
    public final Consumer<Boolean> callback;
    /**
     * 查询到的订阅信息集合。
     */
    public final List<SubscriptionBean> subscriptions;

    public SubscriptionResultRunnable(LoadingDialog loadingDialog, Consumer<Boolean> callback, List<SubscriptionBean> subscriptions) {
        this.loadingDialog = loadingDialog;
        this.callback = callback;
        this.subscriptions = subscriptions;
    }

    @Override
    public void run() {
        // Dismissed first so the dialog is gone before the caller's code runs; it is null when the
        // activity could not host one.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Example: a null or empty list gives false, and a list with one bean gives true.
        if (subscriptions != null && !subscriptions.isEmpty()) {
            // 查询到订阅信息。
            callback.accept(true);
        } else {
            // 未查询到订阅信息。
            callback.accept(false);
        }
    }
}
