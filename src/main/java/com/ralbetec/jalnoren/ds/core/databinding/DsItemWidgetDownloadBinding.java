/*
 * Binds the views of the ds_item_widget_download layout: a RelativeLayout root holding a
 * ProgressBar and two TextViews. Both inflate overloads end in bind, which looks up each required
 * child by ID and wraps them all in one immutable holder, throwing if any child is absent. Every
 * static entry point first asks PatchProxy whether the call is redirected. When it is, the method
 * returns the redirected result and skips its own body.
 */
package com.ralbetec.jalnoren.ds.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ds.core.R;

/**
 * 描述 ds_item_widget_download.xml 对应ViewBinding实体类
 */
public final class DsItemWidgetDownloadBinding implements ViewBinding {
    /**
     * Redirect handle that every static method here passes to PatchProxy. It is static, so all
     * calls share it, and it is read on each entry.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Root of the inflated tree. It stays private and is exposed only through getRoot.
     */
    private final RelativeLayout rootView;

    public final ProgressBar progressBar;

    public final TextView tvName;

    public final TextView tvProgress;

    private DsItemWidgetDownloadBinding(RelativeLayout rootView, ProgressBar progressBar,
                                        TextView tvName, TextView tvProgress) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.tvName = tvName;
        this.tvProgress = tvProgress;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the root is inflated without parent layout
     * params.
     */
    public static DsItemWidgetDownloadBinding inflate(LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
                "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, DsItemWidgetDownloadBinding.class);
        if (result.isSupported) {
            return (DsItemWidgetDownloadBinding) result.result;
        }
        return inflate(inflater, null, false);
    }

    /**
     * LayoutInflater is always told not to attach, and the root is added by hand instead. The
     * parent still supplies layout params, while attaching stays under attachToParent. parent must
     * be non-null when attachToParent is true.
     */
    public static DsItemWidgetDownloadBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                      boolean attachToParent) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, so it fits PatchProxy's
        // Object argument array.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
                new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                "inflate(LayoutInflater,ViewGroup,boolean)",
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DsItemWidgetDownloadBinding.class);
        if (result.isSupported) {
            return (DsItemWidgetDownloadBinding) result.result;
        }
        View root = inflater.inflate(R.layout.ds_item_widget_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DsItemWidgetDownloadBinding bind(View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
                "bind(View)", new Class[]{View.class}, DsItemWidgetDownloadBinding.class);
        if (result.isSupported) {
            return (DsItemWidgetDownloadBinding) result.result;
        }
        // id always holds the ID last looked up, so after a break it names the first missing view.
        // For example, if progressBar exists but tvName does not, id ends as R.id.tvName.
        int id;
        missingId:
        {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvProgress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            // Casting the root to RelativeLayout throws ClassCastException if the passed view is
            // of another type.
            return new DsItemWidgetDownloadBinding((RelativeLayout) rootView, progressBar, tvName,
                tvProgress);
        }
        // getResourceName yields the full package:type/entry name, which makes the error message
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
