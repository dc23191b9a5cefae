/*
 * Binds the ds_item_widget_menu layout, whose root is an AutoRelativeLayout holding one
 * AutoTextView. Both inflate overloads feed bind, which finds the single text view by ID or
 * throws, then wraps root and view in an immutable holder. Each static method hands the call to
 * PatchProxy first and returns its result when the call is reported as supported.
 */
package com.ralbetec.jalnoren.ds.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ds.core.R;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

/**
 * 描述 ds_item_widget_menu.xml 对应ViewBinding实体类
 */
public final class DsItemWidgetMenuBinding implements ViewBinding {
    /**
     * Redirect handle checked by PatchProxy at the start of each static method in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private final AutoRelativeLayout rootView;

    public final AutoTextView tvName;

    private DsItemWidgetMenuBinding(AutoRelativeLayout rootView, AutoTextView tvName) {
        this.rootView = rootView;
        this.tvName = tvName;
    }

    @Override
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent and no attaching, so the root gets no parent layout params.
     */
    public static DsItemWidgetMenuBinding inflate(LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
                "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, DsItemWidgetMenuBinding.class);
        if (result.isSupported) {
            return (DsItemWidgetMenuBinding) result.result;
        }
        return inflate(inflater, null, false);
    }

    /**
     * addView is called on parent when attachToParent is true, so parent must then be non-null.
     * LayoutInflater itself is always told not to attach.
     */
    public static DsItemWidgetMenuBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                  boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
                new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                "inflate(LayoutInflater,ViewGroup,boolean)",
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DsItemWidgetMenuBinding.class);
        // A supported redirect skips inflation entirely, so nothing is added to parent on that
        // path.
        if (result.isSupported) {
            return (DsItemWidgetMenuBinding) result.result;
        }
        View root = inflater.inflate(R.layout.ds_item_widget_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DsItemWidgetMenuBinding bind(View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
                "bind(View)", new Class[]{View.class}, DsItemWidgetMenuBinding.class);
        if (result.isSupported) {
            return (DsItemWidgetMenuBinding) result.result;
        }
        // Only one view is required, so no labeled block is needed. A missing tvName throws at
        // once with its resource name.
        int id = R.id.tvName;
        AutoTextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the given root is not an AutoRelativeLayout.
        return new DsItemWidgetMenuBinding((AutoRelativeLayout) rootView, tvName);
    }
}
