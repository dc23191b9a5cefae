/*
 * Wraps the views of the account_dialog_general_login_sms layout as typed, non-null fields,
 * including two GeneralInputView fields, a confirm text, an agreement view and a title. Both
 * inflate overloads end in bind, which resolves nine child views by id and is the only caller of
 * the private constructor. A root inflated by other means can be passed to bind directly. Each of
 * the three static methods first consults PatchProxy through changeQuickRedirect and returns a
 * supported result instead of running its own body.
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
import com.ralbetec.jalnoren.account.babybusui.login.general.AgreementView;
import com.ralbetec.jalnoren.account.babybusui.login.general.GeneralInputView;
import com.ralbetec.jalnoren.account.babybusui.login.general.GeneralTitleView;
import com.ralbetec.jalnoren.autolayout.widget.AutoRoundImageView;
import com.ralbetec.jalnoren.autolayout.widget.AutoRoundTextView;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class AccountDialogGeneralLoginSmsBinding implements ViewBinding {
    /**
     * Static hook consulted at the top of inflate and bind; a supported PatchProxy result replaces
     * the method's own work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final AutoRelativeLayout rootView;

    @NonNull
    public final AutoRoundImageView ivBg;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final AutoLinearLayout layContent;

    /**
     * Same object as rootView, because bind passes its cast root for both constructor parameters.
     */
    @NonNull
    public final AutoRelativeLayout layout_2;

    @NonNull
    public final AutoLinearLayout llLoginMethod;

    @NonNull
    public final AutoRoundTextView tvConfirm;

    @NonNull
    public final AgreementView vAgreement;

    /**
     * vCode and vPhone have the same type, so only their ids keep them apart.
     */
    @NonNull
    public final GeneralInputView vCode;

    @NonNull
    public final GeneralInputView vPhone;

    @NonNull
    public final GeneralTitleView vTitle;

    /**
     * Private, so only bind creates instances, after confirming every argument is non-null.
     */
    private AccountDialogGeneralLoginSmsBinding(@NonNull AutoRelativeLayout rootView, @NonNull AutoRoundImageView ivBg,
                                                @NonNull ImageView ivClose, @NonNull AutoLinearLayout layContent,
                                                @NonNull AutoRelativeLayout layout, @NonNull AutoLinearLayout llLoginMethod,
                                                @NonNull AutoRoundTextView tvConfirm, @NonNull AgreementView vAgreement,
                                                @NonNull GeneralInputView vCode, @NonNull GeneralInputView vPhone,
                                                @NonNull GeneralTitleView vTitle) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivClose = ivClose;
        this.layContent = layContent;
        this.layout_2 = layout;
        this.llLoginMethod = llLoginMethod;
        this.tvConfirm = tvConfirm;
        this.vAgreement = vAgreement;
        this.vCode = vCode;
        this.vPhone = vPhone;
        this.vTitle = vTitle;
    }

    @NonNull
    @Override
    public AutoRelativeLayout getRoot() {
        // Also reachable as layout_2, which refers to the same instance.
        return rootView;
    }

    @NonNull
    public static AccountDialogGeneralLoginSmsBinding inflate(@NonNull LayoutInflater inflater) {
        Object[] args = new Object[]{inflater};
        PatchProxyResult proxy = PatchProxy.proxy(args, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, AccountDialogGeneralLoginSmsBinding.class);
        if (proxy.isSupported) {
            return (AccountDialogGeneralLoginSmsBinding) proxy.result;
        }
        // Delegates with a null parent and no attaching; the caller places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountDialogGeneralLoginSmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        Class[] paramTypes = new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE};
        // The boolean argument is passed as a Byte of 1 or 0, while paramTypes keeps Boolean.TYPE
        // to match the declared signature.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", paramTypes, AccountDialogGeneralLoginSmsBinding.class);
        if (proxy.isSupported) {
            return (AccountDialogGeneralLoginSmsBinding) proxy.result;
        }
        // No attaching happens during inflation; parent just lends its layout parameters, and the
        // addView step below does the attaching.
        View root = inflater.inflate(R.layout.account_dialog_general_login_sms, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent is not allowed, since addView is called on
            // parent unchecked.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountDialogGeneralLoginSmsBinding bind(@NonNull View rootView) {
        Object[] args = new Object[]{rootView};
        PatchProxyResult proxy = PatchProxy.proxy(args, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, AccountDialogGeneralLoginSmsBinding.class);
        if (proxy.isSupported) {
            return (AccountDialogGeneralLoginSmsBinding) proxy.result;
        }
        // id is updated before each lookup, so the exception below names the first missing view;
        // if both vCode and vPhone are absent, vCode is reported because it is looked up first.
        int id = R.id.ivBg;
        // Each found view is cast to its field type, so a class mismatch throws ClassCastException
        // before the null check.
        AutoRoundImageView ivBg = (AutoRoundImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivBg != null) {
            id = R.id.ivClose;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose != null) {
                id = R.id.layContent;
                AutoLinearLayout layContent = (AutoLinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (layContent != null) {
                    // The root is cast without a lookup; id is left unchanged, and a root of
                    // another class throws ClassCastException here.
                    AutoRelativeLayout layout = (AutoRelativeLayout) rootView;
                    id = R.id.llLoginMethod;
                    AutoLinearLayout llLoginMethod = (AutoLinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (llLoginMethod != null) {
                        id = R.id.tvConfirm;
                        AutoRoundTextView tvConfirm = (AutoRoundTextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvConfirm != null) {
                            id = R.id.vAgreement;
                            AgreementView vAgreement = (AgreementView) ViewBindings.findChildViewById(rootView, id);
                            if (vAgreement != null) {
                                id = R.id.vCode;
                                GeneralInputView vCode = (GeneralInputView) ViewBindings.findChildViewById(rootView, id);
                                if (vCode != null) {
                                    id = R.id.vPhone;
                                    GeneralInputView vPhone = (GeneralInputView) ViewBindings.findChildViewById(rootView, id);
                                    if (vPhone != null) {
                                        id = R.id.vTitle;
                                        GeneralTitleView vTitle = (GeneralTitleView) ViewBindings.findChildViewById(rootView, id);
                                        if (vTitle != null) {
                                            // The cast root is passed twice, becoming both
                                            // rootView and layout_2.
                                            return new AccountDialogGeneralLoginSmsBinding(layout, ivBg, ivClose, layContent, layout, llLoginMethod, tvConfirm, vAgreement, vCode, vPhone, vTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of the last assigned id is
        // appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
