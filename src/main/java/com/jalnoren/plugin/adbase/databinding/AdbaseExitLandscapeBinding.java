/*
 * Maps the adbase_exit_landscape layout to a ViewBinding that holds nine required child views:
 * images, tip text, a title area, a description view, a video container, and a frame whose ID
 * mentions click interception. bind resolves them one by one with ViewBindings.findChildViewById
 * and throws on the first that is missing. inflate creates the tree and delegates to bind. As in
 * the other bindings, each static entry point is routed through Robust's PatchProxy first, and a
 * supported patch result short-circuits the method.
 */
package com.jalnoren.plugin.adbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.adbase.R;
import com.jalnoren.plugin.adbase.base.AdInfoDescriptionView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoFrameLayout;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class AdbaseExitLandscapeBinding implements ViewBinding {
    /**
     * Shared by bind and both inflate overloads; Robust assigns it when a patch for this class is
     * loaded.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final AutoRelativeLayout rootView;

    @NonNull
    public final ImageView adIv;

    @NonNull
    public final ImageView adTipIv;

    @NonNull
    public final TextView adTipTextView;

    @NonNull
    public final AutoFrameLayout clickInterceptFl;

    /**
     * Unlike parentRl in the banner verify binding, this parentRL is a looked-up descendant and
     * not the root, so the layout must contain a child with that ID.
     */
    @NonNull
    public final AutoRelativeLayout parentRL;

    @NonNull
    public final AutoRelativeLayout titleBgRL;

    @NonNull
    public final AutoTextView titleTv;

    /**
     * Custom view from the adbase base package. The view declared under v_ad_description must be
     * an AdInfoDescriptionView or a subclass of it, or bind fails with a ClassCastException.
     */
    @NonNull
    public final AdInfoDescriptionView vAdDescription;

    @NonNull
    public final AutoLinearLayout videoLl;

    /**
     * Takes the root followed by the nine children in lookup order, and stores every argument
     * without checks.
     */
    private AdbaseExitLandscapeBinding(@NonNull AutoRelativeLayout rootView, @NonNull ImageView adIv,
            @NonNull ImageView adTipIv, @NonNull TextView adTipTextView,
            @NonNull AutoFrameLayout clickInterceptFl, @NonNull AutoRelativeLayout parentRL,
            @NonNull AutoRelativeLayout titleBgRL, @NonNull AutoTextView titleTv,
            @NonNull AdInfoDescriptionView vAdDescription, @NonNull AutoLinearLayout videoLl) {
        this.rootView = rootView;
        this.adIv = adIv;
        this.adTipIv = adTipIv;
        this.adTipTextView = adTipTextView;
        this.clickInterceptFl = clickInterceptFl;
        this.parentRL = parentRL;
        this.titleBgRL = titleBgRL;
        this.titleTv = titleTv;
        this.vAdDescription = vAdDescription;
        this.videoLl = videoLl;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdbaseExitLandscapeBinding bind(@NonNull View rootView) {
        // Robust hot-fix redirect
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)",
                new Class[]{View.class}, AdbaseExitLandscapeBinding.class);
        if (result.isSupported) {
            return (AdbaseExitLandscapeBinding) result.result;
        }
        // Tracks the current lookup; on any break, the code after the block reads it to build the
        // error.
        int id;
        missingId: {
            // Lookups run top to bottom and stop at the first null, so fixing one missing ID can
            // expose the next. A layout lacking both titleTv and videoLl first reports titleTv.
            id = R.id.adIv;
            ImageView adIv = ViewBindings.findChildViewById(rootView, id);
            if (adIv == null) {
                break missingId;
            }

            id = R.id.adTipIv;
            ImageView adTipIv = ViewBindings.findChildViewById(rootView, id);
            if (adTipIv == null) {
                break missingId;
            }

            id = R.id.adTipTextView;
            TextView adTipTextView = ViewBindings.findChildViewById(rootView, id);
            if (adTipTextView == null) {
                break missingId;
            }

            id = R.id.clickInterceptFl;
            AutoFrameLayout clickInterceptFl = ViewBindings.findChildViewById(rootView, id);
            if (clickInterceptFl == null) {
                break missingId;
            }

            id = R.id.parentRL;
            AutoRelativeLayout parentRL = ViewBindings.findChildViewById(rootView, id);
            if (parentRL == null) {
                break missingId;
            }

            id = R.id.titleBgRL;
            AutoRelativeLayout titleBgRL = ViewBindings.findChildViewById(rootView, id);
            if (titleBgRL == null) {
                break missingId;
            }

            id = R.id.titleTv;
            AutoTextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.v_ad_description;
            AdInfoDescriptionView vAdDescription = ViewBindings.findChildViewById(rootView, id);
            if (vAdDescription == null) {
                break missingId;
            }

            id = R.id.videoLl;
            AutoLinearLayout videoLl = ViewBindings.findChildViewById(rootView, id);
            if (videoLl == null) {
                break missingId;
            }

            // The root is only cast here, after all nine lookups succeed. A root that is not an
            // AutoRelativeLayout then throws a ClassCastException instead of the missing-view
            // error.
            return new AdbaseExitLandscapeBinding((AutoRelativeLayout) rootView, adIv, adTipIv,
                    adTipTextView, clickInterceptFl, parentRL, titleBgRL, titleTv, vAdDescription,
                    videoLl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException carrying the resource name, so a caller
        // that wants to catch it must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AdbaseExitLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
                "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, AdbaseExitLandscapeBinding.class);
        if (result.isSupported) {
            return (AdbaseExitLandscapeBinding) result.result;
        }
        // Without a parent, the root's layout_ attributes are not turned into layout params, so a
        // caller that later adds it to a container must supply its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdbaseExitLandscapeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)",
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, AdbaseExitLandscapeBinding.class);
        if (result.isSupported) {
            return (AdbaseExitLandscapeBinding) result.result;
        }
        // Example: with parent set and attachToParent false, the root gets layout params from
        // parent but stays detached, and the caller adds it later. With true, addView attaches it
        // here before bind runs.
        View root = inflater.inflate(R.layout.adbase_exit_landscape, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
