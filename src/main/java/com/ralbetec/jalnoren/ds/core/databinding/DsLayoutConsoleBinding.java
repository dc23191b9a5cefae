/*
 * Binds the ds_layout_console layout, an AutoRelativeLayout root holding a single RecyclerView.
 * Both inflate overloads delegate to bind, which requires that RecyclerView to be present and
 * otherwise throws with its resource name. Before doing their own work, the static methods ask
 * PatchProxy whether the call is redirected and, if so, return its result.
 */
package com.ralbetec.jalnoren.ds.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ds.core.R;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

/**
 * 描述 ds_layout_console.xml 对应ViewBinding实体类
 */
public final class DsLayoutConsoleBinding implements ViewBinding {
    /**
     * Redirect handle shared by all static methods and passed to PatchProxy on every call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private final AutoRelativeLayout rootView;

    public final RecyclerView rvContent;

    private DsLayoutConsoleBinding(AutoRelativeLayout rootView, RecyclerView rvContent) {
        this.rootView = rootView;
        this.rvContent = rvContent;
    }

    @Override
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached with no parent, so the root lacks parent layout params.
     */
    public static DsLayoutConsoleBinding inflate(LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
                "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, DsLayoutConsoleBinding.class);
        if (result.isSupported) {
            return (DsLayoutConsoleBinding) result.result;
        }
        return inflate(inflater, null, false);
    }

    /**
     * LayoutInflater never attaches here; attaching happens through addView only when
     * attachToParent is true, and parent must then be non-null.
     */
    public static DsLayoutConsoleBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                 boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
                new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                "inflate(LayoutInflater,ViewGroup,boolean)",
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DsLayoutConsoleBinding.class);
        if (result.isSupported) {
            return (DsLayoutConsoleBinding) result.result;
        }
        View root = inflater.inflate(R.layout.ds_layout_console, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DsLayoutConsoleBinding bind(View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
                "bind(View)", new Class[]{View.class}, DsLayoutConsoleBinding.class);
        if (result.isSupported) {
            return (DsLayoutConsoleBinding) result.result;
        }
        // There is a single required view, so a missing rvContent throws straight away naming that
        // ID.
        int id = R.id.rvContent;
        RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
        if (rvContent == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be an AutoRelativeLayout, or the cast throws ClassCastException.
        return new DsLayoutConsoleBinding((AutoRelativeLayout) rootView, rvContent);
    }
}
