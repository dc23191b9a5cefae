/*
 * Acts as the listener for both the confirm dialog and the purchase-result dialog of the pay
 * business. When built with pay data, a positive action clears the pending flag and pays again
 * without a voucher, and a dismissal reports a failure event only while that flag is still set.
 * loadingDialogDismiss instead shows a VipValidHintDialog on the current activity, and that
 * dialog's confirm button just closes it.
 */
package com.ralbetec.jalnoren.membercenter.core.manager;

import android.app.Activity;
import android.app.Dialog;

import com.ralbetec.android.account.ordercenter.bean.VipPackageInfoBean;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.business.pay.base.bean.PayMethodData;
import com.ralbetec.jalnoren.business.pay.base.listener.IConfirmDialogListener;
import com.ralbetec.jalnoren.business.pay.base.listener.IPayBusiness;
import com.ralbetec.jalnoren.business.pay.base.listener.IPurchasesResultDialogListener;
import com.ralbetec.jalnoren.business.pay.base.listener.payresult.IPayResultMemberListener;
import com.ralbetec.jalnoren.membercenter.analysis.AiolosEventTracker;
import com.ralbetec.jalnoren.membercenter.core.ui.dialog.VipValidHintDialog;
import com.ralbetec.jalnoren.membercenter.utils.TextFormatUtils;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Passed to showConfirmDialog. Only loadingDialogDismiss acts; the other callbacks do nothing.
 * Built with the pay failure's data (the form PayConfirmDialogListener.2.java declares), it is also
 * the pay result dialog's listener: confirming pays again without the coupon.
 */
public final class PayConfirmDialogListener implements IConfirmDialogListener, IPurchasesResultDialogListener {

    /**
     * While true, the retry has not been taken, so onDismiss reports a failure.
     */
    public final AtomicBoolean pendingFlag;
    public final PayMethodData payMethodData;
    public final IPayBusiness payBusiness;
    public final IPayResultMemberListener payResultListener;
    public final Activity activity;
    public final VipPackageInfoBean packageInfoBean;

    public PayConfirmDialogListener() {
        // Leaves every field null, so this form may only be used where onPositiveAction and
        // onDismiss are never called; loadingDialogDismiss reads no fields.
        this(null, null, null, null, null, null, null);
    }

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

    /**
     * The flag is cleared before the dialog is dismissed, so any onDismiss callback that follows
     * the dismissal sees false and skips the failure report.
     */
    @Override
    public void onPositiveAction(Dialog dialog) {
        //点击了“继续支付”
        pendingFlag.set(false);
        // -1 drops the voucher so the retry pays without a coupon.
        payMethodData.setMBestUserVoucherID(-1L);
        payBusiness.toPay(activity, payMethodData, payResultListener, "");
        dialog.dismiss();
    }

    @Override
    public void onNegativeAction(Dialog dialog) {

    }

    @Override
    public void onDismiss() {
        //未点击继续支付时上报支付失败
        if (pendingFlag.get()) {
            // packageInfoBean must be non-null here; spaces are removed from its name before it is
            // paired with the failure label.
            AiolosEventTracker.trackPairEvent(TextFormatUtils.removeSpaces(packageInfoBean.getName()), "支付失败");
        }
    }

    @Override
    public void show() {

    }

    @Override
    public void loadingDialogDismiss() {
        // Without a current activity no dialog is built, and the null check below covers exactly
        // that case.
        Activity activity = BBHelper.getCurActivity();
        VipValidHintDialog dialog = activity == null ? null : new VipValidHintDialog(activity);
        if (dialog != null) {
            // The click handler only closes the dialog, and closing it runs
            // PayConfirmDismissListener, whose callback does nothing.
            dialog.setConfirmButton("i_know", () -> {
                dialog.dismiss();
                return null;
            });
            dialog.setOnDismissListener(new PayConfirmDismissListener());
            dialog.show();
        }
    }

    @Override
    public void dismiss() {

    }

    @Override
    public void commit() {

    }

    @Override
    public void cancel() {

    }
}
