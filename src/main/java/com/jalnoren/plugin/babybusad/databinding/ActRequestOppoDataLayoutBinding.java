/*
 * Binds a layout whose root is an AutoRelativeLayout holding a ProgressBar and a RelativeLayout,
 * and keeps typed references to them. Both inflate overloads end in bind, which looks up each
 * required child by id in a fixed order and throws on the first one absent. Every public static
 * method first offers its call to PatchProxy.proxy and returns that result instead when it reports
 * isSupported.
 */
package com.jalnoren.plugin.babybusad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.babybusad.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class ActRequestOppoDataLayoutBinding implements ViewBinding {
    /**
     * Static and shared by all three static methods, which pass it to PatchProxy.proxy; nothing in
     * this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final AutoRelativeLayout rootView;

    @NonNull
    public final ProgressBar pbRequestOppoDataLoading;

    @NonNull
    public final RelativeLayout rlMark;

    /**
     * Same object as rootView, exposed publicly; bind fills both from the one cast.
     */
    @NonNull
    public final AutoRelativeLayout rootLayout;

    private ActRequestOppoDataLayoutBinding(@NonNull AutoRelativeLayout rootView,
                                            @NonNull ProgressBar pbRequestOppoDataLoading,
                                            @NonNull RelativeLayout rlMark,
                                            @NonNull AutoRelativeLayout rootLayout) {
        this.rootView = rootView;
        this.pbRequestOppoDataLoading = pbRequestOppoDataLoading;
        this.rlMark = rlMark;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActRequestOppoDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // The argument goes into an Object array with the signature string "do(LayoutInflater)"; a
        // supported result skips the null-parent call below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class}, ActRequestOppoDataLayoutBinding.class);
        if (result.isSupported) {
            return (com.jalnoren.plugin.babybusad.databinding.ActRequestOppoDataLayoutBinding) result.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActRequestOppoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, before it is handed to the
        // proxy.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte) (attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActRequestOppoDataLayoutBinding.class);
        if (result.isSupported) {
            return (com.jalnoren.plugin.babybusad.databinding.ActRequestOppoDataLayoutBinding) result.result;
        }
        // Inflating with attach false lets a non-null parent supply layout parameters while the
        // attach happens separately below; parent must be non-null when attachToParent is true, or
        // addView throws.
        View root = inflater.inflate(R.layout.act_request_oppo_data_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActRequestOppoDataLayoutBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class}, ActRequestOppoDataLayoutBinding.class);
        if (result.isSupported) {
            return (com.jalnoren.plugin.babybusad.databinding.ActRequestOppoDataLayoutBinding) result.result;
        }
        // id always holds the last id tried, so after a break it names the view that was not
        // found.
        int id;
        missingId:
        {
            id = R.id.pb_request_oppo_data_loading;
            ProgressBar pbRequestOppoDataLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbRequestOppoDataLoading == null) { break missingId; }

            id = R.id.rl_mark;
            RelativeLayout rlMark = ViewBindings.findChildViewById(rootView, id);
            if (rlMark == null) { break missingId; }

            // The root itself is reused rather than looked up, so a root that is not an
            // AutoRelativeLayout fails here with ClassCastException.
            AutoRelativeLayout rootLayout = (AutoRelativeLayout) rootView;

            return new ActRequestOppoDataLayoutBinding((AutoRelativeLayout) rootView, pbRequestOppoDataLoading,
                    rlMark, rootLayout);
        }
        // For example, a missing rl_mark leaves id at R.id.rl_mark, and the message ends with that
        // id's full resource name from getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
