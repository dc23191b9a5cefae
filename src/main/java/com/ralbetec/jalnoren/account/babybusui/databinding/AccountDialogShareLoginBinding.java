/*
 * Binds the views of the account_dialog_share_login layout to typed final fields.
 * inflate(LayoutInflater) delegates to the three-argument inflate, which inflates the layout,
 * optionally adds it to the parent and passes the root to bind. bind resolves nine required
 * children in a fixed order, reuses the cast root for layout_2, and throws naming the first child
 * it cannot find. Every static method first lets PatchProxy answer through changeQuickRedirect and
 * returns that result whenever proxy.isSupported is true.
 */
package com.ralbetec.jalnoren.account.babybusui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.account.babybusui.R;
import com.ralbetec.jalnoren.account.babybusui.login.general.AgreementView;
import com.ralbetec.jalnoren.account.babybusui.login.general.GeneralTitleView;
import com.ralbetec.jalnoren.autolayout.widget.AutoRoundImageView;
import com.ralbetec.jalnoren.autolayout.widget.AutoRoundTextView;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class AccountDialogShareLoginBinding implements ViewBinding {
    /**
     * Hook consulted by each PatchProxy.proxy call in this class; it decides whether a static
     * method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final AutoRelativeLayout rootView;

    @NonNull
    public final AutoRoundImageView ivBg;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AutoLinearLayout layContent;

    /**
     * Same object as rootView, because bind passes the cast root for both constructor parameters.
     */
    @NonNull
    public final AutoRelativeLayout layout_2;

    @NonNull
    public final AutoRoundTextView tvConfirm;

    @NonNull
    public final AutoTextView tvOperators;

    @NonNull
    public final AutoTextView tvPhone;

    @NonNull
    public final AutoTextView tvSwitch;

    /**
     * bind casts the found view to AgreementView, so the element with id vAgreement in the layout
     * must be of that type.
     */
    @NonNull
    public final AgreementView vAgreement;

    @NonNull
    public final GeneralTitleView vTitle;

    /**
     * Private; only bind calls it, after every view has been found non-null.
     */
    private AccountDialogShareLoginBinding(@NonNull AutoRelativeLayout rootView,
            @NonNull AutoRoundImageView ivBg, @NonNull AppCompatImageView ivClose,
            @NonNull AutoLinearLayout layContent, @NonNull AutoRelativeLayout layout2,
            @NonNull AutoRoundTextView tvConfirm, @NonNull AutoTextView tvOperators,
            @NonNull AutoTextView tvPhone, @NonNull AutoTextView tvSwitch,
            @NonNull AgreementView vAgreement, @NonNull GeneralTitleView vTitle) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivClose = ivClose;
        this.layContent = layContent;
        this.layout_2 = layout2;
        this.tvConfirm = tvConfirm;
        this.tvOperators = tvOperators;
        this.tvPhone = tvPhone;
        this.tvSwitch = tvSwitch;
        this.vAgreement = vAgreement;
        this.vTitle = vTitle;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountDialogShareLoginBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, AccountDialogShareLoginBinding.class);
        // Equivalent to inflate(inflater, null, false) unless a patch supplies the result.
        return (AccountDialogShareLoginBinding) (proxy.isSupported ? proxy.result : inflate(inflater, null, false));
    }

    @NonNull
    public static AccountDialogShareLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean goes to PatchProxy as a Byte of 1 or 0, with Boolean.TYPE in the signature
        // array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, AccountDialogShareLoginBinding.class);
        if (proxy.isSupported) {
            return (AccountDialogShareLoginBinding) proxy.result;
        }
        // parent is passed only for layout params while attachToRoot stays false, so the returned
        // view is the layout's root, which bind needs to search, rather than the parent.
        View root = inflater.inflate(R.layout.account_dialog_share_login, parent, false);
        // A true flag requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountDialogShareLoginBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, AccountDialogShareLoginBinding.class);
        if (proxy.isSupported) {
            return (AccountDialogShareLoginBinding) proxy.result;
        }
        // id is updated before each lookup, so on failure it names the view that was being sought;
        // the nesting stops the search at the first null.
        int id = R.id.ivBg;
        AutoRoundImageView ivBg = (AutoRoundImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivBg != null) {
            id = R.id.ivClose;
            AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose != null) {
                id = R.id.layContent;
                AutoLinearLayout layContent = (AutoLinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (layContent != null) {
                    // The root is cast rather than looked up, and id still holds R.id.layContent,
                    // so a root of another type throws ClassCastException, not the missing-view
                    // message.
                    AutoRelativeLayout layout2 = (AutoRelativeLayout) rootView;
                    id = R.id.tvConfirm;
                    AutoRoundTextView tvConfirm = (AutoRoundTextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvConfirm != null) {
                        id = R.id.tvOperators;
                        AutoTextView tvOperators = (AutoTextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvOperators != null) {
                            id = R.id.tvPhone;
                            AutoTextView tvPhone = (AutoTextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvPhone != null) {
                                id = R.id.tvSwitch;
                                AutoTextView tvSwitch = (AutoTextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvSwitch != null) {
                                    id = R.id.vAgreement;
                                    AgreementView vAgreement = (AgreementView) ViewBindings.findChildViewById(rootView, id);
                                    if (vAgreement != null) {
                                        id = R.id.vTitle;
                                        GeneralTitleView vTitle = (GeneralTitleView) ViewBindings.findChildViewById(rootView, id);
                                        if (vTitle != null) {
                                            // layout2 fills both the rootView and layout_2
                                            // parameters.
                                            return new AccountDialogShareLoginBinding(layout2, ivBg, ivClose, layContent, layout2, tvConfirm, tvOperators, tvPhone, tvSwitch, vAgreement, vTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. For example, if ivBg through tvSwitch are found but
        // vAgreement is absent, id equals R.id.vAgreement and the message appends its full
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
