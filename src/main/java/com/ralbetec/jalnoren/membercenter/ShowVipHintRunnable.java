/*
 * Shows the VIP validity hint dialog on the current activity and runs the wrapped runnable once
 * that dialog is dismissed. When there is no current activity, the wrapped runnable runs at once
 * instead. The runnable therefore always ends up running, either after the dialog closes or right
 * away.
 */
package com.ralbetec.jalnoren.membercenter;

import android.app.Activity;
import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.membercenter.core.ui.dialog.VipValidHintDialog;

public final class ShowVipHintRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Continuation supplied by showVipValidHintDialog; every path through run() leads to it.
     */
    public final Runnable runnable;

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Activity curActivity = BBHelper.getCurActivity();
        VipValidHintDialog vipValidHintDialog = curActivity == null ? null : new VipValidHintDialog(curActivity);
        if (vipValidHintDialog != null) {
            // The confirm button only dismisses the dialog; the continuation runs from the dismiss
            // listener below.
            vipValidHintDialog.setConfirmButton("i_know", () -> {
                vipValidHintDialog.dismiss();
                return null;
            });

            vipValidHintDialog.setOnDismissListener(new DialogInterface.OnDismissListener(){
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onDismiss(DialogInterface dialogInterface) {
                    if (PatchProxy.proxy(new Object[]{dialogInterface}, this, changeQuickRedirect, false, "onDismiss(DialogInterface)", new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Fires on any dismissal, whether from the confirm button or otherwise, so the
                    // continuation does not depend on which way the dialog closed.
                    ShowVipHintRunnable.this.runnable.run();
                }
            });
            vipValidHintDialog.show();
            // Returning here keeps the continuation from also running directly below while the
            // dialog is still open.
            return;
        }
        // With no current activity there is no dialog to wait for, so the continuation runs
        // immediately.
        this.runnable.run();
    }

    public ShowVipHintRunnable(Runnable runnable) {
        this.runnable = runnable;
    }
}
