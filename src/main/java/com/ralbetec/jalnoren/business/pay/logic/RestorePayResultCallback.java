/*
 * Sorts a RestorePayResultBean into three listener outcomes: a null bean reports failure, a null
 * or empty product list reports noData, and a list with one or more entries reports success. A
 * request error also reports failure.
 */
package com.ralbetec.jalnoren.business.pay.logic;

import com.ralbetec.jalnoren.business.pay.base.listener.IRestorePayListener;
import com.ralbetec.jalnoren.pay.ISuccessCallback;
import com.ralbetec.jalnoren.pay.internal.RestorePayResultBean;

import java.util.List;

/**
 * 恢复支付结果回调。
 */
public final class RestorePayResultCallback implements ISuccessCallback {

    /**
     * 恢复支付结果回调的监听。
     */
    public final IRestorePayListener listener;

    /**
     * Unlike the other restore callbacks, this one calls the listener without a null check, so it
     * must be given a non-null listener.
     */
    public RestorePayResultCallback(IRestorePayListener listener) {
        this.listener = listener;
    }

    /**
     * 本方法用于处理恢复支付结果的成功回调。
     * 当恢复支付操作返回结果时，该方法被调用，并根据恢复结果处理后续操作。
     *
     * @param result 恢复支付的结果，包含恢复信息的对象。如果为null，则表示恢复失败；
     *               如果产品信息列表为空或完全不存在，则表示没有可恢复的数据；
     *               否则恢复成功。
     */
    @Override
    public void onSuccess(Object result) {
        RestorePayResultBean restorePayResultBean = (RestorePayResultBean) result;
        if (restorePayResultBean != null) {
            // 获取恢复支付的产品信息列表
            List<String> productInfo = restorePayResultBean.getProductInfo();
            // 如果产品信息列表为空或不存在，则判定为没有可恢复的数据
            if (productInfo == null || productInfo.isEmpty()) {
                // A bean with an empty list lands here, while a list holding one entry goes to
                // success.
                listener.noData();
            } else {
                // 恢复支付成功
                listener.success();
            }
        } else {
            // 恢复失败
            listener.failure();
        }
    }

    @Override
    public void onFail(Exception e) {
        listener.failure();
    }
}
