/*
 * Binds the views of the adbase_banner_verify layout to typed fields. inflate builds the view tree
 * from the layout and hands its root to bind, which looks up each required child by ID and builds
 * the holder. Every public static entry point first asks Robust's PatchProxy whether a patch
 * replaces it, and returns the patched result when one does. A missing child makes bind throw, so
 * a caller gets either a fully populated binding or an exception, never a partly filled one.
 */
package com.jalnoren.plugin.adbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.adbase.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.autolayout.imagelayout.BBImageLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class AdbaseBannerVerifyBinding implements ViewBinding {
    /**
     * Robust's per-class redirect hook, passed to PatchProxy.proxy by bind and both inflate
     * overloads.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Exposed only through getRoot, and it is the same object as parentRl, because bind casts the
     * one root view for both.
     */
    @NonNull
    private final AutoRelativeLayout rootView;

    @NonNull
    public final AppCompatImageView adTipIv;

    @NonNull
    public final BBImageLayout bigImageIv;

    @NonNull
    public final BBImageLayout closeImageIv;

    @NonNull
    public final AutoRelativeLayout parentRl;

    @NonNull
    public final RelativeLayout widgetContainerRl;

    private AdbaseBannerVerifyBinding(@NonNull AutoRelativeLayout rootView, @NonNull AppCompatImageView adTipIv, @NonNull BBImageLayout bigImageIv, @NonNull BBImageLayout closeImageIv, @NonNull AutoRelativeLayout parentRl, @NonNull RelativeLayout widgetContainerRl) {
        this.rootView = rootView;
        this.adTipIv = adTipIv;
        this.bigImageIv = bigImageIv;
        this.closeImageIv = closeImageIv;
        this.parentRl = parentRl;
        this.widgetContainerRl = widgetContainerRl;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdbaseBannerVerifyBinding bind(@NonNull View rootView) {
        // Robust hot-fix redirect
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)",
                new Class[]{View.class}, AdbaseBannerVerifyBinding.class);
        if (result.isSupported) {
            return (AdbaseBannerVerifyBinding) result.result;
        }
        // Set before each lookup, so after a break it still holds the ID of the view that was not
        // found, which the error message below reports.
        int id;
        missingId: {
            id = R.id.adTipIv;
            AppCompatImageView adTipIv = ViewBindings.findChildViewById(rootView, id);
            if (adTipIv == null) {
                break missingId;
            }

            id = R.id.bigImageIv;
            BBImageLayout bigImageIv = ViewBindings.findChildViewById(rootView, id);
            if (bigImageIv == null) {
                break missingId;
            }

            id = R.id.closeImageIv;
            BBImageLayout closeImageIv = ViewBindings.findChildViewById(rootView, id);
            if (closeImageIv == null) {
                break missingId;
            }

            // parentRl is not searched for, because findChildViewById scans only the root's
            // descendants; the root itself is cast instead. A root that is not an
            // AutoRelativeLayout fails here with a ClassCastException.
            AutoRelativeLayout parentRl = (AutoRelativeLayout) rootView;

            id = R.id.widgetContainerRl;
            RelativeLayout widgetContainerRl = ViewBindings.findChildViewById(rootView, id);
            if (widgetContainerRl == null) {
                break missingId;
            }

            return new AdbaseBannerVerifyBinding((AutoRelativeLayout) rootView, adTipIv, bigImageIv,
                    closeImageIv, parentRl, widgetContainerRl);
        }
        // Example: if adTipIv and bigImageIv are found but closeImageIv is not, id is
        // R.id.closeImageIv and the message ends with that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AdbaseBannerVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
                "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, AdbaseBannerVerifyBinding.class);
        if (result.isSupported) {
            return (AdbaseBannerVerifyBinding) result.result;
        }
        // Inflates with no parent and no attachment, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdbaseBannerVerifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)",
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, AdbaseBannerVerifyBinding.class);
        if (result.isSupported) {
            return (AdbaseBannerVerifyBinding) result.result;
        }
        // attachToParent is forced false here, so the inflater uses parent only for layout params.
        // The attach is done by hand below, and that needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.adbase_banner_verify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
