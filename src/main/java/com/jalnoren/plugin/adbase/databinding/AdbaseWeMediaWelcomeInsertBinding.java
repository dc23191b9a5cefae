/*
 * Gives typed access to the views of the R.layout.adbase_we_media_welcome_insert layout. inflate
 * builds the tree, optionally adds it to a parent, then calls bind; bind can also be used alone on
 * an existing tree. bind looks up eight child views in a fixed order and throws
 * NullPointerException naming the first one absent. Otherwise it passes them all, with the root,
 * to the private constructor. Every static entry point first offers the call to PatchProxy, whose
 * supported result is returned in place of the normal work.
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
 * 欢迎页广告布局
 */
public final class AdbaseWeMediaWelcomeInsertBinding implements ViewBinding {
    /**
     * Redirect slot read by each PatchProxy.proxy call below; while it is null, every method runs
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final AutoRelativeLayout rootView;
    @NonNull
    public final ImageView adIv;
    @NonNull
    public final ImageView adTipIv;
    /**
     * Typed as plain View, so the layout may use any view class for this id; bind does no cast for
     * it.
     */
    @NonNull
    public final View borderView;
    @NonNull
    public final ImageView bottomIv;
    @NonNull
    public final ImageView closeIv;
    @NonNull
    public final AutoRelativeLayout closeRl;
    @NonNull
    public final AutoRelativeLayout contentRl;
    @NonNull
    public final AutoRelativeLayout parentRl;

    /**
     * Called only from bind once every lookup has succeeded, so no parameter is null on that path.
     */
    private AdbaseWeMediaWelcomeInsertBinding(@NonNull AutoRelativeLayout rootView,
                                              @NonNull ImageView adIv,
                                              @NonNull ImageView adTipIv,
                                              @NonNull View borderView,
                                              @NonNull ImageView bottomIv,
                                              @NonNull ImageView closeIv,
                                              @NonNull AutoRelativeLayout closeRl,
                                              @NonNull AutoRelativeLayout contentRl,
                                              @NonNull AutoRelativeLayout parentRl) {
        this.rootView = rootView;
        this.adIv = adIv;
        this.adTipIv = adTipIv;
        this.borderView = borderView;
        this.bottomIv = bottomIv;
        this.closeIv = closeIv;
        this.closeRl = closeRl;
        this.contentRl = contentRl;
        this.parentRl = parentRl;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the tree is created detached.
     */
    @NonNull
    public static AdbaseWeMediaWelcomeInsertBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
                "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, AdbaseWeMediaWelcomeInsertBinding.class);
        if (result.isSupported) {
            return (AdbaseWeMediaWelcomeInsertBinding) result.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdbaseWeMediaWelcomeInsertBinding inflate(@NonNull LayoutInflater
                                                                          inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte of 1 or 0 to fit the Object[]. The signature string and
        // Class[] let the redirect match this overload rather than the one-argument form.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
                new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                "inflate(LayoutInflater,ViewGroup,boolean)",
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                AdbaseWeMediaWelcomeInsertBinding.class);
        if (result.isSupported) {
            return (AdbaseWeMediaWelcomeInsertBinding) result.result;
        }
        // Inflating with attachToRoot false returns the layout's own root, which bind requires;
        // passing true would return parent instead.
        View root = inflater.inflate(R.layout.adbase_we_media_welcome_insert, parent, false);
        // A true attachToParent with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdbaseWeMediaWelcomeInsertBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
                "bind(View)", new Class[]{View.class}, AdbaseWeMediaWelcomeInsertBinding.class);
        if (result.isSupported) {
            return (AdbaseWeMediaWelcomeInsertBinding) result.result;
        }
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // Lookups run in this order and stop at the first miss. If contentRl and parentRl were
            // both absent, id would stay at contentRl and the error would name it.
            id = R.id.adIv;
            ImageView adIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (adIv == null) {
                break missingId;
            }

            id = R.id.adTipIv;
            ImageView adTipIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (adTipIv == null) {
                break missingId;
            }

            id = R.id.borderView;
            // Unlike the other lookups there is no cast, so any view type with this id is
            // accepted.
            View borderView = ViewBindings.findChildViewById(rootView, id);
            if (borderView == null) {
                break missingId;
            }

            id = R.id.bottomIv;
            ImageView bottomIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (bottomIv == null) {
                break missingId;
            }

            id = R.id.closeIv;
            ImageView closeIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.closeRl;
            AutoRelativeLayout closeRl = (AutoRelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (closeRl == null) {
                break missingId;
            }

            id = R.id.contentRl;
            AutoRelativeLayout contentRl = (AutoRelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentRl == null) {
                break missingId;
            }

            id = R.id.parentRl;
            AutoRelativeLayout parentRl = (AutoRelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (parentRl == null) {
                break missingId;
            }

            // The root cast requires the layout's top view to be an AutoRelativeLayout; otherwise
            // ClassCastException is thrown here.
            return new AdbaseWeMediaWelcomeInsertBinding((AutoRelativeLayout) rootView, adIv,
                    adTipIv, borderView, bottomIv, closeIv, closeRl, contentRl, parentRl);
        }
        // Only reached through a break, with id set to the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
