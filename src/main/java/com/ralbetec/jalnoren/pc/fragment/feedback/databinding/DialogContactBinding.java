/*
 * Wraps the dialog_contact layout so callers get typed references to its views instead of looking
 * each one up. Both inflate overloads end in bind(View), and bind(View) can also be given a view
 * that is already inflated. bind resolves every required child by id in a fixed order and throws
 * on the first one that is absent, so an instance built by its body holds a non-null reference for
 * each field. Each public static method first asks the Robust PatchProxy whether a patch handles
 * the call, and returns the patch's result instead of running its own body when it does.
 */
package com.ralbetec.jalnoren.pc.fragment.feedback.databinding;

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
import com.ralbetec.jalnoren.pc.fragment.feedback.R;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class DialogContactBinding implements ViewBinding {
    /**
     * Hot-patch hook passed to every PatchProxy.proxy call in this class; the proxy decides from
     * it whether a patched replacement runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final AutoRelativeLayout rootView;
    @NonNull
    public final AutoLinearLayout contactQrcodeLl;
    @NonNull
    public final ImageView imgContactAngle;
    /**
     * Holds the same object as rootView, because bind casts the root into this field rather than
     * searching for it.
     */
    @NonNull
    public final AutoRelativeLayout layDialog;
    @NonNull
    public final AutoLinearLayout linContact;
    @NonNull
    public final View lineContact;
    @NonNull
    public final AutoTextView tvTip;

    private DialogContactBinding(@NonNull AutoRelativeLayout rootView,
                                 @NonNull AutoLinearLayout contactQrcodeLl,
                                 @NonNull ImageView imgContactAngle,
                                 @NonNull AutoRelativeLayout layDialog,
                                 @NonNull AutoLinearLayout linContact,
                                 @NonNull View lineContact,
                                 @NonNull AutoTextView tvTip) {
        this.rootView = rootView;
        this.contactQrcodeLl = contactQrcodeLl;
        this.imgContactAngle = imgContactAngle;
        this.layDialog = layDialog;
        this.linContact = linContact;
        this.lineContact = lineContact;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogContactBinding inflate(@NonNull LayoutInflater inflater) {
        // When isSupported is true, the cast patch result stands in for the whole method and none
        // of the code below runs.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, DialogContactBinding.class);
        if (proxy.isSupported) {
            return (DialogContactBinding) proxy.result;
        }
        // With a null parent, the layout_ attributes on the layout's root have no parent to be
        // resolved against, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogContactBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // The boolean travels in the argument array boxed as a Byte (1 for true, 0 for false),
        // while the Class array still declares the primitive boolean signature.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, DialogContactBinding.class);
        if (proxy.isSupported) {
            return (DialogContactBinding) proxy.result;
        }
        // Inflates unattached and attaches by hand below, so root is the layout's own root and not
        // the parent that inflate returns when it attaches the view itself.
        View root = inflater.inflate(R.layout.dialog_contact, parent, false);
        // A null parent with attachToParent set to true makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogContactBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, DialogContactBinding.class);
        if (proxy.isSupported) {
            return (DialogContactBinding) proxy.result;
        }
        // Ids are checked in written order and the first absent one decides the exception; if both
        // lin_contact and tv_tip are missing, the message names lin_contact.
        int id = R.id.contactQrcodeLl;
        AutoLinearLayout contactQrcodeLl = ViewBindings.findChildViewById(rootView, id);
        if (contactQrcodeLl == null) {
            return bind(rootView, id);
        }

        id = R.id.img_contact_angle;
        ImageView imgContactAngle = ViewBindings.findChildViewById(rootView, id);
        if (imgContactAngle == null) {
            return bind(rootView, id);
        }

        // The root is not looked up, because findChildViewById searches only below rootView and
        // would never match the root itself; the cast throws ClassCastException if the layout root
        // is another type.
        AutoRelativeLayout layDialog = (AutoRelativeLayout) rootView;

        id = R.id.lin_contact;
        AutoLinearLayout linContact = ViewBindings.findChildViewById(rootView, id);
        if (linContact == null) {
            return bind(rootView, id);
        }

        id = R.id.line_contact;
        View lineContact = ViewBindings.findChildViewById(rootView, id);
        if (lineContact == null) {
            return bind(rootView, id);
        }

        id = R.id.tv_tip;
        AutoTextView tvTip = ViewBindings.findChildViewById(rootView, id);
        if (tvTip == null) {
            return bind(rootView, id);
        }

        return new DialogContactBinding(
                (AutoRelativeLayout) rootView,
                contactQrcodeLl,
                imgContactAngle,
                layDialog,
                linContact,
                lineContact,
                tvTip);
    }

    /**
     * Never returns normally; the return type only lets bind end early with return bind(rootView,
     * id).
     */
    @NonNull
    private static DialogContactBinding bind(@NonNull View rootView, int id) {
        // getResourceName yields the full package:type/entry name, so the message ends in
        // something like id/tv_tip with its package in front.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
