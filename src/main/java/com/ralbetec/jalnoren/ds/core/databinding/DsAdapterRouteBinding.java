/*
 * Binds the ds_adapter_route layout, a RelativeLayout root with a RecyclerView and a name
 * TextView, to typed fields. inflate produces the view tree and passes its root to bind. bind
 * looks both children up by ID and either returns a complete binding or throws, naming the missing
 * one.
 */
package com.ralbetec.jalnoren.ds.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ds.core.R;

public final class DsAdapterRouteBinding implements ViewBinding {
    /**
     * Static hook that PatchProxy.proxy reads in inflate and in bind; a supported result
     * short-circuits the method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final TextView tvName;

    /**
     * Reached only from bind, after both children are found.
     */
    private DsAdapterRouteBinding(
            @NonNull RelativeLayout rootView,
            @NonNull RecyclerView rvContent,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.rvContent = rvContent;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DsAdapterRouteBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
                "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, DsAdapterRouteBinding.class);
        if (patch.isSupported) {
            return (DsAdapterRouteBinding) patch.result;
        }
        // Same as calling the full overload with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DsAdapterRouteBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The boolean argument is carried as a Byte of 1 or 0.
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{inflater, parent,
                new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                "inflate(LayoutInflater,ViewGroup,boolean)",
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DsAdapterRouteBinding.class);
        if (patch.isSupported) {
            return (DsAdapterRouteBinding) patch.result;
        }
        // The root is inflated unattached so the returned view is the layout's own root, which
        // bind expects.
        View root = inflater.inflate(R.layout.ds_adapter_route, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DsAdapterRouteBinding bind(@NonNull View rootView) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
                "bind(View)", new Class[]{View.class}, DsAdapterRouteBinding.class);
        if (patch.isSupported) {
            return (DsAdapterRouteBinding) patch.result;
        }
        int id;
        // id always holds the ID being searched for, so after a break it is the failing one. A
        // layout lacking rvContent throws naming rvContent before tvName is checked.
        missingId: {
            id = R.id.rvContent;
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Casts the root to RelativeLayout, so binding any other view type throws
            // ClassCastException.
            return new DsAdapterRouteBinding((RelativeLayout) rootView, rvContent, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
