/*
 * Wraps the simple-settings fragment layout, whose root is a scroll view holding one linear
 * container, and gives typed access to both. Callers either use one of the two inflate methods,
 * which both end in bind, or call bind on a view tree they already have. Every static entry first
 * asks the Robust PatchProxy whether a patch handles the call, and returns that result if so.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.pc.fragment.appsetting.R;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;

/**
 * 简单设置
 **/
public final class PcSettingFragmentSimpleSettingBinding implements ViewBinding {
    /**
     * Shared patch hook passed to each PatchProxy.proxy call below. While the proxy reports a call
     * as unsupported, the method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final AutoLinearLayout layoutRoot;

    /**
     * Same object as rootView. bind casts the root itself instead of looking it up, because
     * findChildViewById searches only below the root and would never match the root view.
     */
    @NonNull
    public final NestedScrollView sv;

    private PcSettingFragmentSimpleSettingBinding(@NonNull NestedScrollView rootView,
                                                  @NonNull AutoLinearLayout layoutRoot, @NonNull NestedScrollView sv) {
        this.rootView = rootView;
        this.layoutRoot = layoutRoot;
        this.sv = sv;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static PcSettingFragmentSimpleSettingBinding bind(@NonNull View rootView) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, PcSettingFragmentSimpleSettingBinding.class);
        if (patchProxyResult.isSupported) {
            return (PcSettingFragmentSimpleSettingBinding) patchProxyResult.result;
        }
        // layoutRoot is the only child that must be present. If it is absent, the exception names
        // its resource, so a layout edit that drops or renames it fails here.
        int id = R.id.layoutRoot;
        AutoLinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
        if (layoutRoot == null) {
            String resName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        // The cast assumes the bound tree's root is a NestedScrollView. Any other root type throws
        // ClassCastException.
        NestedScrollView sv = (NestedScrollView) rootView;
        return new PcSettingFragmentSimpleSettingBinding((NestedScrollView) rootView, layoutRoot, sv);
    }

    @NonNull
    public static PcSettingFragmentSimpleSettingBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, PcSettingFragmentSimpleSettingBinding.class);
        if (patchProxyResult.isSupported) {
            return (PcSettingFragmentSimpleSettingBinding) patchProxyResult.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PcSettingFragmentSimpleSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, PcSettingFragmentSimpleSettingBinding.class);
        if (patchProxyResult.isSupported) {
            return (PcSettingFragmentSimpleSettingBinding) patchProxyResult.result;
        }
        // Inflates with attachToParent false so that parent only supplies layout params, then adds
        // the view by hand when asked. Passing attachToParent true with a null parent fails in
        // addView.
        View root = inflater.inflate(R.layout.pc_setting_fragment_simple_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
