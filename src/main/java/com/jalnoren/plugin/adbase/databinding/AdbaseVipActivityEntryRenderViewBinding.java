/*
 * Builds the view binding for a layout made of an AutoRelativeLayout root and one required image
 * view. The one-argument inflate calls the three-argument inflate with no parent. That method
 * inflates the layout, attaches it if asked, and passes the root to bind. bind finds the child by
 * id and calls the private constructor, so an instance exists only once the image view has been
 * found. Each static method first asks PatchProxy whether a patch held in changeQuickRedirect
 * takes the call, and if so returns that result instead of running its own body.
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
 * Vip 无广告活动推广广告窗口.
 */
public final class AdbaseVipActivityEntryRenderViewBinding implements ViewBinding {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class, along with the method's
     * signature string; a result with isSupported set replaces the method's normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final AutoRelativeLayout rootView;

    @NonNull
    public final ImageView adIv;

    /**
     * Private, so instances come only from bind, after the child lookup has succeeded.
     */
    private AdbaseVipActivityEntryRenderViewBinding(
            @NonNull AutoRelativeLayout rootView,
            @NonNull ImageView adIv
    ) {
        this.rootView = rootView;
        this.adIv = adIv;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static AdbaseVipActivityEntryRenderViewBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)",
                new Class[]{LayoutInflater.class}, AdbaseVipActivityEntryRenderViewBinding.class);
        if (result.isSupported) {
            return (AdbaseVipActivityEntryRenderViewBinding) result.result;
        } else {
            // A null parent with false leaves the inflated root detached and without parent layout
            // params.
            return inflate(inflater, null, false);
        }
    }


    @NonNull
    public static AdbaseVipActivityEntryRenderViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The boolean is boxed as a Byte holding 1 for true and 0 for false, so it fits in the
        // Object array PatchProxy takes.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)",
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, AdbaseVipActivityEntryRenderViewBinding.class);
        if (result.isSupported) {
            return (AdbaseVipActivityEntryRenderViewBinding) result.result;
        } else {
            // Passing false here makes inflate return the layout root itself rather than the
            // parent, which bind needs; attaching happens next. When attachToParent is true the
            // parent must not be null, or addView throws.
            View root = inflater.inflate(R.layout.adbase_vip_activity_entry_render_view, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
            return bind(root);
        }
    }


    @NonNull
    public static AdbaseVipActivityEntryRenderViewBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)",
                new Class[]{View.class}, AdbaseVipActivityEntryRenderViewBinding.class);
        if (result.isSupported) {
            return (AdbaseVipActivityEntryRenderViewBinding) result.result;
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

                // The cast requires rootView to be an AutoRelativeLayout; any other root type
                // throws ClassCastException here.
                return new AdbaseVipActivityEntryRenderViewBinding((AutoRelativeLayout) rootView, adIv);
            }
            // getResourceName turns the int id into its full resource name, so the message names
            // the view that is missing.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

}
