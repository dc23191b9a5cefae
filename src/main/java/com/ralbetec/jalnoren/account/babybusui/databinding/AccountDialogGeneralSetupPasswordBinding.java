/*
 * Holds typed references to the children of the account_dialog_general_setup_password layout: a
 * title, three GeneralInputView fields, a confirm text, a close image, a background image and a
 * content container. Callers get an instance from inflate, which inflates the layout and hands its
 * root to bind, or they call bind on a root they inflated themselves. bind resolves the eight
 * children in turn under the root and builds the instance only when all eight are found. Every
 * static entry point goes through Robust's PatchProxy first, so an installed patch can replace its
 * result.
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

public final class AccountDialogGeneralSetupPasswordBinding implements ViewBinding {
    // Set by the Robust hot-patch framework when a patch replaces these methods
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final AutoRoundImageView ivBg;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final AutoLinearLayout layContent;
    /**
     * Returned by getRoot. It is the same view passed to bind, so it is the layout root, not any
     * parent the root was attached to.
     */
    @NonNull
    private final AutoRelativeLayout rootView;
    @NonNull
    public final AutoRoundTextView tvConfirm;
    @NonNull
    public final GeneralInputView vCode;
    @NonNull
    public final GeneralInputView vNewPwd;
    @NonNull
    public final GeneralInputView vPhone;
    @NonNull
    public final GeneralTitleView vTitle;

    /**
     * All nine references are stored once and never reassigned; this constructor is reached only
     * from bind, after every lookup has succeeded.
     */
    private AccountDialogGeneralSetupPasswordBinding(@NonNull AutoRelativeLayout rootView, @NonNull AutoRoundImageView ivBg, @NonNull ImageView ivClose, @NonNull AutoLinearLayout layContent, @NonNull AutoRoundTextView tvConfirm, @NonNull GeneralInputView vCode, @NonNull GeneralInputView vNewPwd, @NonNull GeneralInputView vPhone, @NonNull GeneralTitleView vTitle) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivClose = ivClose;
        this.layContent = layContent;
        this.tvConfirm = tvConfirm;
        this.vCode = vCode;
        this.vNewPwd = vNewPwd;
        this.vPhone = vPhone;
        this.vTitle = vTitle;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AccountDialogGeneralSetupPasswordBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A patch that reports isSupported supplies the binding itself; otherwise the call falls
        // through to the normal inflation path.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, AccountDialogGeneralSetupPasswordBinding.class);
        if (proxy.isSupported) {
            return (AccountDialogGeneralSetupPasswordBinding) proxy.result;
        }
        // A null parent with false means the root is neither attached nor given layout params from
        // a container; whoever shows it must add it.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AccountDialogGeneralSetupPasswordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, AccountDialogGeneralSetupPasswordBinding.class);
        if (proxy.isSupported) {
            return (AccountDialogGeneralSetupPasswordBinding) proxy.result;
        }
        // Inflating with false keeps the returned view as the layout root, which is what bind
        // expects; a non-null viewGroup still shapes its layout params.
        View inflate = layoutInflater.inflate(R.layout.account_dialog_general_setup_password, viewGroup, false);
        // Attaching after inflation gives the same end result as attachToRoot true while keeping
        // the root in hand; a true z requires a non-null viewGroup because addView is called on
        // it.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static AccountDialogGeneralSetupPasswordBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, AccountDialogGeneralSetupPasswordBinding.class);
        if (proxy.isSupported) {
            return (AccountDialogGeneralSetupPasswordBinding) proxy.result;
        }
        // Each nested check moves id forward only when the previous view was found, so on failure
        // id names the first missing child in field-name order. For example, with ivBg through
        // vCode present but vNewPwd absent, the message names vNewPwd even if vPhone is missing
        // too.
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
                        id = R.id.vCode;
                        GeneralInputView vCode = (GeneralInputView) ViewBindings.findChildViewById(view, id);
                        if (vCode != null) {
                            id = R.id.vNewPwd;
                            GeneralInputView vNewPwd = (GeneralInputView) ViewBindings.findChildViewById(view, id);
                            if (vNewPwd != null) {
                                id = R.id.vPhone;
                                GeneralInputView vPhone = (GeneralInputView) ViewBindings.findChildViewById(view, id);
                                if (vPhone != null) {
                                    id = R.id.vTitle;
                                    GeneralTitleView vTitle = (GeneralTitleView) ViewBindings.findChildViewById(view, id);
                                    if (vTitle != null) {
                                        // vCode, vNewPwd and vPhone must stay in this order to
                                        // match the constructor's parameters; all three share one
                                        // type, so swapping two of them would still compile.
                                        return new AccountDialogGeneralSetupPasswordBinding((AutoRelativeLayout) view, ivBg, ivClose, layContent, tvConfirm, vCode, vNewPwd, vPhone, vTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null; the NullPointerException carries the
        // resource name of that ID, not its number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
