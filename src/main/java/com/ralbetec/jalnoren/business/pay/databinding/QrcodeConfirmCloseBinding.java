/*
 * Binds the views of the paybusiness_dialog_qrcode_confirm_close layout: a rounded content panel,
 * a mask view, and the cancel and commit views. The factory a consults the Robust patch proxy
 * first, then inflates the layout with no parent. It requires contentRL, maskView, vCancel and
 * vCommit in that order and reports the first missing id. The root is stored as both rootView and
 * rootLayout, and getRootLayout returns that same view.
 */
package com.ralbetec.jalnoren.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.autolayout.widget.AutoRoundRelativeLayout;
import com.ralbetec.jalnoren.autolayout.widget.AutoRoundShadowView;
import com.ralbetec.jalnoren.business.pay.R;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

/**
 * Description: 二维码支付界面关闭二次确认
 */
public final class QrcodeConfirmCloseBinding implements ViewBinding {
    /**
     * Robust redirect slot that PatchProxy.proxy reads in a.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final AutoRelativeLayout rootView;

    @NonNull
    public final AutoRoundRelativeLayout contentLayout;

    @NonNull
    public final View maskView;

    @NonNull
    public final AutoRelativeLayout rootLayout;

    @NonNull
    public final AutoRoundShadowView cancelView;

    @NonNull
    public final AutoRoundShadowView commitView;

    public final AutoRelativeLayout getRootLayout() {
        return rootView;
    }

    /**
     * cancelView and commitView share a type, and so do the two root parameters, so the argument
     * order must be kept exactly; a swap still compiles.
     */
    public QrcodeConfirmCloseBinding(@NonNull AutoRelativeLayout rootView,
          @NonNull AutoRoundRelativeLayout contentLayout, @NonNull View maskView,
          @NonNull AutoRelativeLayout rootLayout, @NonNull AutoRoundShadowView cancelView,
          @NonNull AutoRoundShadowView commitView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.maskView = maskView;
        this.rootLayout = rootLayout;
        this.cancelView = cancelView;
        this.commitView = commitView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static QrcodeConfirmCloseBinding a(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "a(LayoutInflater)", new Class[]{LayoutInflater.class}, QrcodeConfirmCloseBinding.class);
        if (proxy.isSupported) {
            return (QrcodeConfirmCloseBinding) proxy.result;
        }
        // The layout is inflated with a null parent and attachToRoot false, so the caller must
        // place the returned root itself.
        View root = inflater.inflate(R.layout.paybusiness_dialog_qrcode_confirm_close, null, false);

        int id = R.id.contentRL;
        AutoRoundRelativeLayout contentLayout = ViewBindings.findChildViewById(root, id);
        if (contentLayout != null) {
            id = R.id.maskView;
            View maskView = ViewBindings.findChildViewById(root, id);
            if (maskView != null) {
                // The layout root must be an AutoRelativeLayout or this cast throws
                // ClassCastException. The cast happens only after contentRL and maskView are
                // found.
                AutoRelativeLayout rootLayout = (AutoRelativeLayout) root;

                id = R.id.vCancel;
                AutoRoundShadowView cancelView = ViewBindings.findChildViewById(root, id);
                if (cancelView != null) {
                    id = R.id.vCommit;
                    AutoRoundShadowView commitView = ViewBindings.findChildViewById(root, id);
                    if (commitView != null) {
                        return new QrcodeConfirmCloseBinding(
                              rootLayout
                              , contentLayout
                              , maskView
                              , rootLayout
                              , cancelView
                              , commitView
                        );
                    }
                }
            }
        }
        // id holds the last lookup tried. For example, if vCancel exists but vCommit does not, the
        // message names vCommit.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
