/*
 * Binds the views of the R.layout.adbase_we_media_rest layout to typed fields. The inflate methods
 * create the tree and pass it to bind. bind looks up four child views by id, stops at the first
 * one missing, and otherwise builds the binding from them and the root. The root is stored twice,
 * as rootView and as parentRl1. Each static entry point first offers the call to PatchProxy and
 * returns its result when supported.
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
import com.jalnoren.plugin.adbase.rest.ui.FullScreenImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

/**
 * rest布局 ViewBinding 类
 */
public final class AdbaseWeMediaRestBinding implements ViewBinding {
    /**
     * Redirect slot consulted by the three PatchProxy.proxy calls; while it is null, every method
     * runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final AutoRelativeLayout rootView;
    @NonNull
    public final ImageView adTipIv;
    @NonNull
    public final FullScreenImageView bgIv;
    @NonNull
    public final ImageView btnIv;
    @NonNull
    public final AutoRelativeLayout parentRl;
    /**
     * Holds the same object as rootView, taken from the root itself rather than found by id.
     */
    @NonNull
    public final AutoRelativeLayout parentRl1;

    private AdbaseWeMediaRestBinding(@NonNull AutoRelativeLayout rootView,
                                     @NonNull ImageView adTipIv,
                                     @NonNull FullScreenImageView bgIv,
                                     @NonNull ImageView btnIv,
                                     @NonNull AutoRelativeLayout parentRl,
                                     @NonNull AutoRelativeLayout parentRl1) {
        this.rootView = rootView;
        this.adTipIv = adTipIv;
        this.bgIv = bgIv;
        this.btnIv = btnIv;
        this.parentRl = parentRl;
        this.parentRl1 = parentRl1;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdbaseWeMediaRestBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater}, null, changeQuickRedirect, true,
                "inflate(LayoutInflater)",
                new Class[]{LayoutInflater.class},
                AdbaseWeMediaRestBinding.class
        );
        if (result.isSupported) {
            return (AdbaseWeMediaRestBinding) result.result;
        }
        // Delegates with a null parent and false, so nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdbaseWeMediaRestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean travels as a Byte of 1 or 0 inside the Object[]. The Class[] lets the
        // redirect tell this overload from the one-argument form.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                "inflate(LayoutInflater,ViewGroup,boolean)",
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                AdbaseWeMediaRestBinding.class
        );
        if(result.isSupported) {
            return (AdbaseWeMediaRestBinding) result.result;
        }
        // attachToRoot is false, so the returned view is the layout root, which bind needs.
        // Attaching is done below only when asked, and then parent must be non-null.
        View root = inflater.inflate(R.layout.adbase_we_media_rest, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdbaseWeMediaRestBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{rootView}, null, changeQuickRedirect, true,
                "bind(View)",
                new Class[]{View.class},
                AdbaseWeMediaRestBinding.class
        );
        if (result.isSupported) {
            return (AdbaseWeMediaRestBinding) result.result;
        }

        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The layout id is spelled ad_tip_Iv while the field is adTipIv; the lookup must use
            // the id as it is named in the layout.
            id = R.id.ad_tip_Iv;
            ImageView adTipIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (adTipIv == null) {
                break missingId;
            }

            id = R.id.bgIv;
            // The cast requires the found view to be a FullScreenImageView; a plain ImageView with
            // this id fails with ClassCastException.
            FullScreenImageView bgIv = (FullScreenImageView) ViewBindings.findChildViewById(rootView, id);
            if (bgIv == null) {
                break missingId;
            }

            id = R.id.btnIv;
            ImageView btnIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnIv == null) {
                break missingId;
            }

            id = R.id.parentRl;
            AutoRelativeLayout parentRl = (AutoRelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (parentRl == null) {
                break missingId;
            }

            // No lookup here: findChildViewById only searches below the given view, so the root
            // cannot be found by its own id and is cast directly instead.
            AutoRelativeLayout parentRl1 = (AutoRelativeLayout) rootView;

            return new AdbaseWeMediaRestBinding((AutoRelativeLayout) rootView, adTipIv, bgIv,
                    btnIv, parentRl, parentRl1);
        }
        // On a miss, id still holds the last id tried, so the message names the first view absent
        // in the order adTipIv, bgIv, btnIv, parentRl.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
