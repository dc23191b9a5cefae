/*
 * Gives typed access to the layout_video_third_ad layout: a RelativeLayout child and two
 * AutoTextViews. inflate inflates the layout resource and passes its root to bind. bind finds the
 * three children by id and throws a NullPointerException naming the first absent one; otherwise it
 * builds the holder with the root cast to AutoRelativeLayout. Both inflate overloads and bind
 * first offer the call to the changeQuickRedirect redirect, and return its result when it reports
 * support. The two text views use the same id names as in the layout_video_pre_ad binding,
 * tv_ad_pre_adtip and tv_ad_pre_time.
 */
package com.jalnoren.plugin.videool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.videool.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class LayoutVideoThirdAdBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final AutoRelativeLayout rootView;

        /**
         * Declared as RelativeLayout, so any RelativeLayout subclass under lay_pre_ad satisfies
         * the lookup; the generic result of findChildViewById is cast to this type on assignment.
         */
        @NonNull
        public final RelativeLayout preAdLayout;
        @NonNull
        public final AutoTextView adTipText;
        @NonNull
        public final AutoTextView adTimeText;

    private LayoutVideoThirdAdBinding(@NonNull AutoRelativeLayout rootView,
        @NonNull RelativeLayout preAdLayout, @NonNull AutoTextView adTipText,
        @NonNull AutoTextView adTimeText) {
        this.rootView = rootView;
        this.preAdLayout = preAdLayout;
        this.adTipText = adTipText;
        this.adTimeText = adTimeText;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVideoThirdAdBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class},LayoutVideoThirdAdBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutVideoThirdAdBinding) proxyResult.result;
        }
                // Delegates with no parent and no attaching, so the returned root is detached.
                return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVideoThirdAdBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class},LayoutVideoThirdAdBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutVideoThirdAdBinding) proxyResult.result;
        }
                View root = inflater.inflate(R.layout.layout_video_third_ad, parent, false);
        // When true, parent must be non-null, as addView is called on it. The root is added after
        // inflation so bind still receives the root itself.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutVideoThirdAdBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class},LayoutVideoThirdAdBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutVideoThirdAdBinding) proxyResult.result;
        }
        int id;
        missingId: {
            // Each lookup overwrites id before searching, so after a break id names the view that
            // was not found; e.g. with lay_pre_ad present but tv_ad_pre_time absent, the message
            // ends in id/tv_ad_pre_time.
            id = R.id.lay_pre_ad;
            RelativeLayout preAdLayout = ViewBindings.findChildViewById(rootView, id);
            if (preAdLayout == null) {
                break missingId;
            }

            id = R.id.tv_ad_pre_adtip;
            AutoTextView adTipText = ViewBindings.findChildViewById(rootView, id);
            if (adTipText == null) {
                break missingId;
            }

            id = R.id.tv_ad_pre_time;
            AutoTextView adTimeText = ViewBindings.findChildViewById(rootView, id);
            if (adTimeText == null) {
                break missingId;
            }

            return new LayoutVideoThirdAdBinding((AutoRelativeLayout) rootView, preAdLayout, adTipText,
                    adTimeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
}
