/*
 * Wraps a dialog layout with an AutoRelativeLayout root. It looks up an AutoRoundImageView, an
 * ImageView, an AutoLinearLayout, an AutoRoundTextView, two GeneralInputView views and a
 * GeneralTitleView, and keeps them in final public fields. The inflate methods produce the root
 * and then call bind, which checks each child in a fixed order and throws on the first one
 * missing. Every static method routes through the Robust PatchProxy with the shared
 * changeQuickRedirect first, returning the patched result when the proxy reports it as supported.
 */
package com.ralbetec.jalnoren.account.babybusui.databinding;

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
import com.ralbetec.jalnoren.account.babybusui.R;
import com.ralbetec.jalnoren.account.babybusui.login.general.GeneralInputView;
import com.ralbetec.jalnoren.account.babybusui.login.general.GeneralTitleView;
import com.ralbetec.jalnoren.autolayout.widget.AutoRoundImageView;
import com.ralbetec.jalnoren.autolayout.widget.AutoRoundTextView;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class AccountDialogGeneralChangePhoneCheckBinding implements ViewBinding {
    /**
     * Static hook passed to PatchProxy by each static method; shared across instances and the only
     * field that is not final.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set from the view given to bind, cast to AutoRelativeLayout; getRoot returns it unchanged.
     */
    @NonNull
    private final AutoRelativeLayout rootView;

    @NonNull
    public final AutoRoundImageView ivBg;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final AutoLinearLayout layContent;

    @NonNull
    public final AutoRoundTextView tvConfirm;

    @NonNull
    public final GeneralInputView vCode;

    @NonNull
    public final GeneralInputView vPhone;

    @NonNull
    public final GeneralTitleView vTitle;

    /**
     * Private, so bind is the only source of instances, and it calls this only after all seven
     * children were found; the fields are assigned once and never change.
     */
    private AccountDialogGeneralChangePhoneCheckBinding(@NonNull AutoRelativeLayout rootView,
                                                        @NonNull AutoRoundImageView ivBg, @NonNull ImageView ivClose,
                                                        @NonNull AutoLinearLayout layContent,
                                                        @NonNull AutoRoundTextView tvConfirm,
                                                        @NonNull GeneralInputView vCode,
                                                        @NonNull GeneralInputView vPhone,
                                                        @NonNull GeneralTitleView vTitle) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivClose = ivClose;
        this.layContent = layContent;
        this.tvConfirm = tvConfirm;
        this.vCode = vCode;
        this.vPhone = vPhone;
        this.vTitle = vTitle;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        // The return type narrows the interface's View to AutoRelativeLayout, so no cast is needed
        // by callers.
        return rootView;
    }

    @NonNull
    public static AccountDialogGeneralChangePhoneCheckBinding inflate(@NonNull LayoutInflater inflater) {
        // The name string and Class array tell the proxy which overload this is; they must be
        // updated together with the signature.
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
                "inflate(LayoutInflater)", new Class[]{LayoutInflater.class},
                AccountDialogGeneralChangePhoneCheckBinding.class);
        // A supported result short-circuits the delegation below.
        if (patchResult.isSupported) {
            return (AccountDialogGeneralChangePhoneCheckBinding) patchResult.result;
        }
        // Passes a null parent and false, so the root is returned without being attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountDialogGeneralChangePhoneCheckBinding inflate(@NonNull LayoutInflater inflater,
                                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The flag travels in the argument array as a Byte of 1 or 0, while the Class array lists
        // boolean.class.
        PatchProxyResult patchResult = PatchProxy.proxy(
                new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)",
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                AccountDialogGeneralChangePhoneCheckBinding.class);
        if (patchResult.isSupported) {
            return (AccountDialogGeneralChangePhoneCheckBinding) patchResult.result;
        }
        // attachToRoot is always false; a non-null parent is used only to build the root's layout
        // params, and the attach is done by hand below.
        View root = inflater.inflate(R.layout.account_dialog_general_change_phone_check, parent, false);
        // attachToParent true with a null parent fails at addView, so attaching needs a real
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching, so a missing child throws with the root already inside
        // the parent.
        return bind(root);
    }

    @NonNull
    public static AccountDialogGeneralChangePhoneCheckBinding bind(@NonNull View rootView) {
        // bind is proxied on its own too, so a patch can cover roots that did not come through
        // inflate.
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
                "bind(View)", new Class[]{View.class}, AccountDialogGeneralChangePhoneCheckBinding.class);
        if (patchResult.isSupported) {
            return (AccountDialogGeneralChangePhoneCheckBinding) patchResult.result;
        }
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Every step assigns id before its lookup, so a break leaves id holding the id that
        // failed; when several children are missing, the one checked earliest in this order is
        // reported.
        missingId:
        {
            id = R.id.ivBg;
            // The found view is cast to the declared type on assignment; a view with this id but
            // of a different class throws ClassCastException instead of breaking out.
            AutoRoundImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.layContent;
            AutoLinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
            if (layContent == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            AutoRoundTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.vCode;
            GeneralInputView vCode = ViewBindings.findChildViewById(rootView, id);
            if (vCode == null) {
                break missingId;
            }

            id = R.id.vPhone;
            GeneralInputView vPhone = ViewBindings.findChildViewById(rootView, id);
            if (vPhone == null) {
                break missingId;
            }

            id = R.id.vTitle;
            GeneralTitleView vTitle = ViewBindings.findChildViewById(rootView, id);
            if (vTitle == null) {
                break missingId;
            }

            // The root is cast here, after all seven lookups passed; a root that is not an
            // AutoRelativeLayout throws ClassCastException at this point.
            return new AccountDialogGeneralChangePhoneCheckBinding((AutoRelativeLayout) rootView, ivBg, ivClose,
                    layContent, tvConfirm, vCode, vPhone, vTitle);
        }
        // getResourceName returns package:type/entry, so a missing vTitle, for example, yields a
        // message with its qualified resource name and not a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here keeps every @NonNull field of a returned binding non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
