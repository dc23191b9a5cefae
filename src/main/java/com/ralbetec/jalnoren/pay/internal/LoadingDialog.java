/*
 * Shows a loading dialog with an optional message, and only shows or dismisses it while the
 * Context it was created with is a live Activity. Builder.create inflates the layout and wires up
 * the text view. show() hides that text, while showWithMsg() fills it in and reveals it. Each
 * method first asks Robust's PatchProxy whether a hot patch replaces it, and returns the patched
 * result if so.
 */
package com.ralbetec.jalnoren.pay.internal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.pay.R;

import java.lang.ref.WeakReference;

public class LoadingDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held weakly so the dialog does not keep the Activity reachable. Once it is collected, get()
     * returns null, the instanceof check fails and the dialog stops showing or dismissing.
     */
    private final WeakReference<Context> weakReference;
    /**
     * Assigned only by Builder.create, after setContentView. A dialog built with the public
     * constructor leaves it null.
     */
    private TextView mTextView;

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        weakReference = new WeakReference<>(context);
    }

    private boolean checkActivityEnable() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], LoadingDialog.this,changeQuickRedirect,false,"checkActivityEnable()",new Class[0],boolean.class); if (proxyResult . isSupported ) { return  (boolean) proxyResult . result ;}
        try {
            // True only when the context is an Activity that is neither destroyed nor finishing.
            // An Application or Service context always gives false, so show() and dismiss() do
            // nothing for it.
            return weakReference != null && weakReference.get() instanceof Activity && !((Activity) weakReference.get()).isDestroyed() && !((Activity) weakReference.get()).isFinishing();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void dismiss() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], LoadingDialog.this,changeQuickRedirect,false,"dismiss()",new Class[0],void.class); if (proxyResult . isSupported ) {return;}
        try {
            if (checkActivityEnable()) super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], LoadingDialog.this,changeQuickRedirect,false,"show()",new Class[0],void.class); if (proxyResult . isSupported ) {return;}
        try {
            if (checkActivityEnable()) {
                // Hides any message left over from an earlier showWithMsg call, so a plain show()
                // displays only the loading layout.
                mTextView.setVisibility(View.GONE);
                super.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showWithMsg(String msg) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, LoadingDialog.this,changeQuickRedirect,false,"showWithMsg(String)",new Class[]{String.class},void.class); if (proxyResult . isSupported ) {return;}
        // Unlike show(), this path does not consult checkActivityEnable.
        mTextView.setText(msg);
        mTextView.setVisibility(View.VISIBLE);
        super.show();
    }

    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public LoadingDialog create(Context context) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, Builder.this,changeQuickRedirect,false,"create(Context)",new Class[]{Context.class},LoadingDialog.class); if (proxyResult . isSupported ) { return  (LoadingDialog) proxyResult . result ;}
            LoadingDialog loadingDialog = new LoadingDialog(context, R.style.Dialog);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setContentView(R.layout.dialog_loading);
            loadingDialog.mTextView = loadingDialog.findViewById(R.id.tv);
            return loadingDialog;
        }
    }
}
