/*
 * Builds the view binding for a layout made of an AutoRelativeLayout root and two required image
 * views. The one-argument inflate calls the three-argument inflate with no parent. That method
 * inflates the layout, attaches it if asked, and hands the root to bind. bind looks up the two
 * children in a fixed order and stops at the first one missing, so an instance exists only when
 * both are present. Each static method first lets PatchProxy return a result from a patch held in
 * changeQuickRedirect; it falls back to its own body only when that result is not supported.
 */
package com.jalnoren.plugin.adbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.adbase.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

/**
 * bannerDown.
 */
public final class AdbaseVipBannerDownBinding implements ViewBinding {
    /**
     * Static hook shared by all three static methods; PatchProxy checks it together with the
     * signature string and argument types to decide whether a patch handles the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final AutoRelativeLayout rootView;

    @NonNull
    public final ImageView adIv;

    @NonNull
    public final ImageView adTipIv;

    /**
     * Private, so the only way to get an instance is bind, after both children have been found.
     */
    private AdbaseVipBannerDownBinding(
            @NonNull AutoRelativeLayout rootView,
            @NonNull ImageView adIv,
            @NonNull ImageView adTipIv
    ) {
        this.rootView = rootView;
        this.adIv = adIv;
        this.adTipIv = adTipIv;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static AdbaseVipBannerDownBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)",
                new Class[]{LayoutInflater.class}, AdbaseVipBannerDownBinding.class);
        if (result.isSupported) {
            return (AdbaseVipBannerDownBinding) result.result;
        } else {
            // With a null parent and false, the returned root is detached and has no parent layout
            // params.
            return inflate(inflater, null, false);
        }
    }


    @NonNull
    public static AdbaseVipBannerDownBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)",
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, AdbaseVipBannerDownBinding.class);
        if (result.isSupported) {
            return (AdbaseVipBannerDownBinding) result.result;
        } else {
            // Inflating with false returns the layout root, not the parent, which bind relies on;
            // attaching is done below. A true attachToParent needs a non-null parent, or addView
            // throws.
            View root = inflater.inflate(R.layout.adbase_vip_banner_down, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
            return bind(root);
        }
    }


    @NonNull
    public static AdbaseVipBannerDownBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)",
                new Class[]{View.class}, AdbaseVipBannerDownBinding.class);
        if (result.isSupported) {
            return (AdbaseVipBannerDownBinding) result.result;
        } else {
            // Each missing child view breaks out with its id, which goes into the exception message.
            int id;
            missingId:
            {
                id = R.id.adIv;
                ImageView adIv = ViewBindings.findChildViewById(rootView, id);
                if (adIv == null) {
                    break missingId;
                }

                // Checked only after adIv is found, so if both views are absent the exception
                // names adIv; id always holds the last id tried.
                id = R.id.adTipIv;
                ImageView adTipIv = ViewBindings.findChildViewById(rootView, id);
                if (adTipIv == null) {
                    break missingId;
                }

                // The cast requires the root to be an AutoRelativeLayout, or ClassCastException is
                // thrown.
                return new AdbaseVipBannerDownBinding((AutoRelativeLayout) rootView, adIv, adTipIv);
            }
            // getResourceName converts the int id into its full resource name for the exception
            // message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

}
