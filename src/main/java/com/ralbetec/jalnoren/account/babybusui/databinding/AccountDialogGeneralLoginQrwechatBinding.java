/*
 * Wraps the views of the account_dialog_general_login_qrwechat layout as typed, non-null fields,
 * covering a QR image, its container, a retry container, a failure text and two agreement texts
 * alongside the shared dialog parts. Both inflate overloads funnel into bind, which resolves
 * eleven child views by id and is the only caller of the private constructor. A root inflated
 * elsewhere can also be handed to bind directly, as long as it contains every required id. Before
 * doing any work, each of the three static methods checks PatchProxy through changeQuickRedirect
 * and returns a supported result unchanged.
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
import com.ralbetec.jalnoren.account.babybusui.login.general.GeneralTitleView;
import com.ralbetec.jalnoren.autolayout.widget.AutoRoundImageView;
import com.ralbetec.jalnoren.autolayout.widget.AutoStrokeTextView;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class AccountDialogGeneralLoginQrwechatBinding implements ViewBinding {
    /**
     * When PatchProxy reports a call as supported through this hook, inflate and bind return its
     * result and skip their own inflation and lookups.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final AutoRelativeLayout rootView;

    @NonNull
    public final AutoRoundImageView ivBg;

    @NonNull
    public final ImageView ivClose;

    /**
     * Declared as a plain ImageView, so bind accepts any ImageView subclass under this id.
     */
    @NonNull
    public final ImageView ivQrWechat;

    @NonNull
    public final AutoLinearLayout layContent;

    /**
     * Refers to the root itself, not a child; bind passes the same cast root for this field and
     * for rootView.
     */
    @NonNull
    public final AutoRelativeLayout layout_2;

    @NonNull
    public final AutoLinearLayout llLoginMethod;

    @NonNull
    public final AutoRelativeLayout rlQrcode;

    @NonNull
    public final AutoRelativeLayout rlRetry;

    @NonNull
    public final AutoTextView tvPrivacyAgreement;

    @NonNull
    public final AutoStrokeTextView tvQrcodeFailure;

    @NonNull
    public final AutoTextView tvUserAgreement;

    @NonNull
    public final GeneralTitleView vTitle;

    /**
     * Private; the only construction path is bind, after all eleven child lookups have succeeded.
     */
    private AccountDialogGeneralLoginQrwechatBinding(@NonNull AutoRelativeLayout rootView, @NonNull AutoRoundImageView ivBg,
                                                     @NonNull ImageView ivClose, @NonNull ImageView ivQrWechat,
                                                     @NonNull AutoLinearLayout layContent, @NonNull AutoRelativeLayout layout,
                                                     @NonNull AutoLinearLayout llLoginMethod, @NonNull AutoRelativeLayout rlQrcode,
                                                     @NonNull AutoRelativeLayout rlRetry, @NonNull AutoTextView tvPrivacyAgreement,
                                                     @NonNull AutoStrokeTextView tvQrcodeFailure, @NonNull AutoTextView tvUserAgreement,
                                                     @NonNull GeneralTitleView vTitle) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivClose = ivClose;
        this.ivQrWechat = ivQrWechat;
        this.layContent = layContent;
        this.layout_2 = layout;
        this.llLoginMethod = llLoginMethod;
        this.rlQrcode = rlQrcode;
        this.rlRetry = rlRetry;
        this.tvPrivacyAgreement = tvPrivacyAgreement;
        this.tvQrcodeFailure = tvQrcodeFailure;
        this.tvUserAgreement = tvUserAgreement;
        this.vTitle = vTitle;
    }

    @NonNull
    @Override
    public AutoRelativeLayout getRoot() {
        // Returns the root, the same object held in layout_2.
        return rootView;
    }

    @NonNull
    public static AccountDialogGeneralLoginQrwechatBinding inflate(@NonNull LayoutInflater inflater) {
        Object[] args = new Object[]{inflater};
        PatchProxyResult proxy = PatchProxy.proxy(args, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, AccountDialogGeneralLoginQrwechatBinding.class);
        if (proxy.isSupported) {
            return (AccountDialogGeneralLoginQrwechatBinding) proxy.result;
        }
        // Delegates with no parent and no attaching, leaving the returned root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountDialogGeneralLoginQrwechatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        Class[] paramTypes = new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE};
        // attachToParent is boxed as a Byte of 1 or 0, while paramTypes still names Boolean.TYPE
        // so the signature matches this overload.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", paramTypes, AccountDialogGeneralLoginQrwechatBinding.class);
        if (proxy.isSupported) {
            return (AccountDialogGeneralLoginQrwechatBinding) proxy.result;
        }
        // Always inflates without attaching; parent only supplies layout parameters, and adding
        // the view is done by the step below.
        View root = inflater.inflate(R.layout.account_dialog_general_login_qrwechat, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, because addView is
            // invoked on it without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountDialogGeneralLoginQrwechatBinding bind(@NonNull View rootView) {
        Object[] args = new Object[]{rootView};
        PatchProxyResult proxy = PatchProxy.proxy(args, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, AccountDialogGeneralLoginQrwechatBinding.class);
        if (proxy.isSupported) {
            return (AccountDialogGeneralLoginQrwechatBinding) proxy.result;
        }
        // The lookups run in a fixed order, each behind its own null check, and id always holds
        // the id tried last; if ivQrWechat is absent but ivBg and ivClose are present, id ends as
        // R.id.ivQrWechat and that name appears in the exception.
        int id = R.id.ivBg;
        AutoRoundImageView ivBg = (AutoRoundImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivBg != null) {
            id = R.id.ivClose;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose != null) {
                id = R.id.ivQrWechat;
                // A view found under this id that is not an ImageView makes the cast throw
                // ClassCastException, which escapes before the null check and the message below.
                ImageView ivQrWechat = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivQrWechat != null) {
                    id = R.id.layContent;
                    AutoLinearLayout layContent = (AutoLinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (layContent != null) {
                        // The root is cast in place, so a root that is not an AutoRelativeLayout
                        // throws ClassCastException and id still points at layContent.
                        AutoRelativeLayout layout = (AutoRelativeLayout) rootView;
                        id = R.id.llLoginMethod;
                        AutoLinearLayout llLoginMethod = (AutoLinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (llLoginMethod != null) {
                            id = R.id.rlQrcode;
                            AutoRelativeLayout rlQrcode = (AutoRelativeLayout) ViewBindings.findChildViewById(rootView, id);
                            if (rlQrcode != null) {
                                id = R.id.rlRetry;
                                AutoRelativeLayout rlRetry = (AutoRelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                if (rlRetry != null) {
                                    id = R.id.tvPrivacyAgreement;
                                    // tvPrivacyAgreement and tvUserAgreement are both AutoTextView
                                    // and differ only by id.
                                    AutoTextView tvPrivacyAgreement = (AutoTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvPrivacyAgreement != null) {
                                        id = R.id.tvQrcodeFailure;
                                        // The AutoStrokeTextView cast means a plain text view
                                        // placed under this id fails with ClassCastException
                                        // instead of binding.
                                        AutoStrokeTextView tvQrcodeFailure = (AutoStrokeTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvQrcodeFailure != null) {
                                            id = R.id.tvUserAgreement;
                                            AutoTextView tvUserAgreement = (AutoTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvUserAgreement != null) {
                                                id = R.id.vTitle;
                                                GeneralTitleView vTitle = (GeneralTitleView) ViewBindings.findChildViewById(rootView, id);
                                                if (vTitle != null) {
                                                    // The cast root fills both the rootView and layout_2
                                                    // constructor parameters.
                                                    return new AccountDialogGeneralLoginQrwechatBinding(layout, ivBg, ivClose, ivQrWechat, layContent, layout, llLoginMethod, rlQrcode, rlRetry, tvPrivacyAgreement, tvQrcodeFailure, tvUserAgreement, vTitle);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only a null lookup reaches this point; the id's full resource name is attached so the
        // failing entry can be identified.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
