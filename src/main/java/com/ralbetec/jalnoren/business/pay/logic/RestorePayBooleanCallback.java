/*
 * Turns a Boolean restore result into one of three listener outcomes: true gives success, false
 * gives noData, and a request error gives failure. Each listener call is skipped when the listener
 * is null. RestorePayHuaweiCallback also uses it as the second stage of the Huawei restore flow.
 */
package com.ralbetec.jalnoren.business.pay.logic;

import com.ralbetec.jalnoren.business.pay.base.listener.IRestorePayListener;
import com.ralbetec.jalnoren.pay.ISuccessCallback;

/**
 * 恢复支付的回调通知。
 */
public final class RestorePayBooleanCallback implements ISuccessCallback {

    /**
     * 恢复支付回调的监听。
     */
    public final IRestorePayListener listener;

    public RestorePayBooleanCallback(IRestorePayListener listener) {
        this.listener = listener;
    }

    /**
     * 当支付结果为成功时回调。
     *
     * @param restorePayResultBean 恢复支付的结果，true表示恢复成功，false表示没有可恢复的数据。
     */
    @Override
    public void onSuccess(Object restorePayResultBean) {
        // 判断支付恢复结果是否成功
        if ((Boolean) restorePayResultBean) {
            // 如果支付恢复成功且监听器不为空，则触发成功回调
            if (listener != null) {
                listener.success();
            }
        } else {
            // 如果没有恢复到数据且监听器不为空，则触发没有数据的回调
            if (listener != null) {
                listener.noData();
            }
        }
    }

    @Override
    public void onFail(Exception e) {
        if (listener != null) {
            listener.failure();
        }
    }
}
