/*
 * Binds the custom group layout, a linear root with a layoutContent container, an included head
 * section, a layoutRoot container and a vSwitch view. bind checks these children in that order,
 * turns the head into its own binding as soon as it is found, and throws naming the first one
 * missing. The inflate overloads load the layout, attach it to a parent only when asked, and
 * return bind's result. Every static method first lets the Robust PatchProxy substitute its
 * result.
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
import com.superdo.magina.autolayout.widget.AutoLinearLayout;

public final class PcSettingLayoutCustomGroupBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final AutoLinearLayout rootView;

    @NonNull
    public final AutoLinearLayout layoutContent;

    /**
     * Held as a head binding, so the head's own views are reached through it rather than through
     * this class.
     */
    @NonNull
    public final PcSettingLayoutCustomHeadBinding layoutHead;

    /**
     * Distinct from rootView. layoutContent and layoutRoot are both child containers found by id
     * below the root, while rootView is the outer view passed to bind.
     */
    @NonNull
    public final AutoLinearLayout layoutRoot;

    @NonNull
    public final View vSwitch;

    private PcSettingLayoutCustomGroupBinding(@NonNull AutoLinearLayout rootView,
            @NonNull AutoLinearLayout layoutContent,
            @NonNull PcSettingLayoutCustomHeadBinding layoutHead,
            @NonNull AutoLinearLayout layoutRoot, @NonNull View vSwitch) {
        this.rootView = rootView;
        this.layoutContent = layoutContent;
        this.layoutHead = layoutHead;
        this.layoutRoot = layoutRoot;
        this.vSwitch = vSwitch;
    }

    @Override
    @NonNull
    public AutoLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PcSettingLayoutCustomGroupBinding bind(@NonNull View rootView) {
        // A supported patch skips all lookups and returns its own object.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, PcSettingLayoutCustomGroupBinding.class);
        if (patchProxyResult.isSupported) {
            return (PcSettingLayoutCustomGroupBinding) patchProxyResult.result;
        }
        // The order of checks decides which id the error names. With layoutContent present but the
        // head missing, id is layoutHead, and neither layoutRoot nor vSwitch is looked up.
        int id = R.id.layoutContent;
        AutoLinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
        if (layoutContent != null) {
            id = R.id.layoutHead;
            View layoutHead = ViewBindings.findChildViewById(rootView, id);
            if (layoutHead != null) {
                // The head is bound mid-chain, so a failure inside that binding stops bind before
                // layoutRoot and vSwitch are checked.
                PcSettingLayoutCustomHeadBinding binding_layoutHead = PcSettingLayoutCustomHeadBinding.bind(layoutHead);
                id = R.id.layoutRoot;
                AutoLinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
                if (layoutRoot != null) {
                    id = R.id.vSwitch;
                    View vSwitch = ViewBindings.findChildViewById(rootView, id);
                    if (vSwitch != null) {
                        // Casting the root requires an AutoLinearLayout root. Other root types
                        // throw ClassCastException.
                        return new PcSettingLayoutCustomGroupBinding((AutoLinearLayout) rootView,
                                layoutContent, binding_layoutHead, layoutRoot, vSwitch);
                    }
                }
            }
        }
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @NonNull
    public static PcSettingLayoutCustomGroupBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, PcSettingLayoutCustomGroupBinding.class);
        if (patchProxyResult.isSupported) {
            return (PcSettingLayoutCustomGroupBinding) patchProxyResult.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PcSettingLayoutCustomGroupBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean flag reaches the proxy as a Byte of 1 or 0, alongside a signature array that
        // names the primitive boolean.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, PcSettingLayoutCustomGroupBinding.class);
        if (patchProxyResult.isSupported) {
            return (PcSettingLayoutCustomGroupBinding) patchProxyResult.result;
        }
        // Detached inflation keeps parent-supplied layout params. Adding is manual and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.pc_setting_layout_custom_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
