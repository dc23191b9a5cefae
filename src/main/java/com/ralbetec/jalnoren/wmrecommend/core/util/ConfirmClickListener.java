/*
 * Forwards a dialog's positive-button click to the wrapped ICommonDialogInterface as onConfirm,
 * then dismisses the dialog.
 */
package com.ralbetec.jalnoren.wmrecommend.core.util;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.ICommonDialogInterface;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * May be null; a click then only dismisses the dialog.
     */
    public final ICommonDialogInterface callback;

    public ConfirmClickListener(DownloadDialogAction callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Class[] parameterTypes = {DialogInterface.class, Integer.TYPE};
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{dialog, which}, this, changeQuickRedirect, false, "onClick(DialogInterface,int)", parameterTypes, Void.TYPE);
        if (!patchProxyResult.isSupported) {
            ICommonDialogInterface temp = this.callback;

            if (temp != null) {
                temp.onConfirm();
            }

            // Dismissal runs after the callback, whether or not a callback was given; it is
            // skipped only when the patch proxy takes the call.
            dialog.dismiss();
        }
    }
}
