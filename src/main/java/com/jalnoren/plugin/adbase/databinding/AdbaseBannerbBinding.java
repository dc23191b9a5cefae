/*
 * Wraps the adbase_bannerb layout, an AutoLinearLayout root holding the two frames bannerB1 and
 * bannerB2, in a ViewBinding. inflate builds the view tree and passes its root to bind, which
 * finds both frames by ID or throws, naming the one that is absent. Each static entry point first
 * defers to a Robust patch if one is installed.
 */
package com.jalnoren.plugin.adbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.adbase.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoFrameLayout;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;

public final class AdbaseBannerbBinding implements ViewBinding {
    /**
     * Patch hook read by bind and both inflate overloads. When PatchProxy reports isSupported, the
     * patched return value is used as is.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final AutoLinearLayout rootView;

    @NonNull
    public final AutoFrameLayout bannerB1;

    @NonNull
    public final AutoFrameLayout bannerB2;

    /**
     * The fields are final and set only here, so a binding never changes which views it points to.
     */
    private AdbaseBannerbBinding(@NonNull AutoLinearLayout rootView, @NonNull AutoFrameLayout bannerB1, @NonNull AutoFrameLayout bannerB2) {
        this.rootView = rootView;
        this.bannerB1 = bannerB1;
        this.bannerB2 = bannerB2;
    }

    @Override
    @NonNull
    public AutoLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdbaseBannerbBinding bind(@NonNull View rootView) {
        // Robust hot-fix redirect
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)",
                new Class[]{View.class}, AdbaseBannerbBinding.class);
        if (result.isSupported) {
            return (AdbaseBannerbBinding) result.result;
        }
        // Assigned before each lookup, so on a break out of the labeled block it identifies the
        // lookup that returned null.
        int id;
        missingId: {
            id = R.id.bannerB1;
            AutoFrameLayout bannerB1 = ViewBindings.findChildViewById(rootView, id);
            if (bannerB1 == null) {
                break missingId;
            }

            id = R.id.bannerB2;
            AutoFrameLayout bannerB2 = ViewBindings.findChildViewById(rootView, id);
            if (bannerB2 == null) {
                break missingId;
            }

            // The cast assumes the bound view is an AutoLinearLayout. Any other root type throws a
            // ClassCastException here, after both frames were found.
            return new AdbaseBannerbBinding((AutoLinearLayout) rootView, bannerB1, bannerB2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AdbaseBannerbBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
                "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, AdbaseBannerbBinding.class);
        if (result.isSupported) {
            return (AdbaseBannerbBinding) result.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdbaseBannerbBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean goes into the argument array boxed as a Byte of 1 or 0, while the type array
        // still declares boolean.class.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)",
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, AdbaseBannerbBinding.class);
        if (result.isSupported) {
            return (AdbaseBannerbBinding) result.result;
        }
        // Example: inflate(inflater, container, true) inflates against container to get its layout
        // params, then adds the root to container before binding.
        View root = inflater.inflate(R.layout.adbase_bannerb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
