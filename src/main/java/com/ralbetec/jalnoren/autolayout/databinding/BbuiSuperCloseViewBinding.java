/*
 * Binds the views of the bbui_super_close_view layout into typed fields, so callers reach its
 * image, root linear layout and text without their own lookups. The one-argument inflate calls the
 * three-argument one with no parent. That one inflates the layout detached, adds it to the parent
 * only on request, then hands the root to bind. Every static entry point first offers its
 * arguments to PatchProxy through the shared changeQuickRedirect field and, when the answer is
 * supported, returns the proxied result instead of running its own body.
 */
package com.ralbetec.jalnoren.autolayout.databinding;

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
import com.ralbetec.jalnoren.autolayout.R;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class BbuiSuperCloseViewBinding implements ViewBinding {
    /**
     * Shared by all the static methods of this class and passed to PatchProxy on each of their
     * calls.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final AutoLinearLayout rootView;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final AutoLinearLayout parentFl;

    @NonNull
    public final AutoTextView tv;

    /**
     * Only bind calls this constructor, and only after both child lookups succeed, so no field is
     * ever null.
     */
    private BbuiSuperCloseViewBinding(@NonNull AutoLinearLayout rootView, @NonNull ImageView iv,
            @NonNull AutoLinearLayout parentFl, @NonNull AutoTextView tv) {
        this.rootView = rootView;
        this.iv = iv;
        this.parentFl = parentFl;
        this.tv = tv;
    }

    @Override
    @NonNull
    public AutoLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BbuiSuperCloseViewBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, BbuiSuperCloseViewBinding.class);
        return proxy.isSupported ? (BbuiSuperCloseViewBinding) proxy.result : inflate(inflater, null, false);
    }

    @NonNull
    public static BbuiSuperCloseViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, and sent along with the
        // signature string and parameter types.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, BbuiSuperCloseViewBinding.class);
        if (proxy.isSupported) {
            return (BbuiSuperCloseViewBinding) proxy.result;
        }
        // Inflating with attachToParent false still applies the parent's layout params while
        // leaving the add to the step below; attachToParent true needs a non-null parent, since
        // addView is called on it.
        View root = inflater.inflate(R.layout.bbui_super_close_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BbuiSuperCloseViewBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, BbuiSuperCloseViewBinding.class);
        if (proxy.isSupported) {
            return (BbuiSuperCloseViewBinding) proxy.result;
        }
        // holds the id of the view being looked up, so a missing view is reported by its own id
        int id = R.id.iv;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            // The root itself is cast and used as both rootView and parentFl, so a root that is
            // not an AutoLinearLayout throws ClassCastException.
            AutoLinearLayout autoLinearLayout = (AutoLinearLayout) rootView;
            id = R.id.tv;
            AutoTextView autoTextView = (AutoTextView) ViewBindings.findChildViewById(rootView, id);
            if (autoTextView != null) {
                return new BbuiSuperCloseViewBinding(autoLinearLayout, imageView, autoLinearLayout, autoTextView);
            }
        }
        // Reached when either lookup fails; for example, if iv is found but tv is not, id is
        // R.id.tv and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
