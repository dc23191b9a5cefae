/*
 * Handles the buttons of the auto-renew manager's confirmation dialog. The positive button only
 * closes the dialog. The negative button cancels the subscription, using the contract code, order
 * number and pay type read from AutoRenewManagerActivity, then shows the outcome in a toast and
 * has the activity rebuild its views.
 */
package com.ralbetec.jalnoren.business.pay.activity;

import android.app.Dialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.business.pay.base.listener.IPurchasesResultDialogListener;
import com.ralbetec.jalnoren.business.pay.logic.PayHelper;
import com.ralbetec.jalnoren.utils.NetUtil;
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil;

public final class CancelSubscriptionListener implements IPurchasesResultDialogListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AutoRenewManagerActivity activity;

    public CancelSubscriptionListener(AutoRenewManagerActivity autoRenewManagerActivity) {
        this.activity = autoRenewManagerActivity;
    }

    @Override
    public final void onPositiveAction(Dialog dialog) {
        // When PatchProxy reports the call as supported through changeQuickRedirect, the
        // redirected handling replaces this body entirely.
        if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, "onPositiveAction(Dialog)", new Class[]{Dialog.class}, Void.TYPE).isSupported) {
            return;
        }
        dialog.dismiss();
    }

    @Override
    public final void onNegativeAction(Dialog dialog) {
        if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, "onNegativeAction(Dialog)", new Class[]{Dialog.class}, Void.TYPE).isSupported) {
            return;
        }
        // When offline, the failure toast ("cancel failed, please retry") shows and the dialog
        // stays open so the user can press again; no cancel request is sent.
        if (!NetUtil.isNetActive()) {
            ToastUtil.showToastLong("取消失败，请重试");
            return;
        }
        dialog.dismiss();
        AutoRenewManagerActivity autoRenewManagerActivity = this.activity;
        // The fields are read from the activity at call time. The callback toasts success or
        // failure and then calls initViews, whichever way the Boolean came back.
        PayHelper.cancelSubscription(autoRenewManagerActivity, autoRenewManagerActivity.contractCode, autoRenewManagerActivity.orderNo, autoRenewManagerActivity.payType, bool -> {
            if (PatchProxy.proxy(new Object[]{bool}, this, changeQuickRedirect, false, "a(Boolean)", new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                return;
            }
            if (bool.booleanValue()) {
                ToastUtil.showToastLong("取消订阅成功");
            } else {
                ToastUtil.showToastLong("取消失败，请重试");
            }
            this.activity.initViews();
        });
    }

    @Override
    public final void onDismiss() {
    }
}
