/*
 * View binding for the activity_splash_video layout, whose FrameLayout root has no bound children.
 * The one-argument inflate delegates to the three-argument one with no parent. That method
 * inflates the layout, optionally adds it to the parent and passes the root to bind, which
 * null-checks and wraps it. Each static method first lets PatchProxy supply the result.
 */
package com.jalnoren.plugin.videoview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnoren.plugin.videoview.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ActivitySplashVideoBinding implements ViewBinding {


    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final FrameLayout rootView;

    /**
     * Private, so instances come only from bind, after its null check.
     */
    private ActivitySplashVideoBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashVideoBinding inflate(@NonNull LayoutInflater inflater) {

        // Robust hot-fix redirect
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class}, ActivitySplashVideoBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivitySplashVideoBinding) patchProxyResult.result;
        }

        // attachToParent has to stay false here, since the next method would call addView on the
        // null parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {

        // Robust hot-fix redirect
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivitySplashVideoBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivitySplashVideoBinding) patchProxyResult.result;
        }

        // Inflates detached and adds the view by hand, so bind receives the layout root itself
        // rather than the parent.
        View root = inflater.inflate(R.layout.activity_splash_video, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashVideoBinding bind(@NonNull View rootView) {

        // Robust hot-fix redirect
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class}, ActivitySplashVideoBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivitySplashVideoBinding) patchProxyResult.result;
        }

        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the given view is not a FrameLayout.
        return new ActivitySplashVideoBinding((FrameLayout) rootView);
    }
}
