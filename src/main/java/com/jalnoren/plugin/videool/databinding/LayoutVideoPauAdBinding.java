/*
 * Wraps the layout_video_pau_ad layout, whose root is itself the only exposed view. The inflate
 * overloads inflate the layout resource and pass the root to bind. bind casts the root and stores
 * it twice, as rootView and as contentLayout, so both fields reference the same object. Each
 * static method first lets the changeQuickRedirect redirect handle the call, and returns its
 * result when supported.
 */
package com.jalnoren.plugin.videool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnoren.plugin.videool.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class LayoutVideoPauAdBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final AutoRelativeLayout rootView;

        /**
         * Same object as rootView, since bind assigns the cast root to both.
         */
        @NonNull
        public final AutoRelativeLayout contentLayout;

    private LayoutVideoPauAdBinding(@NonNull AutoRelativeLayout rootView,
        @NonNull AutoRelativeLayout contentLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVideoPauAdBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class},LayoutVideoPauAdBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutVideoPauAdBinding) proxyResult.result;
        }
                return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVideoPauAdBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is packed as a Byte of 1 or 0 so it fits the Object argument array passed to
        // the redirect.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class},LayoutVideoPauAdBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutVideoPauAdBinding) proxyResult.result;
        }
                View root = inflater.inflate(R.layout.layout_video_pau_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutVideoPauAdBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class},LayoutVideoPauAdBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutVideoPauAdBinding) proxyResult.result;
        }
                // No child lookup happens here, so this explicit check is the only guard against a
                // null root; a non-null root of another type fails at the cast with
                // ClassCastException.
                if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        AutoRelativeLayout contentLayout = (AutoRelativeLayout) rootView;

        return new LayoutVideoPauAdBinding((AutoRelativeLayout) rootView, contentLayout);
    }
}
