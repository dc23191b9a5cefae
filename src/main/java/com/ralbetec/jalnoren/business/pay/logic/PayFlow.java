/*
 * Starts a payment request and wraps the caller's callback so that a loading dialog is closed on
 * every outcome. startPay shows a non-cancelable LoadingDialog only when the activity is alive,
 * then calls BBPayHttpApi.pay with an anonymous IPayCallback. Each handler in that callback first
 * calls dismissDialog, then forwards the same event and arguments to the caller's callback, if one
 * was given. Any exception thrown while building the dialog or starting the request is reported as
 * onFail with status -1.
 */
package com.ralbetec.jalnoren.business.pay.logic;

import android.app.Activity;
import android.util.Pair;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.pay.PayType;
import com.ralbetec.jalnoren.pay.http.BBPayHttpApi;
import com.ralbetec.jalnoren.pay.http.IPayCallback;
import com.ralbetec.jalnoren.pay.http.PayBean;
import com.ralbetec.jalnoren.pay.http.PayOrderInfoBean;
import com.ralbetec.jalnoren.pay.internal.LoadingDialog;

import java.util.List;

/**
 * Description:付款流程
 */
public final class PayFlow {
    /**
     * Robust hot-patch hook: each PatchProxy.proxy call below reports isSupported when an
     * installed patch handled that method, and the original body is then skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void startPay(Activity activity, final PayBean payBean, final IPayCallback iPayCallback) {
        if (PatchProxy.proxy(new Object[]{activity, payBean, iPayCallback}, null, changeQuickRedirect, true, "a(Activity,PayBean,IPayCallback)", new Class[]{Activity.class, PayBean.class, IPayCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            LoadingDialog loadingDialog;
            // Showing a dialog on the window of a finishing or destroyed activity fails, so in
            // that case, or with a null activity, the request runs with no dialog.
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                loadingDialog = new LoadingDialog.Builder().create(activity);
                // Both cancel paths are turned off, so only a callback, through dismissDialog, can
                // close the dialog while the request is pending.
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.setCancelable(false);
                loadingDialog.show();
            } else {
                loadingDialog = null;
            }
            // loadingDialog is assigned on two branches and so is not effectively final; this
            // final copy is what the anonymous callback captures, and it may be null.
            final LoadingDialog currentDialog = loadingDialog;
            // The activity is passed on as given, even when it is null or finishing.
            BBPayHttpApi.pay(activity, payBean, new IPayCallback() {
                public void onRequestSuccess() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onRequestSuccess()", new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // Every handler keeps this order: close the dialog, then forward to
                    // iPayCallback only if it is non-null, so the caller never sees the dialog
                    // still up.
                    dismissDialog(currentDialog);
                    if (iPayCallback != null) {
                        iPayCallback.onRequestSuccess();
                    }
                }

                public void onRequestFail() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onRequestFail()", new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    dismissDialog(currentDialog);
                    if (iPayCallback != null) {
                        iPayCallback.onRequestFail();
                    }
                }

                public void onFail(int status, String msg) {
                    if (PatchProxy.proxy(new Object[]{Integer.valueOf(status), msg}, this, changeQuickRedirect, false, "onFail(int,String)", new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    dismissDialog(currentDialog);
                    if (iPayCallback != null) {
                        iPayCallback.onFail(status, msg);
                    }
                }

                public void onQrcode(List<Pair<PayType, String>> list) {
                    if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, "onQrcode(List)", new Class[]{List.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    dismissDialog(currentDialog);
                    if (iPayCallback != null) {
                        iPayCallback.onQrcode(list);
                    }
                }

                public void onSuccess(PayType payType, PayOrderInfoBean payOrderInfoBean) {
                    if (PatchProxy.proxy(new Object[]{payType, payOrderInfoBean}, this, changeQuickRedirect, false, "onSuccess(PayType,PayOrderInfoBean)", new Class[]{PayType.class, PayOrderInfoBean.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    dismissDialog(currentDialog);
                    if (iPayCallback != null) {
                        iPayCallback.onSuccess(payType, payOrderInfoBean);
                    }
                }

                public void onServerSuccess(PayType payType, PayOrderInfoBean payOrderInfoBean) {
                    if (PatchProxy.proxy(new Object[]{payType, payOrderInfoBean}, this, changeQuickRedirect, false, "onServerSuccess(PayType,PayOrderInfoBean)", new Class[]{PayType.class, PayOrderInfoBean.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    dismissDialog(currentDialog);
                    if (iPayCallback != null) {
                        iPayCallback.onServerSuccess(payType, payOrderInfoBean);
                    }
                }

                public void onServerFail(String msg) {
                    if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, "onServerFail(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    dismissDialog(currentDialog);
                    if (iPayCallback != null) {
                        iPayCallback.onServerFail(msg);
                    }
                }

                public void onCancel() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onCancel()", new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    dismissDialog(currentDialog);
                    if (iPayCallback != null) {
                        iPayCallback.onCancel();
                    }
                }

                public void onProductOwned() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onProductOwned()", new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    dismissDialog(currentDialog);
                    if (iPayCallback != null) {
                        iPayCallback.onProductOwned();
                    }
                }

                public void onQrCodeCancel() {
                    dismissDialog(currentDialog);
                    if (iPayCallback != null) {
                        iPayCallback.onQrCodeCancel();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (iPayCallback != null) {
                // Status -1 marks a local exception; the message may be null for exceptions built
                // without one.
                iPayCallback.onFail(-1, e.getMessage());
            }
        }
    }

    /**
     * Null-safe close used by every forwarded event: it dismisses only a dialog that is showing,
     * so repeated events or a null dialog do nothing.
     */
    public static void dismissDialog(LoadingDialog loadingDialog) {
        if (PatchProxy.proxy(new Object[]{loadingDialog}, null, changeQuickRedirect, true, "a(LoadingDialog)", new Class[]{LoadingDialog.class}, Void.TYPE).isSupported) {
            return;
        }
        // Exceptions from dismissing, such as when the activity's window is already gone, are
        // printed and swallowed so that forwarding to the caller still happens.
        try {
            if (loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
