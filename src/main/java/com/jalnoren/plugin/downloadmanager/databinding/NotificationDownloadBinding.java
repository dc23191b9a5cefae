/*
 * Holds typed references to the icon, percent, progress and title views of the
 * notification_download layout, under a LinearLayout root. Both inflate methods inflate the layout
 * and pass its root to bind, which looks up each child by id and throws if any is absent. Each
 * static method first lets PatchProxy supply the result through changeQuickRedirect.
 */
package com.jalnoren.plugin.downloadmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.downloadmanager.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class NotificationDownloadBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Returned by getRoot; bind casts the root it receives, so the layout's root must be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView percent;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView title;

    private NotificationDownloadBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
                                        @NonNull TextView percent, @NonNull ProgressBar progress,
                                        @NonNull TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.percent = percent;
        this.progress = progress;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout parameters are not resolved against any
     * container.
     */
    @NonNull
    public static NotificationDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, NotificationDownloadBinding.class);
        if (proxyResult.isSupported) {
            return (NotificationDownloadBinding) proxyResult.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationDownloadBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, NotificationDownloadBinding.class);
        if (proxyResult.isSupported) {
            return (NotificationDownloadBinding) proxyResult.result;
        }
        // attachToParent is passed as false here and the view is added by hand afterward, so
        // parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.notification_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationDownloadBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, NotificationDownloadBinding.class);
        if (proxyResult.isSupported) {
            return (NotificationDownloadBinding) proxyResult.result;
        }
        // id is set before each lookup so that, when control leaves the block early, it still
        // names the view that was missing.
        int id;
        // The labeled block lets any failed lookup jump past the constructor straight to the error
        // path.
        missingId:
        {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.percent;
            TextView percent = ViewBindings.findChildViewById(rootView, id);
            if (percent == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new NotificationDownloadBinding((LinearLayout) rootView, icon, percent, progress,
                    title);
        }
        // getResourceName gives the package-qualified name of the id, so the exception message
        // names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
