/*
 * Wraps the ds_adapter_widget_json layout: a LinearLayout root containing a JSONRecyclerView, an
 * item-name TextView and an interval view. inflate creates the view tree, attaching it only if
 * asked, and then calls bind. bind fetches the three children by ID in a fixed order and throws on
 * the first one absent, so a constructed binding never has a null field.
 */
package com.ralbetec.jalnoren.ds.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ds.core.R;
import com.ralbetec.jalnoren.ds.utils.jsonrecyclerview.view.JSONRecyclerView;

public final class DsAdapterWidgetJsonBinding implements ViewBinding {
    /**
     * Static hook that PatchProxy.proxy reads before each static method runs. When it reports
     * support, the method returns that result untouched.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final JSONRecyclerView rvItemJson;

    @NonNull
    public final TextView tvItemName;

    @NonNull
    public final View viewInterval;

    /**
     * Private constructor; bind calls it only after all three lookups succeed.
     */
    private DsAdapterWidgetJsonBinding(
            @NonNull LinearLayout rootView,
            @NonNull JSONRecyclerView rvItemJson,
            @NonNull TextView tvItemName,
            @NonNull View viewInterval) {
        this.rootView = rootView;
        this.rvItemJson = rvItemJson;
        this.tvItemName = tvItemName;
        this.viewInterval = viewInterval;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DsAdapterWidgetJsonBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
                "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, DsAdapterWidgetJsonBinding.class);
        if (patch.isSupported) {
            return (DsAdapterWidgetJsonBinding) patch.result;
        }
        // No parent is available, so the root is neither given parent layout params nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DsAdapterWidgetJsonBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The flag is boxed as a Byte of 1 or 0 inside the Object array.
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{inflater, parent,
                new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                "inflate(LayoutInflater,ViewGroup,boolean)",
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DsAdapterWidgetJsonBinding.class);
        if (patch.isSupported) {
            return (DsAdapterWidgetJsonBinding) patch.result;
        }
        // attachToRoot false keeps the returned view as the layout root, which bind needs; the
        // parent, if any, only supplies layout params.
        View root = inflater.inflate(R.layout.ds_adapter_widget_json, parent, false);
        // A true flag with a null parent throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DsAdapterWidgetJsonBinding bind(@NonNull View rootView) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
                "bind(View)", new Class[]{View.class}, DsAdapterWidgetJsonBinding.class);
        if (patch.isSupported) {
            return (DsAdapterWidgetJsonBinding) patch.result;
        }
        int id;
        // Lookups run in the order rvItemJson, tvItemName, viewInterval, and id is updated before
        // each search. If rvItemJson and tvItemName are found but viewInterval is not, the
        // exception names viewInterval.
        missingId: {
            id = R.id.rvItemJson;
            JSONRecyclerView rvItemJson = ViewBindings.findChildViewById(rootView, id);
            if (rvItemJson == null) {
                break missingId;
            }

            id = R.id.tvItemName;
            TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
            if (tvItemName == null) {
                break missingId;
            }

            id = R.id.viewInterval;
            View viewInterval = ViewBindings.findChildViewById(rootView, id);
            if (viewInterval == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws.
            return new DsAdapterWidgetJsonBinding((LinearLayout) rootView, rvItemJson, tvItemName,
                    viewInterval);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
