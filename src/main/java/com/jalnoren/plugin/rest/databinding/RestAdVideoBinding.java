/*
 * Binds the views of the R.layout.rest_ad_video tree to typed public fields, so callers reach the
 * ad frame, video player, operation panel, background image and video container without repeated
 * lookups. Both inflate overloads lead to bind. bind finds each child by id and builds the
 * instance through the private constructor; the single-argument inflate is the two-argument one
 * with no parent. Each static method first calls PatchProxy.proxy with the shared static
 * changeQuickRedirect, and whenever the result has isSupported set, that result is returned
 * instead of running the body. All view fields are final and set only in the constructor.
 */
package com.jalnoren.plugin.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.rest.R;
import com.jalnoren.plugin.rest.view.AdVideoOperation;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.autolayout.video.BBVideoView;
import com.ralbetec.jalnoren.autolayout.widget.AutoConstraintLayout;
import com.superdo.magina.autolayout.widget.AutoFrameLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

/**
 * 休息页广告视频的布局绑定
 */
public final class RestAdVideoBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot. bind casts the incoming view to this type,
     * so a root of any other class fails there with ClassCastException.
     */
    private final AutoConstraintLayout rootLayout;

    public final AutoFrameLayout adFrameLayout;

    public final BBVideoView bbPlayView;

    public final AdVideoOperation operationParent;

    public final ImageView videoBg;

    public final AutoRelativeLayout videoParent;
    /**
     * Passed as the redirect argument by every static method of this class in its PatchProxy.proxy
     * call; it is the only mutable state here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private RestAdVideoBinding(@NonNull AutoConstraintLayout rootView,
                               @NonNull AutoFrameLayout adFrameLayout, @NonNull BBVideoView bbPlayView,
                               @NonNull AdVideoOperation operationParent, @NonNull ImageView videoBg,
                               @NonNull AutoRelativeLayout videoParent) {
        this.rootLayout = rootView;
        this.adFrameLayout = adFrameLayout;
        this.bbPlayView = bbPlayView;
        this.operationParent = operationParent;
        this.videoBg = videoBg;
        this.videoParent = videoParent;
    }

    @Override
    @NonNull
    public AutoConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RestAdVideoBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class}, RestAdVideoBinding.class);
        // With no parent, layout parameters declared on the root are not resolved against a
        // container, and nothing is attached.
        return patchProxyResult.isSupported ? (RestAdVideoBinding) patchProxyResult.result : inflate(inflater, null, false);
    }

    @NonNull
    public static RestAdVideoBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, while the signature array
        // still declares Boolean.TYPE.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, RestAdVideoBinding.class);
        if (patchProxyResult.isSupported) {
            return (RestAdVideoBinding) patchProxyResult.result;
        }
        // Passing parent with attach false lets the inflater build layout parameters suited to
        // parent, and insertion is left to the explicit addView below.
        View root = inflater.inflate(R.layout.rest_ad_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RestAdVideoBinding bind(@NonNull View rootView) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class}, RestAdVideoBinding.class);
        if (patchProxyResult.isSupported) {
            return (RestAdVideoBinding) patchProxyResult.result;
        }
        int id;
        // Each lookup stores its id before searching, so a break leaves the id of the first
        // missing view. The order is adFl, bbPlayView, operationParent, videoBg, videoParent, and
        // later views are not checked.
        missingId:
        {
            id = R.id.adFl;
            AutoFrameLayout adFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (adFrameLayout == null) {
                break missingId;
            }

            id = R.id.bbPlayView;
            BBVideoView bbPlayView = ViewBindings.findChildViewById(rootView, id);
            if (bbPlayView == null) {
                break missingId;
            }

            id = R.id.operationParent;
            AdVideoOperation operationParent = ViewBindings.findChildViewById(rootView, id);
            if (operationParent == null) {
                break missingId;
            }

            id = R.id.videoBg;
            ImageView videoBg = ViewBindings.findChildViewById(rootView, id);
            if (videoBg == null) {
                break missingId;
            }

            id = R.id.videoParent;
            AutoRelativeLayout videoParent = ViewBindings.findChildViewById(rootView, id);
            if (videoParent == null) {
                break missingId;
            }

            return new RestAdVideoBinding((AutoConstraintLayout) rootView, adFrameLayout, bbPlayView,
                    operationParent, videoBg, videoParent);
        }
        // Example: if bbPlayView is absent, id still holds R.id.bbPlayView, and the message ends
        // with its full resource name in package:id/bbPlayView form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
