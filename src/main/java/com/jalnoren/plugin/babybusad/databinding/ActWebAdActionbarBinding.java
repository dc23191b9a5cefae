/*
 * Binds the web ad action bar layout, exposing two ImageViews, a TextView and the root. The
 * inflate overloads lead to bind, which resolves iv_back, iv_close and tv_title in that order and
 * stops at the first missing one with a NullPointerException naming it. Each static entry point
 * first defers to PatchProxy.proxy when that reports isSupported.
 */
package com.jalnoren.plugin.babybusad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.babybusad.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ActWebAdActionbarBinding implements ViewBinding {
    /**
     * Handed to PatchProxy.proxy by inflate and bind; not assigned anywhere in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivClose;

    /**
     * Refers to the same RelativeLayout as rootView.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView tvTitle;

    private ActWebAdActionbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
                                     @NonNull ImageView ivClose, @NonNull RelativeLayout rootLayout,
                                     @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.rootLayout = rootLayout;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActWebAdActionbarBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class}, ActWebAdActionbarBinding.class);
        if (result.isSupported) {
            return (com.jalnoren.plugin.babybusad.databinding.ActWebAdActionbarBinding) result.result;
        }
        // Delegates with no parent and no attach, so the returned root has no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActWebAdActionbarBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte) (attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActWebAdActionbarBinding.class);
        if (result.isSupported) {
            return (com.jalnoren.plugin.babybusad.databinding.ActWebAdActionbarBinding) result.result;
        }
        // The third argument stays false even when attaching, because attachment is done by
        // addView just after; a null parent with attachToParent true would make addView throw.
        View root = inflater.inflate(R.layout.act_web_ad_actionbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActWebAdActionbarBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class}, ActWebAdActionbarBinding.class);
        if (result.isSupported) {
            return (com.jalnoren.plugin.babybusad.databinding.ActWebAdActionbarBinding) result.result;
        }
        // Updated before each lookup so the throw below can report which id failed.
        int id;
        missingId:
        {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) { break missingId; }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) { break missingId; }

            // Not looked up: the root is the layout itself, and a root of another type raises
            // ClassCastException here.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            // Reached only if both icons were found; a missing title reports tv_title even though
            // the icons bound fine.
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) { break missingId; }

            return new ActWebAdActionbarBinding((RelativeLayout) rootView, ivBack, ivClose, rootLayout,
                    tvTitle);
        }
        // getResourceName gives the full package:type/name string for id, which is appended to the
        // fixed message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
