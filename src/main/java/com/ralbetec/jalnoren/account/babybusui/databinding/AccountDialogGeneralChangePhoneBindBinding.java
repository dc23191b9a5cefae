/*
 * Wraps a dialog layout rooted in an AutoRelativeLayout. It finds seven children by id: an
 * AutoRoundImageView, an ImageView, an AutoLinearLayout, an AutoRoundTextView, two
 * GeneralInputView views and a GeneralTitleView. Both inflate overloads funnel into bind, which
 * either returns a fully populated binding or throws naming the first absent child. Each static
 * method first hands its call to the Robust PatchProxy through the shared changeQuickRedirect and
 * returns the patched result when the proxy reports it as supported.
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

public final class AccountDialogGeneralChangePhoneBindBinding implements ViewBinding {
    /**
     * Static redirect hook read by all three static methods when they call PatchProxy; one value
     * serves every instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds the view passed to bind, already cast to AutoRelativeLayout; getRoot returns exactly
     * this object.
     */
    @NonNull
    private final AutoRelativeLayout rootView;

    @NonNull
    public final AutoRoundImageView ivBg;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final AutoLinearLayout layContent;

    @NonNull
    public final AutoRoundTextView tvConfirm;

    @NonNull
    public final GeneralInputView vCode;

    @NonNull
    public final GeneralInputView vPhone;

    @NonNull
    public final GeneralTitleView vTitle;

    /**
     * Private, so the only way to obtain an instance is bind, which calls this only after every
     * lookup succeeded; all fields are final and assigned once.
     */
    private AccountDialogGeneralChangePhoneBindBinding(@NonNull AutoRelativeLayout rootView,
                                                       @NonNull AutoRoundImageView ivBg, @NonNull ImageView ivClose,
                                                       @NonNull AutoLinearLayout layContent,
                                                       @NonNull AutoRoundTextView tvConfirm,
                                                       @NonNull GeneralInputView vCode,
                                                       @NonNull GeneralInputView vPhone,
                                                       @NonNull GeneralTitleView vTitle) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivClose = ivClose;
        this.layContent = layContent;
        this.tvConfirm = tvConfirm;
        this.vCode = vCode;
        this.vPhone = vPhone;
        this.vTitle = vTitle;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        // Narrowed from View to AutoRelativeLayout, letting callers use the layout type without a
        // cast.
        return rootView;
    }

    @NonNull
    public static AccountDialogGeneralChangePhoneBindBinding inflate(@NonNull LayoutInflater inflater) {
        // The method-name string and Class array identify this overload to the proxy and must
        // match its real signature.
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
                "inflate(LayoutInflater)", new Class[]{LayoutInflater.class},
                AccountDialogGeneralChangePhoneBindBinding.class);
        // When supported, the proxy's result is returned and the delegation below is skipped.
        if (patchResult.isSupported) {
            return (AccountDialogGeneralChangePhoneBindBinding) patchResult.result;
        }
        // Uses a null parent and no attaching, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountDialogGeneralChangePhoneBindBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is wrapped as a Byte of 1 or 0 in the argument array, while the Class array
        // records boolean.class.
        PatchProxyResult patchResult = PatchProxy.proxy(
                new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)",
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                AccountDialogGeneralChangePhoneBindBinding.class);
        if (patchResult.isSupported) {
            return (AccountDialogGeneralChangePhoneBindBinding) patchResult.result;
        }
        // Inflates with attachToRoot false in every case; a given parent only helps build the
        // root's layout params, and attaching happens separately.
        View root = inflater.inflate(R.layout.account_dialog_general_change_phone_bind, parent, false);
        // A true flag with a null parent fails at addView, so attaching requires a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookup happens after the optional attach, so a missing child throws with the root
        // already added to the parent.
        return bind(root);
    }

    @NonNull
    public static AccountDialogGeneralChangePhoneBindBinding bind(@NonNull View rootView) {
        // bind is offered to the proxy independently of inflate, so a patch can also take over
        // binding of roots inflated elsewhere.
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
                "bind(View)", new Class[]{View.class}, AccountDialogGeneralChangePhoneBindBinding.class);
        if (patchResult.isSupported) {
            return (AccountDialogGeneralChangePhoneBindBinding) patchResult.result;
        }
        // Leaves the block with the id of the first view that is not found.
        int id;
        // id is reassigned before each lookup, so the value at a break is the id that was just not
        // found; the fixed order ivBg, ivClose, layContent, tvConfirm, vCode, vPhone, vTitle
        // decides which one is reported first.
        missingId:
        {
            id = R.id.ivBg;
            // The generic result is cast to the declared type on assignment, so a view with this
            // id but an incompatible class throws ClassCastException instead of breaking out.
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

            // The root cast here throws ClassCastException if the root is not an
            // AutoRelativeLayout; it runs only after all seven lookups passed.
            return new AccountDialogGeneralChangePhoneBindBinding((AutoRelativeLayout) rootView, ivBg, ivClose,
                    layContent, tvConfirm, vCode, vPhone, vTitle);
        }
        // getResourceName yields the package:type/entry form, so if ivClose is missing, the
        // message shows its qualified name and not its numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here guarantees that no returned binding carries a null in its @NonNull fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
