/*
 * Handles the response to a VIP gift bonus request and then continues into
 * PayFlowHelper.startPurchase with the stored package, activity, trace data, callback and source.
 * Result code 0, any other code, and a reported failure each start the purchase; only the fifth
 * argument differs, false for code 0 and true otherwise. When traceData is present it records the
 * outcome and, on failure, the reason.
 */
package com.ralbetec.jalnoren.membercenter.core.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.ralbetec.android.account.ordercenter.bean.VipPackageInfoBean;
import com.ralbetec.jalnoren.membercenter.analysis.PurchaseTraceData;
import com.ralbetec.jalnoren.membercenter.network.base.BBResponseObserver;
import com.ralbetec.jalnoren.membercenter.network.base.BaseResultBean;

import io.reactivex.functions.Consumer;

public final class VipGiftObserver extends BBResponseObserver<BaseResultBean<Object>> {
    /**
     * All constructor values are kept as given and passed unchanged to startPurchase.
     */
    public final VipPackageInfoBean packageInfo;
    public final Activity activity;
    public final PurchaseTraceData traceData;
    public final Consumer callback;

    public final String source;

    public VipGiftObserver(VipPackageInfoBean packageInfo, Activity activity,
                    PurchaseTraceData traceData, Consumer callback, String source) {
        this.packageInfo = packageInfo;
        this.activity = activity;
        this.traceData = traceData;
        this.callback = callback;
        this.source = source;
    }

    @Override
    public final void onSuccess(BaseResultBean<Object> o) {
        BaseResultBean returnInfo = (BaseResultBean) o;
        super.onSuccess(returnInfo);
        PayFlowHelper.logPurchase("获取加赠成功");
        PayFlowHelper.logPurchase("获取加赠成功 message " + returnInfo.getResultMessage()
                + "code " + returnInfo.getResultCode()
        );
        // TextUtils.equals accepts a null code, which falls to the else branch like any non-zero
        // code.
        if (TextUtils.equals(returnInfo.getResultCode(), "0")) {
            PayFlowHelper.startPurchase(
                    packageInfo,
                    activity,
                    traceData, callback,
                    false, PayFlowHelper.pendingUrl, source);
            if (traceData != null) {
                traceData.setVipIncreaseType("成功");
            }
        } else {
            PayFlowHelper.startPurchase(
                    packageInfo,
                    activity,
                    traceData, callback,
                    true, PayFlowHelper.pendingUrl, source);
            if (traceData != null) {
                traceData.setVipIncreaseType("失败");
                traceData.setVipIncreaseFailReason(
                        "获取加赠失败 message " + returnInfo.getResultMessage()
                                + "code " + returnInfo.getResultCode());
            }
        }
    }

    @Override
    public final void onFail(Throwable throwable) {
        // The purchase still starts after a failure, with throwable.toString() stored as the
        // reason in traceData.
        super.onFail(throwable);

        PayFlowHelper.logPurchase("获取加赠失败 " + throwable.toString());
        if (traceData != null) {
            traceData.setVipIncreaseType("失败");
            traceData.setVipIncreaseFailReason(throwable.toString());
        }
        PayFlowHelper.startPurchase(
                packageInfo,
                activity,
                traceData, callback,
                true, PayFlowHelper.pendingUrl, source);
    }
}
