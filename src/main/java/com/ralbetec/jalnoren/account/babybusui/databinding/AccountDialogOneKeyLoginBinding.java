/*
 * Binds the views of the account_dialog_one_key_login layout to typed final fields, so callers
 * reach each widget without their own lookups. inflate(LayoutInflater) delegates to the
 * three-argument inflate, which inflates the layout, optionally attaches it and hands the root to
 * bind. bind looks up each required child in a fixed order and builds the instance only if every
 * one is found; otherwise it throws. Each public static method first offers the call to PatchProxy
 * with the static changeQuickRedirect hook, and returns the patched result instead of running its
 * own body whenever proxy.isSupported is true. All fields are set once in the private constructor.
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
import com.ralbetec.jalnoren.autolayout.widget.AutoRoundTextView;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class AccountDialogOneKeyLoginBinding implements ViewBinding {
    /**
     * Hook passed to every PatchProxy.proxy call in this class; what it holds decides whether a
     * static method runs its own body or returns a patched result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Returned by getRoot. bind casts the inflated root to AutoRelativeLayout, so the layout's top
     * element must be of that type or bind fails with a ClassCastException instead of the
     * missing-view message.
     */
    @NonNull
    private final AutoRelativeLayout rootView;

    @NonNull
    public final ImageView ivAgreed;

    @NonNull
    public final AutoRoundImageView ivBg;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final AutoLinearLayout layContent;

    /**
     * Same object as rootView: bind passes its cast root both as the rootView argument and as this
     * field, so either reference reaches the outer container.
     */
    @NonNull
    public final AutoRelativeLayout layout_2;

    @NonNull
    public final AutoRelativeLayout rlGuide;

    @NonNull
    public final AutoRelativeLayout rlPb;

    @NonNull
    public final AutoTextView tvAgreement;

    @NonNull
    public final AutoRoundTextView tvConfirm;

    @NonNull
    public final AutoTextView tvOperators;

    @NonNull
    public final AutoTextView tvPhone;

    @NonNull
    public final AutoTextView tvPrivacyAgreement;

    @NonNull
    public final AutoTextView tvSwitch;

    @NonNull
    public final AutoTextView tvUserAgreement;

    /**
     * Looked up as a plain View with no cast, so any widget type carrying the vAgreed id satisfies
     * bind.
     */
    @NonNull
    public final View vAgreed;

    @NonNull
    public final GeneralTitleView vTitle;

    /**
     * Private, so instances come only from bind, which has already checked every argument for null
     * before this stores it.
     */
    private AccountDialogOneKeyLoginBinding(@NonNull AutoRelativeLayout rootView,
            @NonNull ImageView ivAgreed, @NonNull AutoRoundImageView ivBg,
            @NonNull ImageView ivClose, @NonNull AutoLinearLayout layContent,
            @NonNull AutoRelativeLayout layout2, @NonNull AutoRelativeLayout rlGuide,
            @NonNull AutoRelativeLayout rlPb, @NonNull AutoTextView tvAgreement,
            @NonNull AutoRoundTextView tvConfirm, @NonNull AutoTextView tvOperators,
            @NonNull AutoTextView tvPhone, @NonNull AutoTextView tvPrivacyAgreement,
            @NonNull AutoTextView tvSwitch, @NonNull AutoTextView tvUserAgreement,
            @NonNull View vAgreed, @NonNull GeneralTitleView vTitle) {
        this.rootView = rootView;
        this.ivAgreed = ivAgreed;
        this.ivBg = ivBg;
        this.ivClose = ivClose;
        this.layContent = layContent;
        this.layout_2 = layout2;
        this.rlGuide = rlGuide;
        this.rlPb = rlPb;
        this.tvAgreement = tvAgreement;
        this.tvConfirm = tvConfirm;
        this.tvOperators = tvOperators;
        this.tvPhone = tvPhone;
        this.tvPrivacyAgreement = tvPrivacyAgreement;
        this.tvSwitch = tvSwitch;
        this.tvUserAgreement = tvUserAgreement;
        this.vAgreed = vAgreed;
        this.vTitle = vTitle;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountDialogOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, AccountDialogOneKeyLoginBinding.class);
        return (AccountDialogOneKeyLoginBinding) (proxy.isSupported ? proxy.result : inflate(inflater, null, false));
    }

    @NonNull
    public static AccountDialogOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag reaches PatchProxy boxed as a Byte, 1 for true and 0 for false, while
        // the signature array lists Boolean.TYPE.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, AccountDialogOneKeyLoginBinding.class);
        if (proxy.isSupported) {
            return (AccountDialogOneKeyLoginBinding) proxy.result;
        }
        // Passing parent with attachToRoot false lets the inflater build layout params for parent
        // without adding the view. Attaching in a separate step keeps root as the layout's own top
        // view; with attachToRoot true the inflater would return the parent, and bind would search
        // the wrong tree.
        View root = inflater.inflate(R.layout.account_dialog_one_key_login, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountDialogOneKeyLoginBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, AccountDialogOneKeyLoginBinding.class);
        if (proxy.isSupported) {
            return (AccountDialogOneKeyLoginBinding) proxy.result;
        }
        // id always holds the id of the lookup being attempted, so a failure can be reported by
        // name below. Each find is nested inside the previous null check, so the chain stops at
        // the first absent view.
        int id = R.id.ivAgreed;
        ImageView ivAgreed = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivAgreed != null) {
            id = R.id.ivBg;
            AutoRoundImageView ivBg = (AutoRoundImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBg != null) {
                id = R.id.ivClose;
                ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivClose != null) {
                    id = R.id.layContent;
                    AutoLinearLayout layContent = (AutoLinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (layContent != null) {
                        // layout_2 gets no lookup: the root itself is cast and reused, and id is
                        // left at R.id.layContent, so a wrong root type surfaces as a
                        // ClassCastException rather than the missing-view message.
                        AutoRelativeLayout layout2 = (AutoRelativeLayout) rootView;
                        id = R.id.rlGuide;
                        AutoRelativeLayout rlGuide = (AutoRelativeLayout) ViewBindings.findChildViewById(rootView, id);
                        if (rlGuide != null) {
                            id = R.id.rlPb;
                            AutoRelativeLayout rlPb = (AutoRelativeLayout) ViewBindings.findChildViewById(rootView, id);
                            if (rlPb != null) {
                                id = R.id.tvAgreement;
                                AutoTextView tvAgreement = (AutoTextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvAgreement != null) {
                                    id = R.id.tvConfirm;
                                    AutoRoundTextView tvConfirm = (AutoRoundTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvConfirm != null) {
                                        id = R.id.tvOperators;
                                        AutoTextView tvOperators = (AutoTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvOperators != null) {
                                            id = R.id.tvPhone;
                                            AutoTextView tvPhone = (AutoTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvPhone != null) {
                                                id = R.id.tvPrivacyAgreement;
                                                AutoTextView tvPrivacyAgreement = (AutoTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvPrivacyAgreement != null) {
                                                    id = R.id.tvSwitch;
                                                    AutoTextView tvSwitch = (AutoTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvSwitch != null) {
                                                        id = R.id.tvUserAgreement;
                                                        AutoTextView tvUserAgreement = (AutoTextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvUserAgreement != null) {
                                                            id = R.id.vAgreed;
                                                            View vAgreed = ViewBindings.findChildViewById(rootView, id);
                                                            if (vAgreed != null) {
                                                                id = R.id.vTitle;
                                                                GeneralTitleView vTitle = (GeneralTitleView) ViewBindings.findChildViewById(rootView, id);
                                                                if (vTitle != null) {
                                                                    // layout2 is passed twice, once as rootView and once
                                                                    // as layout_2, which is why both fields refer to one
                                                                    // object.
                                                                    return new AccountDialogOneKeyLoginBinding(layout2, ivAgreed, ivBg, ivClose, layContent, layout2, rlGuide, rlPb, tvAgreement, tvConfirm, tvOperators, tvPhone, tvPrivacyAgreement, tvSwitch, tvUserAgreement, vAgreed, vTitle);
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
                    }
                }
            }
        }
        // Reached only when some lookup returned null. For example, if ivAgreed through layContent
        // are found but rlGuide is absent, id was last set to R.id.rlGuide, so the message is the
        // prefix followed by that resource's full name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
