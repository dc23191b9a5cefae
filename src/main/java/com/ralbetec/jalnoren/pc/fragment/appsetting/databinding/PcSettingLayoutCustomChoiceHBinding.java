/*
 * Binds the pc_setting_layout_custom_choice_h layout, exposing the same two children as
 * PcSettingLayoutCustomChoiceBinding: a plain View indicator and an AutoTextView title inside an
 * AutoFrameLayout root. The two classes differ only in the layout resource that inflate loads, so
 * each layout must provide both ids with these view types for its binding to succeed. bind checks
 * ivChoice, then tvChoiceTitle, and throws naming the first one missing. Every static method lets
 * the Robust PatchProxy answer first.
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

public final class PcSettingLayoutCustomChoiceHBinding implements ViewBinding {
    /**
     * Class-wide patch hook handed to every PatchProxy.proxy call here, so one assignment affects
     * all three static entries.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final AutoFrameLayout rootView;

    @NonNull
    public final View ivChoice;

    @NonNull
    public final AutoTextView tvChoiceTitle;

    private PcSettingLayoutCustomChoiceHBinding(@NonNull AutoFrameLayout rootView,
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
    public static PcSettingLayoutCustomChoiceHBinding bind(@NonNull View rootView) {
        // A supported patch result is returned as is and skips the checks below, so its non-null
        // guarantee rests on the patch.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, PcSettingLayoutCustomChoiceHBinding.class);
        if (patchProxyResult.isSupported) {
            return (PcSettingLayoutCustomChoiceHBinding) patchProxyResult.result;
        }
        // id is reassigned before each lookup so that the shared failure path reports the view
        // that is actually missing, for example tvChoiceTitle when only the title is absent.
        int id = R.id.ivChoice;
        View ivChoice = ViewBindings.findChildViewById(rootView, id);
        if (ivChoice != null) {
            id = R.id.tvChoiceTitle;
            AutoTextView tvChoiceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvChoiceTitle != null) {
                return new PcSettingLayoutCustomChoiceHBinding((AutoFrameLayout) rootView, ivChoice,
                        tvChoiceTitle);
            }
        }
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @NonNull
    public static PcSettingLayoutCustomChoiceHBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, PcSettingLayoutCustomChoiceHBinding.class);
        if (patchProxyResult.isSupported) {
            return (PcSettingLayoutCustomChoiceHBinding) patchProxyResult.result;
        }
        // Shortcut for a detached inflation with no parent, which leaves the root without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PcSettingLayoutCustomChoiceHBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, PcSettingLayoutCustomChoiceHBinding.class);
        if (patchProxyResult.isSupported) {
            return (PcSettingLayoutCustomChoiceHBinding) patchProxyResult.result;
        }
        // Passing false here and calling addView separately means the inflater never attaches the
        // view itself. With attachToParent true, a null parent throws in addView.
        View root = inflater.inflate(R.layout.pc_setting_layout_custom_choice_h, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
