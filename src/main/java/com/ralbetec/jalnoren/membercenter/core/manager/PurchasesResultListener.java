/*
 * Dialog listener for purchase result dialogs: the positive button dismisses the dialog, while
 * dismissal and the negative button do nothing.
 */
package com.ralbetec.jalnoren.membercenter.core.manager;

import android.app.Dialog;

import com.ralbetec.jalnoren.business.pay.base.listener.IPurchasesResultDialogListener;

public final class PurchasesResultListener implements IPurchasesResultDialogListener {

    @Override
    public final void onPositiveAction(Dialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onNegativeAction(Dialog dialog) {
    }
}
