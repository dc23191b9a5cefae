package com.ralbetec.jalnoren.membercenter.core.manager;

import android.app.Activity;

import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.business.pay.base.listener.IConfirmDialogListener;
import com.ralbetec.jalnoren.membercenter.core.ui.dialog.VipValidHintDialog;

/**
 * Passed to showConfirmDialog. Only loadingDialogDismiss acts; the other callbacks do nothing.
 */
public final class PayConfirmDialogListener implements IConfirmDialogListener {

    @Override
    public void show() {

    }

    @Override
    public void loadingDialogDismiss() {
        // With no current activity, no hint dialog is shown and nothing else happens.
        Activity activity = BBHelper.getCurActivity();
        VipValidHintDialog dialog = activity == null ? null : new VipValidHintDialog(activity);
        if (dialog != null) {
            // The click callback returns null because its declared type needs a return value.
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
