/*
 * Binds the agreement_dialog_protocol layout: the root plus nine required descendants, among them
 * a ScrollView and several AutoTextViews, all looked up by ID in bind. inflate creates the tree
 * from the layout and passes its root to bind, which either returns a binding with every field set
 * or throws a NullPointerException naming the first ID it failed to find. Every static method
 * first calls PatchProxy.proxy with changeQuickRedirect and returns the proxy's result when that
 * result is marked supported, skipping the code that follows.
 */
package com.ralbetec.jalnoren.agreement.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.agreement.core.R;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class AgreementDialogProtocolBinding implements ViewBinding {
    /**
     * Read by PatchProxy on each static call; it is the only non-final field in the class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final AutoRelativeLayout rootView;

    @NonNull
    public final AutoRelativeLayout dialogBox;

    /**
     * Declared as a plain View, so bind accepts a view of any type under R.id.img_tag.
     */
    @NonNull
    public final View imgTag;

    @NonNull
    public final AutoLinearLayout layContent;

    @NonNull
    public final AutoRelativeLayout rlSelectRoot;

    /**
     * Non-null like the other view fields, because the constructor is reached only after each
     * lookup in bind succeeds.
     */
    @NonNull
    public final ScrollView sv;

    @NonNull
    public final AutoTextView tvDes1;

    @NonNull
    public final AutoTextView tvDes2;

    @NonNull
    public final AutoTextView tvDes2Title;

    @NonNull
    public final AutoTextView tvTitle;

    private AgreementDialogProtocolBinding(@NonNull AutoRelativeLayout rootView,
                                           @NonNull AutoRelativeLayout dialogBox, @NonNull View imgTag,
                                           @NonNull AutoLinearLayout layContent, @NonNull AutoRelativeLayout rlSelectRoot,
                                           @NonNull ScrollView sv, @NonNull AutoTextView tvDes1, @NonNull AutoTextView tvDes2,
                                           @NonNull AutoTextView tvDes2Title, @NonNull AutoTextView tvTitle) {
        this.rootView = rootView;
        this.dialogBox = dialogBox;
        this.imgTag = imgTag;
        this.layContent = layContent;
        this.rlSelectRoot = rlSelectRoot;
        this.sv = sv;
        this.tvDes1 = tvDes1;
        this.tvDes2 = tvDes2;
        this.tvDes2Title = tvDes2Title;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public AutoRelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AgreementDialogProtocolBinding inflate(@NonNull LayoutInflater inflater) {
        // Arguments go to the proxy as an Object array alongside a Class array describing the
        // signature, here a single LayoutInflater.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, AgreementDialogProtocolBinding.class);
        if (proxy.isSupported) {
            return (AgreementDialogProtocolBinding) proxy.result;
        }
        // Equivalent to inflating with no parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgreementDialogProtocolBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, AgreementDialogProtocolBinding.class);
        if (proxy.isSupported) {
            return (AgreementDialogProtocolBinding) proxy.result;
        }
        // Passing parent with attachToRoot false lets the root pick up parent's LayoutParams
        // without being added yet, and returns the layout root rather than parent.
        View root = inflater.inflate(R.layout.agreement_dialog_protocol, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true makes this line throw NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AgreementDialogProtocolBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, AgreementDialogProtocolBinding.class);
        if (proxy.isSupported) {
            return (AgreementDialogProtocolBinding) proxy.result;
        }
        // Tracks the ID being looked up; its last value is what the error path reports.
        int id;
        // Breaking from this labeled block skips the return and lands on the exception; each null
        // check below is such a break.
        missingId:
        {
            id = R.id.dialogBox;
            // findChildViewById returns null when no view below rootView has the ID, which
            // triggers the break.
            AutoRelativeLayout dialogBox = ViewBindings.findChildViewById(rootView, id);
            if (dialogBox == null) {
                break missingId;
            }

            id = R.id.img_tag;
            View imgTag = ViewBindings.findChildViewById(rootView, id);
            if (imgTag == null) {
                break missingId;
            }

            id = R.id.layContent;
            AutoLinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
            if (layContent == null) {
                break missingId;
            }

            id = R.id.rl_select_root;
            AutoRelativeLayout rlSelectRoot = ViewBindings.findChildViewById(rootView, id);
            if (rlSelectRoot == null) {
                break missingId;
            }

            id = R.id.sv;
            ScrollView sv = ViewBindings.findChildViewById(rootView, id);
            if (sv == null) {
                break missingId;
            }

            id = R.id.tvDes1;
            AutoTextView tvDes1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDes1 == null) {
                break missingId;
            }

            id = R.id.tvDes2;
            AutoTextView tvDes2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDes2 == null) {
                break missingId;
            }

            id = R.id.tvDes2Title;
            AutoTextView tvDes2Title = ViewBindings.findChildViewById(rootView, id);
            if (tvDes2Title == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AutoTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Lookup order only affects which ID is reported: a layout missing both tvDes1 and
            // tv_title reports tvDes1, since it is checked first.
            return new AgreementDialogProtocolBinding((AutoRelativeLayout) rootView, dialogBox,
                    imgTag, layContent, rlSelectRoot, sv, tvDes1, tvDes2, tvDes2Title, tvTitle);
        }
        // getResourceName turns the numeric ID into a name of the form package:id/entry for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
