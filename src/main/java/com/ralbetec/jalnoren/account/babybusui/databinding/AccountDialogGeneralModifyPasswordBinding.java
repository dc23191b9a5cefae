/*
 * Turns the account_dialog_general_modify_password layout into an object with one typed final
 * field per required child view, so callers never look those views up themselves. Both inflate
 * overloads end in bind, and bind can also take a root that was inflated elsewhere. Each public
 * static entry point first lets Robust's PatchProxy take over the call, and runs its own body only
 * when no patch does. bind fails fast on any missing child, so a built instance never holds a null
 * view.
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

public final class AccountDialogGeneralModifyPasswordBinding implements ViewBinding {
    // Set by the Robust hot-patch framework when a patch replaces these methods
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final AutoRoundImageView ivBg;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final AutoLinearLayout layContent;
    @NonNull
    private final AutoRelativeLayout rootView;
    @NonNull
    public final AutoRoundTextView tvConfirm;
    @NonNull
    public final GeneralInputView vNewPwd;
    @NonNull
    public final GeneralInputView vPwd;
    @NonNull
    public final GeneralTitleView vTitle;

    private AccountDialogGeneralModifyPasswordBinding(@NonNull AutoRelativeLayout rootView, @NonNull AutoRoundImageView ivBg, @NonNull ImageView ivClose, @NonNull AutoLinearLayout layContent, @NonNull AutoRoundTextView tvConfirm, @NonNull GeneralInputView vNewPwd, @NonNull GeneralInputView vPwd, @NonNull GeneralTitleView vTitle) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivClose = ivClose;
        this.layContent = layContent;
        this.tvConfirm = tvConfirm;
        this.vNewPwd = vNewPwd;
        this.vPwd = vPwd;
        this.vTitle = vTitle;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AccountDialogGeneralModifyPasswordBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The call is described by its arguments, a null receiver with a true static flag, a
        // signature string, and its parameter and return types; if isSupported comes back true,
        // the patched result is returned and nothing below runs.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, AccountDialogGeneralModifyPasswordBinding.class);
        if (proxy.isSupported) {
            return (AccountDialogGeneralModifyPasswordBinding) proxy.result;
        }
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AccountDialogGeneralModifyPasswordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, while Boolean.TYPE still
        // records the declared primitive type.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, AccountDialogGeneralModifyPasswordBinding.class);
        if (proxy.isSupported) {
            return (AccountDialogGeneralModifyPasswordBinding) proxy.result;
        }
        // attachToRoot is always false, so the inflater returns the new layout root rather than
        // the parent, while a given parent still supplies layout params; attaching is done
        // separately below.
        View inflate = layoutInflater.inflate(R.layout.account_dialog_general_modify_password, viewGroup, false);
        // With z true, viewGroup must not be null, as addView is called on it directly.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static AccountDialogGeneralModifyPasswordBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, AccountDialogGeneralModifyPasswordBinding.class);
        if (proxy.isSupported) {
            return (AccountDialogGeneralModifyPasswordBinding) proxy.result;
        }
        // id always holds the ID under lookup, so the exception below names the first missing
        // view. Lookups follow field-name order: if ivBg is found but ivClose is not, id is
        // R.id.ivClose, and any later missing view goes unreported.
        int id = R.id.ivBg;
        AutoRoundImageView ivBg = (AutoRoundImageView) ViewBindings.findChildViewById(view, id);
        if (ivBg != null) {
            id = R.id.ivClose;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivClose != null) {
                id = R.id.layContent;
                AutoLinearLayout layContent = (AutoLinearLayout) ViewBindings.findChildViewById(view, id);
                if (layContent != null) {
                    id = R.id.tvConfirm;
                    AutoRoundTextView tvConfirm = (AutoRoundTextView) ViewBindings.findChildViewById(view, id);
                    if (tvConfirm != null) {
                        id = R.id.vNewPwd;
                        GeneralInputView vNewPwd = (GeneralInputView) ViewBindings.findChildViewById(view, id);
                        if (vNewPwd != null) {
                            id = R.id.vPwd;
                            GeneralInputView vPwd = (GeneralInputView) ViewBindings.findChildViewById(view, id);
                            if (vPwd != null) {
                                id = R.id.vTitle;
                                GeneralTitleView vTitle = (GeneralTitleView) ViewBindings.findChildViewById(view, id);
                                if (vTitle != null) {
                                    // The root is cast rather than looked up, so a layout whose
                                    // root is not an AutoRelativeLayout fails here with
                                    // ClassCastException instead of the message below.
                                    return new AccountDialogGeneralModifyPasswordBinding((AutoRelativeLayout) view, ivBg, ivClose, layContent, tvConfirm, vNewPwd, vPwd, vTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
