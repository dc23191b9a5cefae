/*
 * Wraps a ds_adapter_network_content view tree in typed fields: a LinearLayout root holding two
 * RedTextViews and an interval view. Both inflate overloads end in bind. bind resolves every child
 * by ID and throws if one is absent, so a returned binding always holds all three children.
 */
package com.ralbetec.jalnoren.ds.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ds.core.R;
import com.ralbetec.jalnoren.ds.ui.widget.RedTextView;

public final class DsAdapterNetworkContentBinding implements ViewBinding {
    /**
     * Static hook that every PatchProxy.proxy call in this class consults. When PatchProxy reports
     * the call supported, its result is returned and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RedTextView tvContent;

    @NonNull
    public final RedTextView tvName;

    @NonNull
    public final View viewInterval;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded.
     */
    private DsAdapterNetworkContentBinding(
            @NonNull LinearLayout rootView,
            @NonNull RedTextView tvContent,
            @NonNull RedTextView tvName,
            @NonNull View viewInterval) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.viewInterval = viewInterval;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DsAdapterNetworkContentBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
                "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, DsAdapterNetworkContentBinding.class);
        if (patch.isSupported) {
            return (DsAdapterNetworkContentBinding) patch.result;
        }
        // A null parent and a false flag mean the root gets no parent layout params and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DsAdapterNetworkContentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The flag is boxed as a Byte, 1 for true and 0 for false, while the signature array names
        // boolean.class.
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{inflater, parent,
                new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                "inflate(LayoutInflater,ViewGroup,boolean)",
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DsAdapterNetworkContentBinding.class);
        if (patch.isSupported) {
            return (DsAdapterNetworkContentBinding) patch.result;
        }
        // With attachToRoot false, inflate returns the layout root itself rather than the parent,
        // which is what bind needs; a non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.ds_adapter_network_content, parent, false);
        // A true flag needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DsAdapterNetworkContentBinding bind(@NonNull View rootView) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
                "bind(View)", new Class[]{View.class}, DsAdapterNetworkContentBinding.class);
        if (patch.isSupported) {
            return (DsAdapterNetworkContentBinding) patch.result;
        }
        int id;
        // Each lookup sets id before searching, so a break leaves id naming the first missing
        // view. If tvContent is found but tvName is not, the exception names tvName and
        // viewInterval is never searched.
        missingId: {
            id = R.id.tvContent;
            RedTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvName;
            RedTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.viewInterval;
            View viewInterval = ViewBindings.findChildViewById(rootView, id);
            if (viewInterval == null) {
                break missingId;
            }

            // The cast requires the given root to be a LinearLayout.
            return new DsAdapterNetworkContentBinding((LinearLayout) rootView, tvContent, tvName,
                    viewInterval);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
