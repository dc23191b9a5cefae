/*
 * Shows toasts by posting the work through HandlerUtil.runOnUiThread, but only while BBHelper
 * reports the process in the foreground. The string, resource and length entry points all lead to
 * one private showToast, which replaces the tracked toast; showToastInBottom shows an untracked
 * one. On API 24 and 25, each new toast's internal handler is swapped by reflection for a
 * SafeHandler. An exception raised while the toast handles its messages is then printed rather
 * than thrown.
 */
package com.ralbetec.jalnoren.baseservice.utils;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import com.ralbetec.jalnoren.base.BBHelper;

import java.lang.reflect.Field;

public class ToastUtil {

    /**
     * Only showToast stores its toast here, so cancleToast cannot cancel bottom toasts.
     */
    private static Toast mToast;

    /**
     * Resolved only above M up to N_MR1 (API 24–25); elsewhere, or if the lookup throws, both stay
     * null.
     */
    private static Field sField_TN;
    private static Field sField_TN_Handler;

    static {
        try {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                sField_TN = Toast.class.getDeclaredField("mTN");
                sField_TN.setAccessible(true);
                sField_TN_Handler = sField_TN.getType().getDeclaredField("mHandler");
                sField_TN_Handler.setAccessible(true);
            }
        } catch (Exception ignored) {
        }
    }

    public static void cancleToast() {
        if (mToast != null) {
            mToast.cancel();
        }
    }

    /**
     * If the fields are null, the get throws; the error is printed and the toast still shows
     * unhooked.
     */
    private static void hook(Toast toast) {
        try {
            Object tn = sField_TN.get(toast);
            Handler preHandler = (Handler) sField_TN_Handler.get(tn);
            sField_TN_Handler.set(tn, new SafeHandler(toast, preHandler));
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private static void setHook(Toast toast) {
        // Uses the same version range as the static block, so hooking is tried only where the
        // fields were looked up.
        if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            hook(toast);
        }
    }

    public static void showToast(int resId, final int duration) {
        showToast(BBHelper.getAppContext().getString(resId), duration);
    }


    private static void showToast(final String msg, final int duration) {
        if (!BBHelper.isProcessOnForeground()) {
            return;
        }
        HandlerUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Cancelling first keeps at most one tracked toast on screen.
                    cancleToast();
                    mToast = Toast.makeText(BBHelper.getAppContext(), msg, duration);
                    setHook(mToast);
                    mToast.setText(msg);
                    mToast.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void showToastInBottom(final String msg) {
        if (!BBHelper.isProcessOnForeground()) {
            return;
        }
        HandlerUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Toast toast = Toast.makeText(BBHelper.getAppContext(), msg, Toast.LENGTH_SHORT);
                    setHook(toast);
                    // Raised 200 pixels above the bottom edge.
                    toast.setGravity(Gravity.BOTTOM, 0, 200);
                    toast.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void showToastLong(final String msg) {
        showToast(msg, Toast.LENGTH_LONG);
    }

    public static void showToastShort(int resId) {
        showToast(resId, Toast.LENGTH_SHORT);
    }

    public static void showToastShort(final String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    private static class SafeHandler extends Handler {

        private Handler mOriginImpl;

        SafeHandler(Toast toast, Handler impl) {
            mOriginImpl = impl;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                // Messages without their own callback reach handleMessage, which forwards to the
                // original handler; any Exception is printed instead of propagating.
                super.dispatchMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void handleMessage(Message msg) {
            mOriginImpl.handleMessage(msg);
        }
    }
}
