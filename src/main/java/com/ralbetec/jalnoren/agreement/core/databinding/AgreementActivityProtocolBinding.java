/*
 * Wraps the root view of the agreement_activity_protocol layout; the binding holds no child views,
 * only that root. Both inflate overloads end in bind. Each static method first hands its call to
 * PatchProxy with changeQuickRedirect and, when the proxy's result is marked supported, returns
 * that result in place of the code that follows.
 */
package com.ralbetec.jalnoren.agreement.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.agreement.core.R;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class AgreementActivityProtocolBinding implements ViewBinding {
    /**
     * Shared by all three static methods, which pass it to PatchProxy.proxy to decide whether a
     * call is taken over.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final AutoRelativeLayout rootView;

    private AgreementActivityProtocolBinding(@NonNull AutoRelativeLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public AutoRelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AgreementActivityProtocolBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, AgreementActivityProtocolBinding.class);
        if (proxy.isSupported) {
            return (AgreementActivityProtocolBinding) proxy.result;
        }
        // Inflates with no parent, so the root gets no LayoutParams from a container and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgreementActivityProtocolBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean reaches the proxy boxed as a Byte, 1 for true and 0 for false.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, AgreementActivityProtocolBinding.class);
        if (proxy.isSupported) {
            return (AgreementActivityProtocolBinding) proxy.result;
        }
        // Always passes false and attaches by hand below; a given parent still lends its
        // LayoutParams to the root.
        View root = inflater.inflate(R.layout.agreement_activity_protocol, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AgreementActivityProtocolBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, AgreementActivityProtocolBinding.class);
        if (proxy.isSupported) {
            return (AgreementActivityProtocolBinding) proxy.result;
        }
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the view is not an AutoRelativeLayout.
        return new AgreementActivityProtocolBinding((AutoRelativeLayout) rootView);
    }
}
