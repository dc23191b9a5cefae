/*
 * Receives the three outcomes of a restore-purchase request from the pay layer. Each callback
 * follows the same order. It dismisses and clears the loading dialog held in
 * MemberWidgetRef.widgetRef and resets the restoring flag on the shared PayRestoreManager. It then
 * logs in debug builds, shows a result dialog for the current activity when pay is available, and
 * records an analytics page event. Only success also resyncs account data before showing its
 * dialog.
 */
package com.ralbetec.jalnoren.membercenter.core.manager;

import android.app.Activity;
import android.app.Dialog;

import com.ralbetec.jalnoren.account.base.AccountManager;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.business.pay.base.listener.IPayBusiness;
import com.ralbetec.jalnoren.business.pay.base.listener.IRestorePayListener;
import com.ralbetec.jalnoren.membercenter.analysis.AiolosEventTracker;
import com.ralbetec.jalnoren.membercenter.constant.MemberCenterLogTag;
import com.ralbetec.jalnoren.membercenter.core.ui.widget.LoadingDialog2;
import com.ralbetec.jalnoren.membercenter.helper.MemberPayHelper;

import java.lang.ref.Reference;

public final class RestorePurchaseListener implements IRestorePayListener {
    /**
     * Shared restore state; every outcome clears its restoring flag, whatever the result.
     */
    public final PayRestoreManager state;

    public RestorePurchaseListener(PayRestoreManager state) {
        this.state = state;
    }

    @Override
    public final void failure() {
        // Dialog cleanup is wrapped so that any exception here is only printed, including a
        // ClassCastException when the referent is not a LoadingDialog2, and the restoring flag
        // below is still reset.
        try {
            Reference dialogRef = MemberWidgetRef.widgetRef;
            Dialog dialog = dialogRef != null ? (LoadingDialog2) dialogRef.get() : null;
            if (dialog != null) {
                dialog.dismiss();
            }
            if (dialogRef != null) {
                dialogRef.clear();
            }
            // The static reference is dropped as well as cleared, so a later outcome call finds
            // null and skips the dismiss.
            MemberWidgetRef.widgetRef = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        state.restoring = false;
        if (BBHelper.isDebug()) {
            MemberCenterLogTag.INSTANCE.showLog("failure", "恢复购买");
        }
        Activity ca = BBHelper.getCurActivity();
        if (MemberPayHelper.isPayAvailable()) {
            IPayBusiness payBusiness = MemberPayHelper.getPayBusiness();
            if (payBusiness != null) {
                // Result code 4 is passed for failure, 8 for no data and 3 for success.
                // Unavailable pay or a null pay business skips the dialog but not the tracking
                // event.
                payBusiness.showPurchasesResultDialog(ca, 4, null, "", false, new PurchasesResultListener());
            }
        }
        AiolosEventTracker.trackPageEvent("恢复购买失败");
    }

    @Override
    public final void noData() {
        try {
            Reference dialogRef = MemberWidgetRef.widgetRef;
            Dialog dialog = dialogRef != null ? (LoadingDialog2) dialogRef.get() : null;
            if (dialog != null) {
                dialog.dismiss();
            }
            if (dialogRef != null) {
                dialogRef.clear();
            }
            MemberWidgetRef.widgetRef = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        state.restoring = false;
        if (BBHelper.isDebug()) {
            MemberCenterLogTag.INSTANCE.showLog("noData", "恢复购买");
        }
        Activity ca = BBHelper.getCurActivity();
        if (MemberPayHelper.isPayAvailable()) {
            IPayBusiness payBusiness = MemberPayHelper.getPayBusiness();
            if (payBusiness != null) {
                payBusiness.showPurchasesResultDialog(ca, 8, null, "", false, new PurchasesResultListener());
            }
        }
        AiolosEventTracker.trackPageEvent("恢复购买失败_无数据");
    }

    @Override
    public final void success() {
        try {
            Reference dialogRef = MemberWidgetRef.widgetRef;
            Dialog dialog = dialogRef != null ? (LoadingDialog2) dialogRef.get() : null;
            if (dialog != null) {
                dialog.dismiss();
            }
            if (dialogRef != null) {
                dialogRef.clear();
            }
            MemberWidgetRef.widgetRef = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (BBHelper.isDebug()) {
            MemberCenterLogTag.INSTANCE.showLog("success", "恢复购买");
        }

        state.restoring = false;
        // Only the success path asks the account core to resync its data.
        AccountManager.getAccountCore().synAccountData();
        Activity ca = BBHelper.getCurActivity();
        if (MemberPayHelper.isPayAvailable()) {
            IPayBusiness payBusiness = MemberPayHelper.getPayBusiness();
            if (payBusiness != null) {
                payBusiness.showPurchasesResultDialog(ca, 3, null, "", false, new PurchasesResultListener());
            }
        }
        AiolosEventTracker.trackPageEvent("恢复购买成功");

    }

}
