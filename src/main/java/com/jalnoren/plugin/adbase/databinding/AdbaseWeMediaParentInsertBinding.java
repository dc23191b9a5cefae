/*
 * Holds typed references to the views of the interstitial layout
 * R.layout.adbase_we_media_parent_insert, so callers can use them without repeated lookups.
 * Callers either call an inflate method, which builds the view tree and hands it to bind, or call
 * bind directly on a tree they already have. On the normal path, bind resolves all fourteen child
 * views by id and passes them with the root to the private constructor, so each field is set once
 * and is non-null. Each static entry point first offers the call to PatchProxy, and a supported
 * result is returned as is, skipping the normal work.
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
import com.jalnoren.plugin.adbase.base.InterruptTouchLinearLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.autolayout.widget.AutoRoundImageView;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

/**
 * 插屏布局 ViewBinding 类
 */
public final class AdbaseWeMediaParentInsertBinding implements ViewBinding {
    /**
     * Static redirect slot read by every PatchProxy.proxy call in this class. While it is null, or
     * does not support a method, that method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final AutoRelativeLayout rootView;
    @NonNull
    public final AutoRoundImageView adIv;
    @NonNull
    public final ImageView adTipIv;
    @NonNull
    public final ImageView adTipIvVideo;
    @NonNull
    public final TextView adTipTextView;
    @NonNull
    public final AutoRelativeLayout borderView;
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
    @NonNull
    public final ImageView restartIv;
    @NonNull
    public final InterruptTouchLinearLayout videoLl;
    @NonNull
    public final AutoRelativeLayout videoRestartMarkRl;
    @NonNull
    public final AutoRelativeLayout videoRestartRl;

    /**
     * Only bind calls this, after every lookup has succeeded, so the arguments arrive in the same
     * order as the checks in bind.
     */
    private AdbaseWeMediaParentInsertBinding(@NonNull AutoRelativeLayout rootView,
                                             @NonNull AutoRoundImageView adIv,
                                             @NonNull ImageView adTipIv,
                                             @NonNull ImageView adTipIvVideo,
                                             @NonNull TextView adTipTextView,
                                             @NonNull AutoRelativeLayout borderView,
                                             @NonNull ImageView bottomIv,
                                             @NonNull ImageView closeIv,
                                             @NonNull AutoRelativeLayout closeRl,
                                             @NonNull AutoRelativeLayout contentRl,
                                             @NonNull AutoRelativeLayout parentRl,
                                             @NonNull ImageView restartIv,
                                             @NonNull InterruptTouchLinearLayout videoLl,
                                             @NonNull AutoRelativeLayout videoRestartMarkRl,
                                             @NonNull AutoRelativeLayout videoRestartRl) {
        this.rootView = rootView;
        this.adIv = adIv;
        this.adTipIv = adTipIv;
        this.adTipIvVideo = adTipIvVideo;
        this.adTipTextView = adTipTextView;
        this.borderView = borderView;
        this.bottomIv = bottomIv;
        this.closeIv = closeIv;
        this.closeRl = closeRl;
        this.contentRl = contentRl;
        this.parentRl = parentRl;
        this.restartIv = restartIv;
        this.videoLl = videoLl;
        this.videoRestartMarkRl = videoRestartMarkRl;
        this.videoRestartRl = videoRestartRl;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent: the tree is inflated detached and is not added anywhere.
     */
    @NonNull
    public static AdbaseWeMediaParentInsertBinding inflate(@NonNull LayoutInflater
                                                                         inflater) {
        // The arguments are packed into an Object[] together with the signature string and
        // parameter types, so the redirect can match this overload. When isSupported is set, its
        // result is returned unchanged.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
                "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, AdbaseWeMediaParentInsertBinding.class);
        if (result.isSupported) {
            return (AdbaseWeMediaParentInsertBinding) result.result;
        }
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and attaches by hand afterwards. Layout params still come
     * from parent when one is given, while bind receives the layout's own root rather than the
     * parent.
     */
    @NonNull
    public static AdbaseWeMediaParentInsertBinding inflate(@NonNull LayoutInflater
                                                                         inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte holding 1 for true and 0 for false, so it fits in the
        // Object[] argument array.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
                new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                "inflate(LayoutInflater,ViewGroup,boolean)",
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                AdbaseWeMediaParentInsertBinding.class);
        if (result.isSupported) {
            return (AdbaseWeMediaParentInsertBinding) result.result;
        }
        View root = inflater.inflate(R.layout.adbase_we_media_parent_insert, parent, false);
        // parent may be null only when attachToParent is false; with true and a null parent,
        // addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdbaseWeMediaParentInsertBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
                "bind(View)", new Class[]{View.class}, AdbaseWeMediaParentInsertBinding.class);
        if (result.isSupported) {
            return (AdbaseWeMediaParentInsertBinding) result.result;
        }
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // Each lookup sets id before searching, so on a miss the break carries that exact id
            // out. The checks run in declaration order, so if both adIv and closeIv are absent,
            // the error names adIv.
            id = R.id.adIv;
            // findChildViewById searches below the root. The cast throws ClassCastException if the
            // view it finds has another type.
            AutoRoundImageView adIv = (AutoRoundImageView) ViewBindings.findChildViewById(rootView, id);
            if (adIv == null) {
                break missingId;
            }

            id = R.id.adTipIv;
            ImageView adTipIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (adTipIv == null) {
                break missingId;
            }

            id = R.id.adTipIvVideo;
            ImageView adTipIvVideo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (adTipIvVideo == null) {
                break missingId;
            }

            id = R.id.adTipTextView;
            TextView adTipTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (adTipTextView == null) {
                break missingId;
            }

            id = R.id.borderView;
            AutoRelativeLayout borderView = (AutoRelativeLayout) ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.restartIv;
            ImageView restartIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (restartIv == null) {
                break missingId;
            }

            id = R.id.videoLl;
            InterruptTouchLinearLayout videoLl = (InterruptTouchLinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (videoLl == null) {
                break missingId;
            }

            id = R.id.videoRestartMarkRl;
            AutoRelativeLayout videoRestartMarkRl = (AutoRelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (videoRestartMarkRl == null) {
                break missingId;
            }

            id = R.id.videoRestartRl;
            AutoRelativeLayout videoRestartRl = (AutoRelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (videoRestartRl == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups returned non-null views.
            return new AdbaseWeMediaParentInsertBinding((AutoRelativeLayout) rootView, adIv,
                    adTipIv, adTipIvVideo, adTipTextView, borderView, bottomIv, closeIv, closeRl,
                    contentRl, parentRl, restartIv, videoLl, videoRestartMarkRl, videoRestartRl);
        }
        // Turns the numeric id into its full resource name for the message, in the form
        // package:id/videoLl if that view was the one missing.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view raises NullPointerException instead of returning null, so callers never
        // receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
