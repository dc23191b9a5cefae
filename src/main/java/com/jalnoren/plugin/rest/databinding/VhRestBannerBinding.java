/*
 * Binds the R.layout.vh_rest_banner tree, giving typed access to the banner root and its content
 * layout. inflate loads the layout and hands the root to bind, which checks for contentLayout and
 * wraps both views. Each static method first defers to PatchProxy.proxy with the shared
 * changeQuickRedirect and uses its result when isSupported is true.
 */
package com.jalnoren.plugin.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.rest.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class VhRestBannerBinding implements ViewBinding {
    private final AutoRelativeLayout rootLayout;

    /**
     * Same object as rootLayout, because bind assigns the root view to both fields.
     */
    public final AutoRelativeLayout bannerLayout;

    public final AutoRelativeLayout contentLayout;
    /**
     * Passed as the redirect argument by the three static methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private VhRestBannerBinding(@NonNull AutoRelativeLayout rootView, @NonNull AutoRelativeLayout bannerLayout,
                                @NonNull AutoRelativeLayout contentLayout) {
        this.rootLayout = rootView;
        this.bannerLayout = bannerLayout;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static VhRestBannerBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class}, VhRestBannerBinding.class);
        // Delegates with no parent, so the root is left detached and without container layout
        // parameters.
        return patchProxyResult.isSupported ? (VhRestBannerBinding) patchProxyResult.result : inflate(inflater, null, false);
    }

    @NonNull
    public static VhRestBannerBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent travels as a Byte, 1 or 0, matching the Boolean.TYPE entry in the
        // signature array.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, VhRestBannerBinding.class);
        if (patchProxyResult.isSupported) {
            return (VhRestBannerBinding) patchProxyResult.result;
        }
        View root = inflater.inflate(R.layout.vh_rest_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhRestBannerBinding bind(@NonNull View rootView) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class}, VhRestBannerBinding.class);
        if (patchProxyResult.isSupported) {
            return (VhRestBannerBinding) patchProxyResult.result;
        }
        int id;
        // contentLayout is the only child looked up, so any failure here reports its id.
        missingId:
        {
            id = R.id.contentLayout;
            AutoRelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The root is used directly because findChildViewById searches only children. The cast
            // throws ClassCastException if the root is not an AutoRelativeLayout.
            AutoRelativeLayout bannerLayout = (AutoRelativeLayout) rootView;

            return new VhRestBannerBinding((AutoRelativeLayout) rootView, bannerLayout, contentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
