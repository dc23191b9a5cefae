/*
 * Binds the account_layout_privacy_policy layout to typed final fields, so callers reach its
 * image, container and text views directly. inflate(LayoutInflater) delegates to the
 * three-argument inflate, which inflates, optionally attaches to the parent and passes the root to
 * bind. bind looks up seven children in a fixed order, casts the root to AutoRelativeLayout, and
 * throws naming the first child it cannot find. Each static method first offers the call to
 * PatchProxy through changeQuickRedirect and returns the patched result whenever proxy.isSupported
 * is true.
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
import com.ralbetec.jalnoren.account.core.weiget.AgreementGuideLayout;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class AccountLayoutPrivacyPolicyBinding implements ViewBinding {
    /**
     * Hook passed to every PatchProxy.proxy call in this class; it decides whether a static method
     * runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Returned by getRoot; bind casts the inflated root to AutoRelativeLayout, so the layout's top
     * element must be that type.
     */
    @NonNull
    private final AutoRelativeLayout rootView;

    @NonNull
    public final ImageView imgAgreed;

    @NonNull
    public final AutoLinearLayout layAgreement;

    /**
     * bind casts the view with id layoutAgreementGuide to AgreementGuideLayout, so the layout must
     * declare that type there.
     */
    @NonNull
    public final AgreementGuideLayout layoutAgreementGuide;

    @NonNull
    public final AutoTextView tvContent1;

    @NonNull
    public final AutoTextView tvContent2;

    @NonNull
    public final AutoTextView tvPrivacyAgreement;

    @NonNull
    public final AutoTextView tvUserAgreement;

    /**
     * Private; bind is the only caller and has checked each view for null first.
     */
    private AccountLayoutPrivacyPolicyBinding(@NonNull AutoRelativeLayout rootView,
            @NonNull ImageView imgAgreed, @NonNull AutoLinearLayout layAgreement,
            @NonNull AgreementGuideLayout layoutAgreementGuide, @NonNull AutoTextView tvContent1,
            @NonNull AutoTextView tvContent2, @NonNull AutoTextView tvPrivacyAgreement,
            @NonNull AutoTextView tvUserAgreement) {
        this.rootView = rootView;
        this.imgAgreed = imgAgreed;
        this.layAgreement = layAgreement;
        this.layoutAgreementGuide = layoutAgreementGuide;
        this.tvContent1 = tvContent1;
        this.tvContent2 = tvContent2;
        this.tvPrivacyAgreement = tvPrivacyAgreement;
        this.tvUserAgreement = tvUserAgreement;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountLayoutPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, AccountLayoutPrivacyPolicyBinding.class);
        // Same as inflate(inflater, null, false) unless a patch answers first.
        return (AccountLayoutPrivacyPolicyBinding) (proxy.isSupported ? proxy.result : inflate(inflater, null, false));
    }

    @NonNull
    public static AccountLayoutPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag reaches PatchProxy as a Byte, 1 for true and 0 for false, with
        // Boolean.TYPE in the signature array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, AccountLayoutPrivacyPolicyBinding.class);
        if (proxy.isSupported) {
            return (AccountLayoutPrivacyPolicyBinding) proxy.result;
        }
        // parent supplies layout params while attachToRoot stays false, so root is the layout's
        // own top view; with true the inflater would return parent and bind would search the wrong
        // tree.
        View root = inflater.inflate(R.layout.account_layout_privacy_policy, parent, false);
        // A true flag requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountLayoutPrivacyPolicyBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, AccountLayoutPrivacyPolicyBinding.class);
        if (proxy.isSupported) {
            return (AccountLayoutPrivacyPolicyBinding) proxy.result;
        }
        // id is set before each lookup, so on failure it names the view being sought; nesting
        // stops the chain at the first null.
        int id = R.id.imgAgreed;
        ImageView imgAgreed = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imgAgreed != null) {
            // The resource id is lay_agreement while the field is layAgreement, so renaming the id
            // in the layout means changing this reference too.
            id = R.id.lay_agreement;
            AutoLinearLayout layAgreement = (AutoLinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layAgreement != null) {
                id = R.id.layoutAgreementGuide;
                AgreementGuideLayout layoutAgreementGuide = (AgreementGuideLayout) ViewBindings.findChildViewById(rootView, id);
                if (layoutAgreementGuide != null) {
                    id = R.id.tvContent1;
                    AutoTextView tvContent1 = (AutoTextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvContent1 != null) {
                        id = R.id.tvContent2;
                        AutoTextView tvContent2 = (AutoTextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvContent2 != null) {
                            id = R.id.tvPrivacyAgreement;
                            AutoTextView tvPrivacyAgreement = (AutoTextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvPrivacyAgreement != null) {
                                id = R.id.tvUserAgreement;
                                AutoTextView tvUserAgreement = (AutoTextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvUserAgreement != null) {
                                    // The root is cast, not looked up; id still holds
                                    // R.id.tvUserAgreement here, so a root of another type throws
                                    // ClassCastException rather than the missing-view message.
                                    return new AccountLayoutPrivacyPolicyBinding((AutoRelativeLayout) rootView, imgAgreed, layAgreement, layoutAgreementGuide, tvContent1, tvContent2, tvPrivacyAgreement, tvUserAgreement);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. For example, if imgAgreed through tvContent1 are found
        // but tvContent2 is absent, id equals R.id.tvContent2 and the message appends its full
        // resource name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
