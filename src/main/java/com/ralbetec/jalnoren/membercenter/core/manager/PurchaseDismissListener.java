/*
 * A purchase-result dialog listener that only reports why the dialog closed. The positive action
 * just dismisses the dialog. onDismiss sends a pair event keyed by the package name with spaces
 * removed, and its value is the stored error message, or 支付失败 when there is none.
 */
package com.ralbetec.jalnoren.membercenter.core.manager;

import android.app.Dialog;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.android.account.ordercenter.bean.VipPackageInfoBean;
import com.ralbetec.jalnoren.business.pay.base.listener.IPurchasesResultDialogListener;
import com.ralbetec.jalnoren.membercenter.analysis.AiolosEventTracker;
import com.ralbetec.jalnoren.membercenter.utils.TextFormatUtils;

/**
 * 支付结果弹窗取消事件
 */
public final class PurchaseDismissListener implements IPurchasesResultDialogListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A null or empty value makes onDismiss fall back to the generic 支付失败 label.
     */
    public final String errorMessage;
    public final VipPackageInfoBean packageInfo;

    /**
     * The package comes first and the error text second, which is the reverse of the field order.
     */
    public PurchaseDismissListener(VipPackageInfoBean packageVideoInfo, String errorMessage){
        this.errorMessage = errorMessage;
        this.packageInfo = packageVideoInfo;
    }

    @Override
    public void onPositiveAction(Dialog dialog) {
        if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, "onPositiveAction(Dialog)",
                new Class[]{Dialog.class}, void.class).isSupported) {
            return;
        }
        dialog.dismiss();
    }

    @Override
    public void onNegativeAction(Dialog dialog) {

    }

    @Override
    public void onDismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onDismiss()", new Class[0], void.class).isSupported) {
            return;
        }
        // TextUtils.isEmpty treats null and "" alike, so both errorMessage = null and errorMessage
        // = "" report 支付失败, while "余额不足" is reported as it is.
        if (TextUtils.isEmpty(errorMessage)) {
            //只取消了弹窗
            AiolosEventTracker.trackPairEvent(TextFormatUtils.removeSpaces(packageInfo.getName()), "支付失败");
        } else {
            AiolosEventTracker.trackPairEvent(TextFormatUtils.removeSpaces(packageInfo.getName()), errorMessage);
        }
    }
}
