/*
 * Gives typed access to the dialog_wechat layout: an image view and three text views held under an
 * AutoRelativeLayout root. inflate(LayoutInflater) delegates to the three-argument inflate, which
 * inflates the layout unattached, optionally adds it to the parent, and hands the root to
 * bind(View). bind looks up the four children in a fixed order and fails with a
 * NullPointerException naming the first missing id. Every public static method can be taken over
 * by a Robust patch through changeQuickRedirect before its own body runs.
 */
package com.ralbetec.jalnoren.pc.fragment.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.pc.fragment.feedback.R;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class DialogWechatBinding implements ViewBinding {
    /**
     * Read by every PatchProxy.proxy call below to decide whether a patched version of that method
     * runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final AutoRelativeLayout rootView;
    @NonNull
    public final ImageView ivWechatQr;
    @NonNull
    public final AutoTextView tvCancel;
    @NonNull
    public final AutoTextView tvConfirm;
    @NonNull
    public final AutoTextView tvTipInfo;

    private DialogWechatBinding(@NonNull AutoRelativeLayout rootView,
                                @NonNull ImageView ivWechatQr,
                                @NonNull AutoTextView tvCancel,
                                @NonNull AutoTextView tvConfirm,
                                @NonNull AutoTextView tvTipInfo) {
        this.rootView = rootView;
        this.ivWechatQr = ivWechatQr;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTipInfo = tvTipInfo;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        // Returns the root the layout was inflated into; unlike the dialog_contact binding, no
        // public field exposes it.
        return rootView;
    }

    @NonNull
    public static DialogWechatBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, DialogWechatBinding.class);
        // A supported proxy result replaces the method body, including the delegation below.
        if (proxy.isSupported) {
            return (DialogWechatBinding) proxy.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWechatBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, DialogWechatBinding.class);
        if (proxy.isSupported) {
            return (DialogWechatBinding) proxy.result;
        }
        // attachToParent is applied by hand afterwards, so bind always receives the layout root
        // rather than the parent.
        View root = inflater.inflate(R.layout.dialog_wechat, parent, false);
        // Requires parent to be non-null when attachToParent is true; otherwise addView runs on
        // null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWechatBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, DialogWechatBinding.class);
        if (proxy.isSupported) {
            return (DialogWechatBinding) proxy.result;
        }
        // Each lookup searches only below rootView; a null result for any of the four ids stops
        // binding at that id, so later ids are never examined.
        int id = R.id.iv_wechat_qr;
        ImageView ivWechatQr = ViewBindings.findChildViewById(rootView, id);
        if (ivWechatQr == null) {
            return bind(rootView, id);
        }

        id = R.id.tv_cancel;
        AutoTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
        if (tvCancel == null) {
            return bind(rootView, id);
        }

        id = R.id.tv_confirm;
        AutoTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
        if (tvConfirm == null) {
            return bind(rootView, id);
        }

        // The id keeps its mixed-case entry name tv_tipInfo, and that entry name is what the
        // exception message would show.
        id = R.id.tv_tipInfo;
        AutoTextView tvTipInfo = ViewBindings.findChildViewById(rootView, id);
        if (tvTipInfo == null) {
            return bind(rootView, id);
        }

        // The cast assumes the layout root is an AutoRelativeLayout and throws ClassCastException
        // otherwise.
        return new DialogWechatBinding((AutoRelativeLayout) rootView, ivWechatQr, tvCancel, tvConfirm, tvTipInfo);
    }

    @NonNull
    private static DialogWechatBinding bind(@NonNull View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
