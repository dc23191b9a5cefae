/*
 * Binds the choice item layout, a frame root that holds a choice indicator view and a title text
 * view. bind finds the indicator first and then the title, and fails on the first missing one with
 * an exception that names it. Both inflate paths end in bind. Each static method first hands
 * control to the Robust PatchProxy and returns its result when the proxy reports the call as
 * supported.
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
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class PcSettingLayoutCustomChoiceBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final AutoFrameLayout rootView;

    /**
     * Typed only as View, so callers must cast to use any widget-specific methods on the
     * indicator.
     */
    @NonNull
    public final View ivChoice;

    @NonNull
    public final AutoTextView tvChoiceTitle;

    private PcSettingLayoutCustomChoiceBinding(@NonNull AutoFrameLayout rootView,
            @NonNull View ivChoice, @NonNull AutoTextView tvChoiceTitle) {
        this.rootView = rootView;
        this.ivChoice = ivChoice;
        this.tvChoiceTitle = tvChoiceTitle;
    }

    @Override
    @NonNull
    public AutoFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PcSettingLayoutCustomChoiceBinding bind(@NonNull View rootView) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, PcSettingLayoutCustomChoiceBinding.class);
        if (patchProxyResult.isSupported) {
            return (PcSettingLayoutCustomChoiceBinding) patchProxyResult.result;
        }
        // The title lookup runs only after the indicator is found. If both are missing, the
        // exception names ivChoice, since id still holds the first id.
        int id = R.id.ivChoice;
        View ivChoice = ViewBindings.findChildViewById(rootView, id);
        if (ivChoice != null) {
            id = R.id.tvChoiceTitle;
            AutoTextView tvChoiceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvChoiceTitle != null) {
                // The cast assumes the layout root is an AutoFrameLayout. Any other root type
                // throws ClassCastException.
                return new PcSettingLayoutCustomChoiceBinding((AutoFrameLayout) rootView, ivChoice,
                        tvChoiceTitle);
            }
        }
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @NonNull
    public static PcSettingLayoutCustomChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, PcSettingLayoutCustomChoiceBinding.class);
        if (patchProxyResult.isSupported) {
            return (PcSettingLayoutCustomChoiceBinding) patchProxyResult.result;
        }
        // Delegates with no parent and no attach, so the returned root gets no layout params from
        // a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PcSettingLayoutCustomChoiceBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, PcSettingLayoutCustomChoiceBinding.class);
        if (patchProxyResult.isSupported) {
            return (PcSettingLayoutCustomChoiceBinding) patchProxyResult.result;
        }
        // Inflated detached so that parent can still supply layout params. The view is added only
        // when attachToParent is true, and in that case parent must not be null.
        View root = inflater.inflate(R.layout.pc_setting_layout_custom_choice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
