/*
 * Binds the custom button row layout, a frame root that contains an included head section, a
 * relative container and an arrow view. bind looks the three children up in a fixed order, wraps
 * the head in its own binding, and throws on the first one missing. The inflate methods inflate
 * the layout and hand the root to bind. Each static method first lets the Robust PatchProxy take
 * over the call when it reports support.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.pc.fragment.appsetting.R;
import com.superdo.magina.autolayout.widget.AutoFrameLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class PcSettingLayoutCustomButtonBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final AutoFrameLayout rootView;

    /**
     * Held as the binding of the included head section rather than as a raw view, so the head's
     * own children are reachable through it.
     */
    @NonNull
    public final PcSettingLayoutCustomHeadBinding layoutHead;

    @NonNull
    public final AutoRelativeLayout layoutRoot;

    @NonNull
    public final View vArrow;

    private PcSettingLayoutCustomButtonBinding(@NonNull AutoFrameLayout rootView,
            @NonNull PcSettingLayoutCustomHeadBinding layoutHead,
            @NonNull AutoRelativeLayout layoutRoot, @NonNull View vArrow) {
        this.rootView = rootView;
        this.layoutHead = layoutHead;
        this.layoutRoot = layoutRoot;
        this.vArrow = vArrow;
    }

    @Override
    @NonNull
    public AutoFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PcSettingLayoutCustomButtonBinding bind(@NonNull View rootView) {
        // If a patch claims bind, its result is returned unchecked and none of the lookups below
        // run.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, PcSettingLayoutCustomButtonBinding.class);
        if (patchProxyResult.isSupported) {
            return (PcSettingLayoutCustomButtonBinding) patchProxyResult.result;
        }
        // id always holds the last id tried, so when a lookup returns null the exception below
        // names that view. For example, with the head present and layoutRoot missing, the message
        // names layoutRoot and vArrow is never checked.
        int id = R.id.layoutHead;
        View layoutHead = ViewBindings.findChildViewById(rootView, id);
        if (layoutHead != null) {
            // The head is bound before the later lookups, so any failure inside that binding
            // surfaces before layoutRoot or vArrow are checked.
            PcSettingLayoutCustomHeadBinding binding_layoutHead = PcSettingLayoutCustomHeadBinding.bind(layoutHead);
            id = R.id.layoutRoot;
            AutoRelativeLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
            if (layoutRoot != null) {
                id = R.id.vArrow;
                View vArrow = ViewBindings.findChildViewById(rootView, id);
                if (vArrow != null) {
                    // The root is cast to AutoFrameLayout, so binding a tree with another root
                    // type throws ClassCastException.
                    return new PcSettingLayoutCustomButtonBinding((AutoFrameLayout) rootView,
                            binding_layoutHead, layoutRoot, vArrow);
                }
            }
        }
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @NonNull
    public static PcSettingLayoutCustomButtonBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, PcSettingLayoutCustomButtonBinding.class);
        if (patchProxyResult.isSupported) {
            return (PcSettingLayoutCustomButtonBinding) patchProxyResult.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PcSettingLayoutCustomButtonBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The proxy receives the boolean boxed as a Byte of 1 or 0, while the signature array
        // lists the primitive boolean type.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, PcSettingLayoutCustomButtonBinding.class);
        if (patchProxyResult.isSupported) {
            return (PcSettingLayoutCustomButtonBinding) patchProxyResult.result;
        }
        View root = inflater.inflate(R.layout.pc_setting_layout_custom_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
