/*
 * Gives typed access to the views of the layout_video_pre_ad layout: an image and two
 * AutoTextViews. inflate inflates the layout with or without attaching it to a parent. bind then
 * resolves the three children by id in a fixed order and builds the holder. The first id not found
 * stops the lookup and ends in a NullPointerException naming it. Before its own work, each static
 * method asks PatchProxy whether the changeQuickRedirect redirect supports the call and, if so,
 * returns the redirect's result.
 */
package com.jalnoren.plugin.videool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

public final class LayoutVideoPreAdBinding implements ViewBinding {
    /**
     * Shared static hook read by both inflate overloads and bind on every call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final AutoRelativeLayout rootView;

        @NonNull
        public final ImageView adImage;
        @NonNull
        public final AutoTextView adTipText;
        @NonNull
        public final AutoTextView adTimeText;

    private LayoutVideoPreAdBinding(@NonNull AutoRelativeLayout rootView,
        @NonNull ImageView adImage, @NonNull AutoTextView adTipText,
        @NonNull AutoTextView adTimeText) {
        this.rootView = rootView;
        this.adImage = adImage;
        this.adTipText = adTipText;
        this.adTimeText = adTimeText;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVideoPreAdBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class},LayoutVideoPreAdBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutVideoPreAdBinding) proxyResult.result;
        }
                // Passing a null parent means the root's layout attributes are not resolved
                // against any parent's LayoutParams.
                return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVideoPreAdBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class},LayoutVideoPreAdBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutVideoPreAdBinding) proxyResult.result;
        }
                // attachToRoot is passed as false even when attaching, because addView below does
                // the attaching. This way bind receives the inflated root rather than the parent.
                View root = inflater.inflate(R.layout.layout_video_pre_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutVideoPreAdBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class},LayoutVideoPreAdBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutVideoPreAdBinding) proxyResult.result;
        }
        // id is declared outside the block so the error path can report whichever lookup failed
        // last.
        int id;
        missingId: {
            id = R.id.rl_ad_pre_img;
            ImageView adImage = ViewBindings.findChildViewById(rootView, id);
            if (adImage == null) {
                break missingId;
            }

            // Lookups run in order, so when both the image and this text are missing, only
            // rl_ad_pre_img is reported.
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

            return new LayoutVideoPreAdBinding((AutoRelativeLayout) rootView, adImage, adTipText, adTimeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
}
