/*
 * Acts as the first stage of a manual Huawei restore. A true result starts
 * BBPayHttpApi.restorePayInHuaweiWhenManual with a RestorePayBooleanCallback around the same
 * listener, so the final success or noData comes from that second request. A false result or an
 * error reports failure at once, and a null listener is skipped.
 */
package com.ralbetec.jalnoren.business.pay.logic;

import android.app.Activity;

import com.ralbetec.jalnoren.business.pay.base.listener.IRestorePayListener;
import com.ralbetec.jalnoren.pay.ISuccessCallback;
import com.ralbetec.jalnoren.pay.http.BBPayHttpApi;

public final class RestorePayHuaweiCallback implements ISuccessCallback {

    /**
     * 恢复支付回调的监听。
     */
    public final IRestorePayListener listener;
    /**
     * 当前展示的Activity。
     */
    public final Activity activity;

    /**
     * 创建华为恢复支付的回调对象。
     *
     * @param listener 恢复支付的监听。
     * @param activity 当前的Activity。
     */
    public RestorePayHuaweiCallback(IRestorePayListener listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object restorePayResultBean) {
        if ((Boolean) restorePayResultBean) {
            // The activity stored at construction is passed on to the second request.
            BBPayHttpApi.restorePayInHuaweiWhenManual(activity, new RestorePayBooleanCallback(listener));
        } else {
            if (listener != null) {
                listener.failure();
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
