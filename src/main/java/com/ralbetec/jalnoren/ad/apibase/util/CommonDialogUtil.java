/*
 * Shows a modal confirm/cancel alert with the given message and reports the pressed button through
 * a CommonDialogInterface, optionally hiding the navigation keys while it is shown. The last
 * dialog shown is kept in a static weak reference so that isShowing and cancelDialog can query or
 * dismiss it later without keeping it alive.
 */
package com.ralbetec.jalnoren.ad.apibase.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.view.WindowManager;

import com.ralbetec.jalnoren.ad.apibase.interfaces.CommonDialogInterface;
import com.ralbetec.jalnoren.ad.core.internal.util.UIUtil;

import java.lang.ref.WeakReference;

/**
 * 弹窗工具类
 */
public class CommonDialogUtil {

    /**
     * Only the most recent dialog is tracked, because each showDialog call overwrites this
     * reference; earlier dialogs can no longer be reached from here.
     */
    public static WeakReference<AlertDialog> alertDialogWeakReference;

    /**
     * 显示弹窗
     *
     * @param activity
     * @param message           弹窗显示的信息
     * @param commonDialogInterface         确定、取消按钮点击事件
     * @param isHideVirtualKey 隐藏虚拟键
     */
    public static void showDialog(Context activity, String message, final CommonDialogInterface commonDialogInterface, boolean isHideVirtualKey) {
        try {
            //优先用当前Activity
            Context dialogContext = UIUtil.getCurrentActivity() != null ? UIUtil.getCurrentActivity() : activity;

            AlertDialog dialog = new AlertDialog.Builder(dialogContext, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT).create();

            dialog.setMessage(message);
            //确定按钮点击监听
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if(commonDialogInterface!=null) {
                        commonDialogInterface.onConfirm();
                    }
                    dialog.dismiss();
                }
            });

            //取消按钮点击监听
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (commonDialogInterface!=null) {
                        commonDialogInterface.onCancel();
                    }
                    dialog.dismiss();
                }
            });
            // The back key and outside touches do not close it, so the user can only close it with
            // a button; cancelDialog dismisses it without any callback.
            dialog.setCancelable(false);

            Window window = null;
            // The window is made unfocusable before show() and focusable again only after
            // hideVirtualKeyWindow has run, so it takes focus once the keys are already hidden.
            if (isHideVirtualKey) {
                window = dialog.getWindow();
                if (window != null) {
                    window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
            }
            dialog.show();
            if (isHideVirtualKey && window != null) {
                VirtualKeyUtil.hideVirtualKeyWindow(window);
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

            }
            //保存引用
            alertDialogWeakReference = new WeakReference<>(dialog);
        } catch (Exception e) {
            e.printStackTrace();
            // If building or showing the dialog throws, the caller is told the user confirmed, so
            // a flow waiting on the answer still goes on.
            if(commonDialogInterface!=null){
                commonDialogInterface.onConfirm();
            }
        }
    }

    /**
     * 获取dialog是否显示
     *
     * @return
     */
    public static boolean isShowing() {
        return alertDialogWeakReference != null && alertDialogWeakReference.get() != null && alertDialogWeakReference.get().isShowing();
    }

    /**
     * 取消dialog显示
      */
    public static void cancelDialog() {
        if (alertDialogWeakReference != null && alertDialogWeakReference.get() != null && alertDialogWeakReference.get().isShowing()) {
            alertDialogWeakReference.get().dismiss();
        }
    }
}
