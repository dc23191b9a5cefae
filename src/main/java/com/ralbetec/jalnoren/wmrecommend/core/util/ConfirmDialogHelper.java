/*
 * Shows a two-button alert whose positive and negative buttons reach the callback's onConfirm and
 * onCancel through ConfirmClickListener and CancelClickListener.
 */
package com.ralbetec.jalnoren.wmrecommend.core.util;

import android.app.AlertDialog;
import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRUIUtil;

public final class ConfirmDialogHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ConfirmDialogHelper() {
    }

    public static void showConfirmDialog(Context context, String message, DownloadDialogAction callback) {
        Class[] parameterTypes = {Context.class, String.class, DownloadDialogAction.class};
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, message, callback}, null, changeQuickRedirect, true, "a(Context,String,f)", parameterTypes, Void.TYPE);
        if (!proxyResult.isSupported) {
            try {
                // The dialog is built on the current activity when WMRUIUtil reports one, and on
                // the passed context otherwise.
                Context dialogContext = WMRUIUtil.getCurrentActivity() != null ? WMRUIUtil.getCurrentActivity() : context;
                AlertDialog dialog = (new AlertDialog.Builder(dialogContext, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)).create();
                dialog.setMessage(message);
                dialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定", new ConfirmClickListener(callback));
                dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", new CancelClickListener(callback));
                // With cancel disabled, the back key and outside touches do not close the alert,
                // so the only ways out are the two buttons, and each of them calls the callback.
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
                callback.onConfirm();
            }

        }
    }


}
