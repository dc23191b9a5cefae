/*
 * Wraps a dialog layout whose root is an AutoRelativeLayout. It finds an AutoRoundImageView, an
 * ImageView, an AutoLinearLayout, an AutoRoundTextView, two GeneralInputView children and a
 * GeneralTitleView, and exposes them as final fields. Callers either inflate the layout through
 * one of the two inflate methods, which both end in bind, or pass an existing root straight to
 * bind. Every static entry point first offers the call to the Robust PatchProxy with the shared
 * changeQuickRedirect, and returns the patched result when the proxy reports it as supported. bind
 * throws instead of returning a partly filled binding when any child is absent.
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

public final class AccountDialogGeneralBindThirdAccountBinding implements ViewBinding {
    /**
     * Static hook passed to PatchProxy by every static method here; it is shared by all instances
     * and is the only non-final field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds the view given to bind, cast to AutoRelativeLayout; getRoot hands it back.
     */
    @NonNull
    private final AutoRelativeLayout rootView;

    @NonNull
    public final AutoRoundImageView ivBg;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final AutoLinearLayout layContent;

    /**
     * Refers to the same object as rootView, because bind fills it by casting the root instead of
     * looking up an id.
     */
    @NonNull
    public final AutoRelativeLayout layout_2;

    @NonNull
    public final AutoRoundTextView tvConfirm;

    @NonNull
    public final GeneralInputView vCode;

    @NonNull
    public final GeneralInputView vPhone;

    @NonNull
    public final GeneralTitleView vTitle;

    /**
     * Private, so instances come only from bind, after every child has been found; each field is
     * set once here and never changes.
     */
    private AccountDialogGeneralBindThirdAccountBinding(@NonNull AutoRelativeLayout rootView,
                                                        @NonNull AutoRoundImageView ivBg, @NonNull ImageView ivClose,
                                                        @NonNull AutoLinearLayout layContent,
                                                        @NonNull AutoRelativeLayout layout2,
                                                        @NonNull AutoRoundTextView tvConfirm,
                                                        @NonNull GeneralInputView vCode,
                                                        @NonNull GeneralInputView vPhone,
                                                        @NonNull GeneralTitleView vTitle) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivClose = ivClose;
        this.layContent = layContent;
        this.layout_2 = layout2;
        this.tvConfirm = tvConfirm;
        this.vCode = vCode;
        this.vPhone = vPhone;
        this.vTitle = vTitle;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        // The return type is narrowed from View to AutoRelativeLayout, so callers need no cast.
        return rootView;
    }

    @NonNull
    public static AccountDialogGeneralBindThirdAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // The argument array, the signature string and the Class array describe this method to the
        // proxy; all three must change together if the signature ever changes.
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
                "inflate(LayoutInflater)", new Class[]{LayoutInflater.class},
                AccountDialogGeneralBindThirdAccountBinding.class);
        // A supported result replaces the whole body below, including the delegation to the
        // three-argument inflate.
        if (patchResult.isSupported) {
            return (AccountDialogGeneralBindThirdAccountBinding) patchResult.result;
        }
        // Delegates with a null parent and attachToParent false, so the new root comes back
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountDialogGeneralBindThirdAccountBinding inflate(@NonNull LayoutInflater inflater,
                                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The flag goes into the argument array as a Byte of 1 or 0, while the Class array still
        // lists boolean.class.
        PatchProxyResult patchResult = PatchProxy.proxy(
                new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)",
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                AccountDialogGeneralBindThirdAccountBinding.class);
        if (patchResult.isSupported) {
            return (AccountDialogGeneralBindThirdAccountBinding) patchResult.result;
        }
        // Always inflates with attachToRoot false, even when a parent is given; a non-null parent
        // still serves to build the root's layout params, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.account_dialog_general_bind_third_account, parent, false);
        // With attachToParent true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws while the root is already inside
        // the parent.
        return bind(root);
    }

    @NonNull
    public static AccountDialogGeneralBindThirdAccountBinding bind(@NonNull View rootView) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
                "bind(View)", new Class[]{View.class}, AccountDialogGeneralBindThirdAccountBinding.class);
        if (patchResult.isSupported) {
            return (AccountDialogGeneralBindThirdAccountBinding) patchResult.result;
        }
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Each step sets id just before its lookup, so a break carries the id that failed; when
        // several views are missing, this check order decides which one is reported.
        missingId:
        {
            id = R.id.ivBg;
            // The found view is cast to the declared type on assignment, so a view with this id
            // but of another class throws ClassCastException instead of breaking out.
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

            // The root itself fills layout_2; this cast throws ClassCastException if the root is
            // not an AutoRelativeLayout, but only after ivBg, ivClose and layContent were found.
            AutoRelativeLayout layout2 = (AutoRelativeLayout) rootView;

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

            // Reached only when all seven lookups succeeded; the root object is passed twice, as
            // rootView and as layout_2.
            return new AccountDialogGeneralBindThirdAccountBinding((AutoRelativeLayout) rootView, ivBg, ivClose,
                    layContent, layout2, tvConfirm, vCode, vPhone, vTitle);
        }
        // getResourceName returns the qualified package:type/entry form, so if only vPhone is
        // missing, the message names vPhone's full resource name and not a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Reporting the absence as NullPointerException keeps every @NonNull field of a returned
        // binding non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
