/*
 * Wraps the account_dialog_logout layout, whose root has a lay_logout container and three
 * AutoTextView descendants for a tip, a cancel and a confirm. inflate creates the root, and bind
 * collects the four children into public final fields, throwing if any of them is absent. Each
 * static method gives a Robust patch the chance to answer first.
 */
package com.ralbetec.jalnoren.account.babybusui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.account.babybusui.R;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class AccountDialogLogoutBinding implements ViewBinding {
    // Set by the Robust hot-patch framework when a patch replaces these methods
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final AutoRelativeLayout layLogout;
    /**
     * Private and reached through getRoot; it is the view bind was given, not a looked-up child.
     */
    @NonNull
    private final AutoRelativeLayout rootView;
    @NonNull
    public final AutoTextView tvCancel;
    @NonNull
    public final AutoTextView tvConfirm;
    @NonNull
    public final AutoTextView tvTipInfo;

    /**
     * Only bind calls this, after all four lookups succeed, so no field is ever null.
     */
    private AccountDialogLogoutBinding(@NonNull AutoRelativeLayout rootView, @NonNull AutoRelativeLayout layLogout, @NonNull AutoTextView tvCancel, @NonNull AutoTextView tvConfirm, @NonNull AutoTextView tvTipInfo) {
        this.rootView = rootView;
        this.layLogout = layLogout;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTipInfo = tvTipInfo;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AccountDialogLogoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, AccountDialogLogoutBinding.class);
        if (proxy.isSupported) {
            return (AccountDialogLogoutBinding) proxy.result;
        }
        // Passes a null parent and false, leaving the root unattached and without layout params
        // from a parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AccountDialogLogoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z is boxed as a Byte of 1 or 0 for the patch layer's object array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, AccountDialogLogoutBinding.class);
        if (proxy.isSupported) {
            return (AccountDialogLogoutBinding) proxy.result;
        }
        // The inflater returns the layout root because attachToRoot is false here regardless of z.
        View inflate = layoutInflater.inflate(R.layout.account_dialog_logout, viewGroup, false);
        // A true z needs a non-null viewGroup, which then becomes the root's parent.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static AccountDialogLogoutBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, AccountDialogLogoutBinding.class);
        if (proxy.isSupported) {
            return (AccountDialogLogoutBinding) proxy.result;
        }
        // This layout's IDs use snake_case resource names while the fields are camelCase, so the
        // field names do not match the IDs. id is updated before each lookup so the error names
        // the first missing view; for example, tv_cancel if lay_logout exists but tv_cancel does
        // not.
        int id = R.id.lay_logout;
        AutoRelativeLayout layLogout = (AutoRelativeLayout) ViewBindings.findChildViewById(view, id);
        if (layLogout != null) {
            id = R.id.tv_cancel;
            AutoTextView tvCancel = (AutoTextView) ViewBindings.findChildViewById(view, id);
            if (tvCancel != null) {
                id = R.id.tv_confirm;
                AutoTextView tvConfirm = (AutoTextView) ViewBindings.findChildViewById(view, id);
                if (tvConfirm != null) {
                    id = R.id.tv_tipInfo;
                    AutoTextView tvTipInfo = (AutoTextView) ViewBindings.findChildViewById(view, id);
                    if (tvTipInfo != null) {
                        // The root is cast, so a layout root other than AutoRelativeLayout throws
                        // ClassCastException here.
                        return new AccountDialogLogoutBinding((AutoRelativeLayout) view, layLogout, tvCancel, tvConfirm, tvTipInfo);
                    }
                }
            }
        }
        // The message carries the resource name of the failing ID, for example one ending in
        // id/tv_cancel.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
