/*
 * Binds a loading dialog layout's root, an SVGA animation view and a message text. The factory a
 * lets the Robust patch proxy answer first. Otherwise it inflates the layout with no parent,
 * requires loadingSvg and then tvMsg, and throws naming whichever id was missing.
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
import com.opensource.svgaplayer.SVGAImageView;
import com.ralbetec.jalnoren.business.pay.R;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class QrcodeConfirmLoadingBinding implements ViewBinding {
    /**
     * Robust redirect slot that PatchProxy.proxy reads in a.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final AutoLinearLayout rootView;

    @NonNull
    public final SVGAImageView loadingSvgView;

    @NonNull
    public final AutoTextView messageText;

    public QrcodeConfirmLoadingBinding(@NonNull AutoLinearLayout rootView,
          @NonNull SVGAImageView loadingSvgView, @NonNull AutoTextView messageText) {
        this.rootView = rootView;
        this.loadingSvgView = loadingSvgView;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static QrcodeConfirmLoadingBinding a(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "a(LayoutInflater)", new Class[]{LayoutInflater.class}, QrcodeConfirmLoadingBinding.class);
        if (proxy.isSupported) {
            return (QrcodeConfirmLoadingBinding) proxy.result;
        }
        // The root is not attached to any parent, so the caller must add it to its window or
        // container.
        View root = inflater.inflate(R.layout.paybusiness_dialog_qrcode_confirm_loading, null, false);

        int id = R.id.loadingSvg;
        SVGAImageView loadingSvgView = ViewBindings.findChildViewById(root, id);
        if (loadingSvgView != null) {
            // Unlike the other dialog bindings in this package, this layout's root must be an
            // AutoLinearLayout; any other root type fails here with ClassCastException.
            AutoLinearLayout rootLayout = (AutoLinearLayout) root;

            id = R.id.tvMsg;
            AutoTextView messageText = ViewBindings.findChildViewById(root, id);
            if (messageText != null) {
                return new QrcodeConfirmLoadingBinding(
                        rootLayout
                        , loadingSvgView
                        , messageText
                );
            }
        }
        // getResourceName yields the full package:id/name form, so the message ends in id/tvMsg
        // when the message text is absent.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
