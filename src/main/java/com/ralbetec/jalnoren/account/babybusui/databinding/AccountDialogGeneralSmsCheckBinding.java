/*
 * Binds the account_dialog_general_sms_check layout: a title, one GeneralInputView, a confirm
 * text, close and background images, the content container and the root itself. inflate produces
 * the root and passes it to bind; bind finds each child under that root and throws if any is
 * missing. The root is exposed twice, as the public field layRoot and through getRoot. Each static
 * method offers its call to Robust's PatchProxy before running its own body.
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

public final class AccountDialogGeneralSmsCheckBinding implements ViewBinding {
    // Set by the Robust hot-patch framework when a patch replaces these methods
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final AutoRoundImageView ivBg;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final AutoLinearLayout layContent;
    /**
     * Always the same object as rootView, since bind casts the root into both fields; it is
     * public, where rootView is not.
     */
    @NonNull
    public final AutoRelativeLayout layRoot;
    @NonNull
    private final AutoRelativeLayout rootView;
    @NonNull
    public final AutoRoundTextView tvConfirm;
    @NonNull
    public final GeneralInputView vCode;
    @NonNull
    public final GeneralTitleView vTitle;

    private AccountDialogGeneralSmsCheckBinding(@NonNull AutoRelativeLayout rootView, @NonNull AutoRoundImageView ivBg, @NonNull ImageView ivClose, @NonNull AutoLinearLayout layContent, @NonNull AutoRelativeLayout layRoot, @NonNull AutoRoundTextView tvConfirm, @NonNull GeneralInputView vCode, @NonNull GeneralTitleView vTitle) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivClose = ivClose;
        this.layContent = layContent;
        this.layRoot = layRoot;
        this.tvConfirm = tvConfirm;
        this.vCode = vCode;
        this.vTitle = vTitle;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AccountDialogGeneralSmsCheckBinding inflate(@NonNull LayoutInflater layoutInflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, AccountDialogGeneralSmsCheckBinding.class);
        if (proxy.isSupported) {
            return (AccountDialogGeneralSmsCheckBinding) proxy.result;
        }
        // Delegates to the three-argument form with no parent, so that form's own patch check also
        // runs after this one's.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AccountDialogGeneralSmsCheckBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The null receiver and true static flag reflect a static method; z travels as a Byte
        // because the argument array holds objects.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, AccountDialogGeneralSmsCheckBinding.class);
        if (proxy.isSupported) {
            return (AccountDialogGeneralSmsCheckBinding) proxy.result;
        }
        // Inflating with attachToRoot false always returns the new layout root; a supplied
        // viewGroup only contributes layout params here.
        View inflate = layoutInflater.inflate(R.layout.account_dialog_general_sms_check, viewGroup, false);
        // Attaching is optional and done by hand, and it requires a non-null viewGroup.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static AccountDialogGeneralSmsCheckBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, AccountDialogGeneralSmsCheckBinding.class);
        if (proxy.isSupported) {
            return (AccountDialogGeneralSmsCheckBinding) proxy.result;
        }
        // id is reassigned just before each lookup, so whichever findChildViewById returns null
        // leaves its own ID in id for the message at the end.
        int id = R.id.ivBg;
        AutoRoundImageView ivBg = (AutoRoundImageView) ViewBindings.findChildViewById(view, id);
        if (ivBg != null) {
            id = R.id.ivClose;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivClose != null) {
                id = R.id.layContent;
                AutoLinearLayout layContent = (AutoLinearLayout) ViewBindings.findChildViewById(view, id);
                if (layContent != null) {
                    // layRoot is not searched for. It is the root view, and findChildViewById
                    // looks only beneath the view it is given, so the root is cast directly and id
                    // stays at R.id.layContent.
                    AutoRelativeLayout layRoot = (AutoRelativeLayout) view;
                    id = R.id.tvConfirm;
                    AutoRoundTextView tvConfirm = (AutoRoundTextView) ViewBindings.findChildViewById(view, id);
                    if (tvConfirm != null) {
                        id = R.id.vCode;
                        GeneralInputView vCode = (GeneralInputView) ViewBindings.findChildViewById(view, id);
                        if (vCode != null) {
                            id = R.id.vTitle;
                            GeneralTitleView vTitle = (GeneralTitleView) ViewBindings.findChildViewById(view, id);
                            if (vTitle != null) {
                                // Reached only when all six looked-up children exist; the root
                                // fills two parameters, rootView first and layRoot later.
                                return new AccountDialogGeneralSmsCheckBinding((AutoRelativeLayout) view, ivBg, ivClose, layContent, layRoot, tvConfirm, vCode, vTitle);
                            }
                        }
                    }
                }
            }
        }
        // Because layRoot is never looked up, this message can name any child except the root.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
