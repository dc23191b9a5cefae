/*
 * Wraps the views of the account_dialog_general_login layout so callers reach them as typed,
 * non-null fields instead of repeated id lookups. Callers either inflate the layout through one of
 * the two inflate overloads, both of which end in bind, or pass an already inflated root straight
 * to bind. bind resolves nine child views by id and is the only caller of the private constructor.
 * Each of the three static methods first asks PatchProxy whether a replacement is installed
 * through changeQuickRedirect, and a supported result is returned in place of the normal body.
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

public final class AccountDialogGeneralLoginBinding implements ViewBinding {
    /**
     * Static hook read by each of the three static methods; while PatchProxy reports a call as
     * supported, its result is returned and the inflation and lookups below never run.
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
     * Holds the same object as rootView, because bind passes its cast root for both constructor
     * arguments.
     */
    @NonNull
    public final AutoRelativeLayout layout_2;

    @NonNull
    public final AutoLinearLayout llLoginMethod;

    @NonNull
    public final AutoRoundTextView tvConfirm;

    @NonNull
    public final AgreementView vAgreement;

    @NonNull
    public final GeneralInputView vPhone;

    @NonNull
    public final GeneralInputView vPwd;

    @NonNull
    public final GeneralTitleView vTitle;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private AccountDialogGeneralLoginBinding(@NonNull AutoRelativeLayout rootView, @NonNull AutoRoundImageView ivBg,
                                             @NonNull ImageView ivClose, @NonNull AutoLinearLayout layContent,
                                             @NonNull AutoRelativeLayout layout, @NonNull AutoLinearLayout llLoginMethod,
                                             @NonNull AutoRoundTextView tvConfirm, @NonNull AgreementView vAgreement,
                                             @NonNull GeneralInputView vPhone, @NonNull GeneralInputView vPwd,
                                             @NonNull GeneralTitleView vTitle) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivClose = ivClose;
        this.layContent = layContent;
        this.layout_2 = layout;
        this.llLoginMethod = llLoginMethod;
        this.tvConfirm = tvConfirm;
        this.vAgreement = vAgreement;
        this.vPhone = vPhone;
        this.vPwd = vPwd;
        this.vTitle = vTitle;
    }

    @NonNull
    @Override
    public AutoRelativeLayout getRoot() {
        // The same instance is also exposed as layout_2.
        return rootView;
    }

    @NonNull
    public static AccountDialogGeneralLoginBinding inflate(@NonNull LayoutInflater inflater) {
        Object[] args = new Object[]{inflater};
        PatchProxyResult proxy = PatchProxy.proxy(args, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, AccountDialogGeneralLoginBinding.class);
        if (proxy.isSupported) {
            return (AccountDialogGeneralLoginBinding) proxy.result;
        }
        // Passing a null parent with attachToParent false leaves the new root detached, so the
        // caller must add it to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountDialogGeneralLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        Class[] paramTypes = new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE};
        // The boolean travels boxed as a Byte holding 1 or 0, while paramTypes still declares
        // Boolean.TYPE so the lookup matches this method's real signature.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", paramTypes, AccountDialogGeneralLoginBinding.class);
        if (proxy.isSupported) {
            return (AccountDialogGeneralLoginBinding) proxy.result;
        }
        // Inflation itself never attaches; parent is handed over only so the root gets layout
        // parameters suited to it, and attaching happens as a separate step below.
        View root = inflater.inflate(R.layout.account_dialog_general_login, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountDialogGeneralLoginBinding bind(@NonNull View rootView) {
        Object[] args = new Object[]{rootView};
        PatchProxyResult proxy = PatchProxy.proxy(args, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, AccountDialogGeneralLoginBinding.class);
        if (proxy.isSupported) {
            return (AccountDialogGeneralLoginBinding) proxy.result;
        }
        // id is reassigned before every lookup, so on failure it names the first view that could
        // not be found; for example, if ivBg and ivClose resolve but layContent does not, the
        // exception below reports layContent's resource name.
        int id = R.id.ivBg;
        // Each lookup searches beneath rootView and casts to the field's type, so a view with the
        // right id but a different class throws ClassCastException rather than reaching the null
        // check.
        AutoRoundImageView ivBg = (AutoRoundImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivBg != null) {
            id = R.id.ivClose;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose != null) {
                id = R.id.layContent;
                AutoLinearLayout layContent = (AutoLinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (layContent != null) {
                    // The root is cast, not looked up, so id keeps its previous value and a root
                    // of another class fails with ClassCastException before the remaining lookups.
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
                                id = R.id.vPhone;
                                // vPhone and vPwd share the GeneralInputView type and are told
                                // apart only by their ids.
                                GeneralInputView vPhone = (GeneralInputView) ViewBindings.findChildViewById(rootView, id);
                                if (vPhone != null) {
                                    id = R.id.vPwd;
                                    GeneralInputView vPwd = (GeneralInputView) ViewBindings.findChildViewById(rootView, id);
                                    if (vPwd != null) {
                                        id = R.id.vTitle;
                                        GeneralTitleView vTitle = (GeneralTitleView) ViewBindings.findChildViewById(rootView, id);
                                        if (vTitle != null) {
                                            // layout appears twice, filling both rootView and
                                            // layout_2.
                                            return new AccountDialogGeneralLoginBinding(layout, ivBg, ivClose, layContent, layout, llLoginMethod, tvConfirm, vAgreement, vPhone, vPwd, vTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null; the resource name of the id assigned last
        // is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
