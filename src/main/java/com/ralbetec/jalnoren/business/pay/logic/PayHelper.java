/*
 * Wraps three BBPayHttpApi subscription calls with a LoadingDialog and delivers each result back
 * on the UI thread. Each method builds the dialog only when the activity is non-null and neither
 * finishing nor destroyed, and shows it as configured. It then passes the dialog to success and
 * failure handlers, which dismiss it before calling the caller's Consumer. The two query methods
 * send the same querySubscription request and differ only in what they report: a true/false
 * presence flag or the list itself.
 */
package com.ralbetec.jalnoren.business.pay.logic;

import android.app.Activity;

import androidx.core.util.Consumer;

import com.ralbetec.jalnoren.pay.ISuccessCallback;
import com.ralbetec.jalnoren.pay.PayType;
import com.ralbetec.jalnoren.pay.http.BBPayHttpApi;
import com.ralbetec.jalnoren.pay.internal.LoadingDialog;
import com.ralbetec.jalnoren.pay.internal.SubscriptionBean;
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil;

import java.util.List;

/**
 * 支付信息获取的帮助类。
 */
public final class PayHelper {

    /**
     * 查询用户订阅支付的信息。
     *
     * @param activity  当前的Activity。
     * @param payType   支付的类型。
     * @param isLoading 查询期间，是否展示等待Loading。
     * @param callback  查询结果回调给调用方。
     */
    public static void querySubscription(Activity activity, PayType payType, boolean isLoading, Consumer<Boolean> callback) {
        // 是否展示Loading动画控制。
        LoadingDialog loadingDialog = null;
        // When the activity is missing, finishing or destroyed, no dialog is built, and the
        // handlers skip dismissal because it stays null.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            loadingDialog = new LoadingDialog.Builder().create(activity);
            // Made non-cancelable so the user cannot close it with back or an outside tap while
            // the request runs.
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
            // With isLoading false the dialog is still built but not shown, and the handlers still
            // call dismiss on it.
            if (isLoading) {
                loadingDialog.show();
            }
        }
        // A final copy is needed so that the anonymous callbacks can capture it.
        final LoadingDialog finalLoadingDialog = loadingDialog;
        BBPayHttpApi.querySubscription(activity, payType, new ISuccessCallback() {
            @Override
            public void onSuccess(Object subscriptions) {
                // The cast expects the API to deliver a List of SubscriptionBean; the runnable
                // reports true only for a non-empty list.
                HandlerUtil.runOnUiThread(new SubscriptionResultRunnable(finalLoadingDialog, callback, (List<SubscriptionBean>) subscriptions));
            }

            @Override
            public void onFail(Exception e) {
                HandlerUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (finalLoadingDialog != null) {
                            finalLoadingDialog.dismiss();
                        }
                        // Failure reports false, the same value as an empty result, so callers
                        // cannot tell the two apart.
                        callback.accept(false);
                    }
                });
            }
        });
    }

    /**
     * 取消订阅。
     *
     * @param activity 当前的Activity。
     * @param payType  支付的类型。
     * @param callback 查询结果回调给调用方。
     */
    public static void cancelSubscription(Activity activity, String currentSkuId, String newSkuId, PayType payType, Consumer<Boolean> callback) {
        // 是否展示Loading动画控制。
        LoadingDialog loadingDialog = null;
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            loadingDialog = new LoadingDialog.Builder().create(activity);
            // Unlike the query methods, this one always shows the dialog when the activity is
            // usable.
            loadingDialog.show();
        }
        final LoadingDialog finalLoadingDialog = loadingDialog;
        BBPayHttpApi.cancelSubscription(activity, currentSkuId, newSkuId, payType, new ISuccessCallback() {
            @Override
            public void onSuccess(Object aBoolean) {
                // The success value is cast to Boolean and handed, with the dialog and callback,
                // to a task run on the UI thread.
                HandlerUtil.runOnUiThread(new BooleanDeliveryTask(new BooleanDeliveryHolder(finalLoadingDialog, callback), (Boolean) aBoolean));
            }

            @Override
            public void onFail(Exception e) {
                HandlerUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (finalLoadingDialog != null) {
                            finalLoadingDialog.dismiss();
                        }
                        callback.accept(false);
                    }
                });
            }
        });
    }

    /**
     * 查询用户订阅支付的信息列表。
     *
     * @param activity  当前的Activity。
     * @param payType   支付的类型。
     * @param isLoading 查询期间，是否展示等待Loading。
     * @param callback  查询结果回调给调用方。
     */
    public static void querySubscriptionList(Activity activity, PayType payType, boolean isLoading, Consumer<List<SubscriptionBean>> callback) {
        // 是否展示Loading动画控制。
        LoadingDialog loadingDialog = null;
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            loadingDialog = new LoadingDialog.Builder().create(activity);
            if (isLoading) {
                loadingDialog.show();
            }
        }
        final LoadingDialog finalLoadingDialog = loadingDialog;
        BBPayHttpApi.querySubscription(activity, payType, new ISuccessCallback() {
            @Override
            public void onSuccess(Object subscriptions) {
                // The cast list is handed, with the dialog and callback, to a task run on the UI
                // thread.
                HandlerUtil.runOnUiThread(new ListDeliveryTask(new ListDeliveryHolder(finalLoadingDialog, callback), (List<SubscriptionBean>) subscriptions));
            }

            @Override
            public void onFail(Exception e) {
                HandlerUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (finalLoadingDialog != null) {
                            finalLoadingDialog.dismiss();
                        }
                        // Null here marks a failed request.
                        callback.accept(null);
                    }
                });
            }
        });
    }
}
