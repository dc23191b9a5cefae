/*
 * Wraps the start-up screen layout in a view binding whose root is an AutoFrameLayout. Each static
 * factory first asks PatchProxy whether a patch held in changeQuickRedirect replaces it, and
 * otherwise runs its own body. The one-argument inflate delegates to the three-argument inflate,
 * which inflates the layout, optionally attaches it, and hands the root to bind. bind casts that
 * root and stores it twice, so rootView and startUpLayout always refer to the same view.
 */
package com.jalnoren.plugin.startupview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnoren.plugin.startupview.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoFrameLayout;

/**
 * 开屏启动页面
 */
public final class ActivityStartUpBinding implements ViewBinding {
    /**
     * Patch hook passed to every PatchProxy.proxy call in this class, so one assignment can
     * redirect all three factories.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final AutoFrameLayout rootView;

    @NonNull
    public final AutoFrameLayout startUpLayout;

    private ActivityStartUpBinding(@NonNull AutoFrameLayout rootView,
                                   @NonNull AutoFrameLayout startUpLayout
    ) {
        this.rootView = rootView;
        this.startUpLayout = startUpLayout;
    }

    @NonNull
    @Override
    public AutoFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStartUpBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class}, ActivityStartUpBinding.class);
        // With no patch, this is the same as inflating with a null parent and no attachment.
        return proxy.isSupported ? (ActivityStartUpBinding) proxy.result : inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStartUpBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte so it fits the Object[] of arguments, for example
        // attachToParent true is sent as Byte 1.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityStartUpBinding.class);
        if (proxy.isSupported) {
            return (ActivityStartUpBinding) proxy.result;
        }
        // Inflating with attach false lets parent supply layout params while attachment happens
        // only in the explicit addView below, so parent must be non-null whenever attachToParent
        // is true.
        View root =inflater.inflate(R.layout.activity_start_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStartUpBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class}, ActivityStartUpBinding.class);
        if (proxy.isSupported) {
            return (ActivityStartUpBinding) proxy.result;
        }
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        AutoFrameLayout autoFrameLayout = (AutoFrameLayout) rootView;
        // The root itself is the startUpLayout, so a root that is not an AutoFrameLayout fails
        // with ClassCastException at the cast.
        return new ActivityStartUpBinding((AutoFrameLayout) rootView, autoFrameLayout);
    }
}
