/*
 * Wraps a dialog layout whose root is an AutoRelativeLayout. It finds eight children by id: an
 * AutoRoundImageView, an ImageView, an AutoLinearLayout, an AutoRoundTextView, three
 * GeneralInputView views and a GeneralTitleView, and keeps the root a second time as layout_2.
 * Both inflate overloads finish in bind, which walks the lookups in a fixed order and throws on
 * the first child that is absent. Each static method first offers its call to the Robust
 * PatchProxy through the shared changeQuickRedirect, and returns the patched result when the proxy
 * reports it as supported.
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

public final class AccountDialogGeneralForgetPasswordBinding implements ViewBinding {
    /**
     * Static hook read by all three static methods when calling PatchProxy; one value for every
     * instance, and the only non-final field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The view passed to bind, cast to AutoRelativeLayout; getRoot returns it.
     */
    @NonNull
    private final AutoRelativeLayout rootView;

    @NonNull
    public final AutoRoundImageView ivBg;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final AutoLinearLayout layContent;

    /**
     * Is the same object as rootView: bind fills it by casting the root, not by looking up an id.
     */
    @NonNull
    public final AutoRelativeLayout layout_2;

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
     * Private, so only bind creates instances, after all eight lookups succeeded; every field is
     * assigned exactly once.
     */
    private AccountDialogGeneralForgetPasswordBinding(@NonNull AutoRelativeLayout rootView,
                                                      @NonNull AutoRoundImageView ivBg, @NonNull ImageView ivClose,
                                                      @NonNull AutoLinearLayout layContent,
                                                      @NonNull AutoRelativeLayout layout2,
                                                      @NonNull AutoRoundTextView tvConfirm,
                                                      @NonNull GeneralInputView vCode,
                                                      @NonNull GeneralInputView vNewPwd,
                                                      @NonNull GeneralInputView vPhone,
                                                      @NonNull GeneralTitleView vTitle) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivClose = ivClose;
        this.layContent = layContent;
        this.layout_2 = layout2;
        this.tvConfirm = tvConfirm;
        this.vCode = vCode;
        this.vNewPwd = vNewPwd;
        this.vPhone = vPhone;
        this.vTitle = vTitle;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        // Returns the root typed as AutoRelativeLayout instead of View, sparing callers a cast.
        return rootView;
    }

    @NonNull
    public static AccountDialogGeneralForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // The argument array, name string and Class array describe this overload to the proxy and
        // must be kept in line with its signature.
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
                "inflate(LayoutInflater)", new Class[]{LayoutInflater.class},
                AccountDialogGeneralForgetPasswordBinding.class);
        // If supported, the proxy's result is returned and the delegation below never runs.
        if (patchResult.isSupported) {
            return (AccountDialogGeneralForgetPasswordBinding) patchResult.result;
        }
        // Delegates with a null parent and attachToParent false, yielding a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountDialogGeneralForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is placed in the argument array as a Byte of 1 or 0, while the Class
        // array names boolean.class.
        PatchProxyResult patchResult = PatchProxy.proxy(
                new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)",
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                AccountDialogGeneralForgetPasswordBinding.class);
        if (patchResult.isSupported) {
            return (AccountDialogGeneralForgetPasswordBinding) patchResult.result;
        }
        // Inflates with attachToRoot false regardless of the flag; a non-null parent still shapes
        // the root's layout params, and the attach is done below.
        View root = inflater.inflate(R.layout.account_dialog_general_forget_password, parent, false);
        // A true flag needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Attaching precedes binding, so a missing child throws after the root has already been
        // added to the parent.
        return bind(root);
    }

    @NonNull
    public static AccountDialogGeneralForgetPasswordBinding bind(@NonNull View rootView) {
        // bind is proxied separately, so a patch can also replace binding of a root inflated by
        // other code.
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
                "bind(View)", new Class[]{View.class}, AccountDialogGeneralForgetPasswordBinding.class);
        if (patchResult.isSupported) {
            return (AccountDialogGeneralForgetPasswordBinding) patchResult.result;
        }
        // Leaves the block with the id of the first view that is not found.
        int id;
        // id is updated before each lookup, so at a break it holds the id just missed; the fixed
        // order ivBg, ivClose, layContent, tvConfirm, vCode, vNewPwd, vPhone, vTitle decides which
        // one is reported when several are absent.
        missingId:
        {
            id = R.id.ivBg;
            // The lookup result is cast to the declared type on assignment; a view with the right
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

            // The root itself supplies layout_2; this cast throws ClassCastException for a root
            // that is not an AutoRelativeLayout, but only once ivBg, ivClose and layContent have
            // been found.
            AutoRelativeLayout layout2 = (AutoRelativeLayout) rootView;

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

            id = R.id.vNewPwd;
            GeneralInputView vNewPwd = ViewBindings.findChildViewById(rootView, id);
            if (vNewPwd == null) {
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

            // Reached only when all eight lookups succeeded; the same root object fills both
            // rootView and layout_2.
            return new AccountDialogGeneralForgetPasswordBinding((AutoRelativeLayout) rootView, ivBg, ivClose,
                    layContent, layout2, tvConfirm, vCode, vNewPwd, vPhone, vTitle);
        }
        // getResourceName gives the package:type/entry form, so if vNewPwd alone is missing, the
        // message names its qualified resource and not a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Reporting the gap as NullPointerException keeps all @NonNull fields of a returned
        // binding non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
