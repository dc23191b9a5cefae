/*
 * Binds the common options section, a linear root that holds five IconTitleArrowItemView rows.
 * bind resolves the rows in a fixed order through nested checks, so only a tree containing all
 * five yields a binding, and the first absent row is named in the thrown exception. The inflate
 * overloads inflate the layout, optionally add it to a parent, and finish in bind. Each static
 * method first defers to the Robust PatchProxy and returns its result if the proxy supports the
 * call.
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
import com.ralbetec.jalnoren.pc.fragment.appsetting.view.IconTitleArrowItemView;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;

/**
 * 通用选项栏
 **/
public final class PcSettingLayoutCustomCommonBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final AutoLinearLayout rootView;

    /**
     * All five rows must be IconTitleArrowItemView in the layout. findChildViewById casts
     * unchecked, so a different view class at any of these ids throws ClassCastException at its
     * assignment in bind.
     */
    @NonNull
    public final IconTitleArrowItemView caseNumberItemView;

    @NonNull
    public final IconTitleArrowItemView childAgreementItemView;

    @NonNull
    public final IconTitleArrowItemView personalizedRecommendationsView;

    /**
     * Looked up by the id v_info_collection_item, so search the layout for that id rather than for
     * this field name.
     */
    @NonNull
    public final IconTitleArrowItemView vInfoCollectionItem;

    /**
     * Looked up by the id v_info_share_third_Item, whose mixed case must match the layout exactly.
     */
    @NonNull
    public final IconTitleArrowItemView vInfoShareThirdItem;

    private PcSettingLayoutCustomCommonBinding(@NonNull AutoLinearLayout rootView,
            @NonNull IconTitleArrowItemView caseNumberItemView,
            @NonNull IconTitleArrowItemView childAgreementItemView,
            @NonNull IconTitleArrowItemView personalizedRecommendationsView,
            @NonNull IconTitleArrowItemView vInfoCollectionItem,
            @NonNull IconTitleArrowItemView vInfoShareThirdItem) {
        this.rootView = rootView;
        this.caseNumberItemView = caseNumberItemView;
        this.childAgreementItemView = childAgreementItemView;
        this.personalizedRecommendationsView = personalizedRecommendationsView;
        this.vInfoCollectionItem = vInfoCollectionItem;
        this.vInfoShareThirdItem = vInfoShareThirdItem;
    }

    @Override
    @NonNull
    public AutoLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PcSettingLayoutCustomCommonBinding bind(@NonNull View rootView) {
        // When the proxy supports bind, none of the five lookups run and the patch's object is
        // returned.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, PcSettingLayoutCustomCommonBinding.class);
        if (patchProxyResult.isSupported) {
            return (PcSettingLayoutCustomCommonBinding) patchProxyResult.result;
        }
        // Each nested check reassigns id before its lookup. If, say, the first three rows exist
        // and vInfoCollectionItem is missing, id is v_info_collection_item when control falls out,
        // and the last row is never looked up.
        int id = R.id.caseNumberItemView;
        IconTitleArrowItemView caseNumberItemView = ViewBindings.findChildViewById(rootView, id);
        if (caseNumberItemView != null) {
            id = R.id.childAgreementItemView;
            IconTitleArrowItemView childAgreementItemView = ViewBindings.findChildViewById(rootView, id);
            if (childAgreementItemView != null) {
                id = R.id.personalizedRecommendationsView;
                IconTitleArrowItemView personalizedRecommendationsView = ViewBindings.findChildViewById(rootView, id);
                if (personalizedRecommendationsView != null) {
                    id = R.id.v_info_collection_item;
                    IconTitleArrowItemView vInfoCollectionItem = ViewBindings.findChildViewById(rootView, id);
                    if (vInfoCollectionItem != null) {
                        id = R.id.v_info_share_third_Item;
                        IconTitleArrowItemView vInfoShareThirdItem = ViewBindings.findChildViewById(rootView, id);
                        if (vInfoShareThirdItem != null) {
                            // Reached only when all five rows are non-null. The root cast requires
                            // the layout root to be an AutoLinearLayout.
                            return new PcSettingLayoutCustomCommonBinding((AutoLinearLayout) rootView,
                                    caseNumberItemView, childAgreementItemView,
                                    personalizedRecommendationsView, vInfoCollectionItem,
                                    vInfoShareThirdItem);
                        }
                    }
                }
            }
        }
        // Shared failure path for every missing row. The resource name makes the message point at
        // the exact id that was not found.
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @NonNull
    public static PcSettingLayoutCustomCommonBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, PcSettingLayoutCustomCommonBinding.class);
        if (patchProxyResult.isSupported) {
            return (PcSettingLayoutCustomCommonBinding) patchProxyResult.result;
        }
        // With no parent, the inflated root gets no parent-derived layout params and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PcSettingLayoutCustomCommonBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, PcSettingLayoutCustomCommonBinding.class);
        if (patchProxyResult.isSupported) {
            return (PcSettingLayoutCustomCommonBinding) patchProxyResult.result;
        }
        // Inflates detached, then attaches manually when requested. attachToParent true needs a
        // non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.pc_setting_layout_custom_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
