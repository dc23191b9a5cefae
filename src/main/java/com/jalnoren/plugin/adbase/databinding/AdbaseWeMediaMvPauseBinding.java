/*
 * Builds the view binding for a layout made of an AutoRelativeLayout root, two image views, a
 * rounded image view and an inner AutoRelativeLayout. The one-argument inflate calls the
 * three-argument inflate with no parent. That method inflates the layout, attaches it if asked,
 * and passes the root to bind. bind looks up four children in a fixed order and stops at the first
 * missing one. The fifth field is the root itself, so it can never be missing. Each static method
 * first lets PatchProxy return a result from a patch held in changeQuickRedirect, and runs its own
 * body only when that result is not supported.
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
import com.jalnoren.widgets.RoundImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

/**
 * 暂停广告视图.
 */
public final class AdbaseWeMediaMvPauseBinding implements ViewBinding {
    /**
     * Static hook passed to every PatchProxy.proxy call here, along with the signature string and
     * parameter types.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final AutoRelativeLayout rootView;

    @NonNull
    public final ImageView ivAdPauAdtip;

    @NonNull
    public final ImageView ivAdPauClose;

    @NonNull
    public final RoundImageView ivAdPauImg;

    /**
     * Holds the same object as rootView: bind takes it from the root cast, not from a child
     * lookup.
     */
    @NonNull
    public final AutoRelativeLayout layPauAd;

    @NonNull
    public final AutoRelativeLayout rlAdPauFrame;

    /**
     * Private, so instances come only from bind, once all four looked-up children exist.
     */
    private AdbaseWeMediaMvPauseBinding(
            @NonNull AutoRelativeLayout rootView,
            @NonNull ImageView ivAdPauAdtip,
            @NonNull ImageView ivAdPauClose,
            @NonNull RoundImageView ivAdPauImg,
            @NonNull AutoRelativeLayout layPauAd,
            @NonNull AutoRelativeLayout rlAdPauFrame
    ) {
        this.rootView = rootView;
        this.ivAdPauAdtip = ivAdPauAdtip;
        this.ivAdPauClose = ivAdPauClose;
        this.ivAdPauImg = ivAdPauImg;
        this.layPauAd = layPauAd;
        this.rlAdPauFrame = rlAdPauFrame;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static AdbaseWeMediaMvPauseBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)",
                new Class[]{LayoutInflater.class}, AdbaseWeMediaMvPauseBinding.class);
        if (result.isSupported) {
            return (AdbaseWeMediaMvPauseBinding) result.result;
        } else {
            // A null parent with false returns a detached root that has no parent layout params.
            return inflate(inflater, null, false);
        }
    }


    @NonNull
    public static AdbaseWeMediaMvPauseBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)",
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, AdbaseWeMediaMvPauseBinding.class);
        if (result.isSupported) {
            return (AdbaseWeMediaMvPauseBinding) result.result;
        } else {
            // Inflating with false returns the layout root itself, which bind needs, rather than
            // the parent. With attachToParent true, the parent must not be null, or addView
            // throws.
            View root = inflater.inflate(R.layout.adbase_we_media_mv_pause, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
            return bind(root);
        }
    }


    @NonNull
    public static AdbaseWeMediaMvPauseBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)",
                new Class[]{View.class}, AdbaseWeMediaMvPauseBinding.class);
        if (result.isSupported) {
            return (AdbaseWeMediaMvPauseBinding) result.result;
        } else {
            // Each missing child view breaks out with its id, which goes into the exception message.
            int id;
            missingId:
            {
                // The lookups run in field order, so the exception names the first missing id. For
                // example, if both the close and the frame views are absent, it names
                // iv_ad_pau_close.
                id = R.id.iv_ad_pau_adtip;
                ImageView ivAdPauAdtip = ViewBindings.findChildViewById(rootView, id);
                if (ivAdPauAdtip == null) {
                    break missingId;
                }

                id = R.id.iv_ad_pau_close;
                ImageView ivAdPauClose = ViewBindings.findChildViewById(rootView, id);
                if (ivAdPauClose == null) {
                    break missingId;
                }

                id = R.id.iv_ad_pau_img;
                // findChildViewById is generic, so the declared type here decides the cast; a view
                // of another class under this id throws ClassCastException rather than breaking
                // out.
                RoundImageView ivAdPauImg = ViewBindings.findChildViewById(rootView, id);
                if (ivAdPauImg == null) {
                    break missingId;
                }

                // The root itself needs no lookup, so it can never set id or trigger the
                // missing-view exception. The cast still requires the root to be an
                // AutoRelativeLayout.
                AutoRelativeLayout layPauAd = (AutoRelativeLayout) rootView;

                id = R.id.rl_ad_pau_frame;
                AutoRelativeLayout rlAdPauFrame = ViewBindings.findChildViewById(rootView, id);
                if (rlAdPauFrame == null) {
                    break missingId;
                }

                // rootView is passed twice, once as the binding's root and once as layPauAd.
                return new AdbaseWeMediaMvPauseBinding((AutoRelativeLayout) rootView, ivAdPauAdtip,
                        ivAdPauClose, ivAdPauImg, layPauAd, rlAdPauFrame);
            }
            // getResourceName turns the last id tried into its full resource name for the message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

}
