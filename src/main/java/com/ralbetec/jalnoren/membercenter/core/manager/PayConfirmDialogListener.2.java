/*
 * Handles the buttons and dismissal of a purchase-result dialog, letting the user retry a payment
 * without the coupon. The positive action clears the shared pendingFlag, sets the voucher ID on
 * the stored PayMethodData to -1, calls toPay again with the same activity and result listener,
 * and then closes the dialog. onDismiss reports a 支付失败 pair event for the package only while
 * pendingFlag is still set. Because the flag is cleared before the dialog is dismissed, a
 * dismissal that follows a retry is not reported as a failure.
 */
package com.ralbetec.jalnoren.membercenter.core.manager;

import android.app.Activity;
import android.app.Dialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.android.account.ordercenter.bean.VipPackageInfoBean;
import com.ralbetec.jalnoren.business.pay.base.bean.PayMethodData;
import com.ralbetec.jalnoren.business.pay.base.listener.IPayBusiness;
import com.ralbetec.jalnoren.business.pay.base.listener.IPurchasesResultDialogListener;
import com.ralbetec.jalnoren.business.pay.base.listener.payresult.IPayResultMemberListener;
import com.ralbetec.jalnoren.membercenter.analysis.AiolosEventTracker;
import com.ralbetec.jalnoren.membercenter.utils.TextFormatUtils;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 支付结果弹窗监听，确认后不使用优惠券重新支付
 */
public final class PayConfirmDialogListener implements IPurchasesResultDialogListener {
    /**
     * Robust patch redirect that is consulted by each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared with the code that created the listener: while it reads true, onDismiss reports a
     * failure, and onPositiveAction sets it to false.
     */
    public final AtomicBoolean pendingFlag;
    public final PayMethodData payMethodData;
    public final IPayBusiness payBusiness;
    public final IPayResultMemberListener payResultListener;
    public final Activity activity;
    public final VipPackageInfoBean packageInfoBean;

    public PayConfirmDialogListener(AtomicBoolean pendingFlag, PayMethodData payMethodData,
                                    IPayBusiness payBusiness, Activity activity,
                                    IPayResultMemberListener payResultListener,
                                    VipPackageInfoBean packageInfoBean, String from) {
        this.pendingFlag = pendingFlag;
        this.payMethodData = payMethodData;
        this.payBusiness = payBusiness;
        this.activity = activity;
        this.payResultListener = payResultListener;
        this.packageInfoBean = packageInfoBean;
    }

    @Override
    public void onPositiveAction(Dialog dialog) {
        // Robust hook: when an installed patch supports this method, the patch runs instead and
        // the body is skipped.
        if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, "onPositiveAction(Dialog)",
                new Class[]{Dialog.class}, void.class).isSupported) {
            return;
        }
        //点击了“继续支付”
        pendingFlag.set(false);
        // The voucher ID is changed on the same PayMethodData object that is passed to toPay, so
        // the retry carries -1 instead of the previously chosen voucher.
        payMethodData.setMBestUserVoucherID(-1L);
        payBusiness.toPay(activity, payMethodData, payResultListener, "");
        dialog.dismiss();
    }

    /**
     * Does nothing, so pendingFlag keeps its value and a later onDismiss still reports the
     * failure.
     */
    @Override
    public void onNegativeAction(Dialog dialog) {

    }

    @Override
    public void onDismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onDismiss()", new Class[0], void.class).isSupported) {
            return;
        }
        //未点击继续支付时上报支付失败
        if (pendingFlag.get()) {
            // The event key is the package name with its spaces removed, so packageInfoBean must
            // not be null here.
            AiolosEventTracker.trackPairEvent(TextFormatUtils.removeSpaces(packageInfoBean.getName()), "支付失败");
        }
    }
}
