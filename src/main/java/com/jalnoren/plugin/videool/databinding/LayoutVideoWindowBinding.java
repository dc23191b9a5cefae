/*
 * Gives typed access to the layout_video_window layout, holding a BBVideoLoadingLayout, an
 * ExoPlayer PlayerView and the root container. inflate inflates the layout resource and hands its
 * root to bind. bind resolves layLoading and then playerView by id, and fails with a
 * NullPointerException naming the first one absent. The container field is not looked up: it is
 * the root view cast to AutoRelativeLayout, the same object getRoot returns. Each static method
 * first offers its call to the changeQuickRedirect redirect and returns that result when
 * supported.
 */
package com.jalnoren.plugin.videool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.matrixvideobase.video.BBVideoLoadingLayout;
import com.jalnoren.plugin.videool.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class LayoutVideoWindowBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final AutoRelativeLayout rootView;

        @NonNull
        public final BBVideoLoadingLayout loadingLayout;
        @NonNull
        public final PlayerView playerView;

        /**
         * Same reference as rootView; bind assigns the cast root to both.
         */
        @NonNull
        public final AutoRelativeLayout container;

    private LayoutVideoWindowBinding(@NonNull AutoRelativeLayout rootView,
        @NonNull BBVideoLoadingLayout loadingLayout, @NonNull PlayerView playerView,
        @NonNull AutoRelativeLayout container) {
        this.rootView = rootView;
        this.loadingLayout = loadingLayout;
        this.playerView = playerView;
        this.container = container;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVideoWindowBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class},LayoutVideoWindowBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutVideoWindowBinding) proxyResult.result;
        }
                // Shorthand for inflating with no parent; the caller must add the root to a
                // hierarchy itself.
                return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVideoWindowBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The Object array, descriptor string and class array describe this overload's call to the
        // redirect, with the boolean carried as a Byte of 1 or 0.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class},LayoutVideoWindowBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutVideoWindowBinding) proxyResult.result;
        }
                View root = inflater.inflate(R.layout.layout_video_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutVideoWindowBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class},LayoutVideoWindowBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutVideoWindowBinding) proxyResult.result;
        }
        int id;
        missingId: {
            // layLoading is checked before playerView, so if both are absent the error names
            // layLoading.
            id = R.id.layLoading;
            BBVideoLoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.playerView;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            // Taken from rootView rather than by id, so it cannot be missing; a root of another
            // type fails here with ClassCastException.
            AutoRelativeLayout container = (AutoRelativeLayout) rootView;

            return new LayoutVideoWindowBinding((AutoRelativeLayout) rootView, loadingLayout, playerView,
                    container);
        }
        // getResourceName returns the package:type/entry form, so a missing player view gives a
        // message like Missing required view with ID: <package>:id/playerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
}
