/*
 * Binds the ds_adapter_unknown layout, a RelativeLayout holding one TextView named tvName. inflate
 * builds the tree and hands its root to bind. bind returns a binding only if that TextView is
 * found, and otherwise throws with the ID's resource name.
 */
package com.ralbetec.jalnoren.ds.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ds.core.R;

public final class DsAdapterUnknownBinding implements ViewBinding {
    /**
     * Consulted by PatchProxy.proxy at the start of each static method; a result reported as
     * supported is returned directly.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvName;

    /**
     * Only bind constructs instances, once tvName has been found.
     */
    private DsAdapterUnknownBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DsAdapterUnknownBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
                "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, DsAdapterUnknownBinding.class);
        if (patch.isSupported) {
            return (DsAdapterUnknownBinding) patch.result;
        }
        // Uses a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DsAdapterUnknownBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The attach flag goes into the argument array as a Byte, 1 for true and 0 for false.
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{inflater, parent,
                new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                "inflate(LayoutInflater,ViewGroup,boolean)",
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DsAdapterUnknownBinding.class);
        if (patch.isSupported) {
            return (DsAdapterUnknownBinding) patch.result;
        }
        // Inflated unattached so the returned view is the RelativeLayout root that bind requires.
        View root = inflater.inflate(R.layout.ds_adapter_unknown, parent, false);
        // Calling with true and a null parent throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DsAdapterUnknownBinding bind(@NonNull View rootView) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
                "bind(View)", new Class[]{View.class}, DsAdapterUnknownBinding.class);
        if (patch.isSupported) {
            return (DsAdapterUnknownBinding) patch.result;
        }
        int id;
        // There is only one lookup, so a break always means tvName was not found beneath the root.
        missingId: {
            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new DsAdapterUnknownBinding((RelativeLayout) rootView, tvName);
        }
        // The message carries the resource name of id rather than its numeric value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
