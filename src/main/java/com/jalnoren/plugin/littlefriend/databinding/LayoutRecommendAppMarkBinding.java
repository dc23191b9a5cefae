/*
 * Binds the recommend-app mark layout, exposing its root and the one child view with id mark_ly.
 * inflate and inflateInto inflate R.layout.layout_recommend_app_mark and pass the root to bind,
 * which looks up the child and builds the instance. Each static method first asks the Robust
 * PatchProxy whether a patch handles the call.
 */
package com.jalnoren.plugin.littlefriend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.littlefriend.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class LayoutRecommendAppMarkBinding implements ViewBinding {
    /**
     * Passed to the PatchProxy checks; an unsupported result lets each static method run its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final AutoRelativeLayout rootLayout;

    @NonNull
    public final AutoRelativeLayout markLayout;

    private LayoutRecommendAppMarkBinding(@NonNull AutoRelativeLayout rootLayout,
                                          @NonNull AutoRelativeLayout markLayout) {
        this.rootLayout = rootLayout;
        this.markLayout = markLayout;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutRecommendAppMarkBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class}, LayoutRecommendAppMarkBinding.class);
        if (patchProxyResult.isSupported) {
            return (LayoutRecommendAppMarkBinding) patchProxyResult.result;
        }
        return inflateInto(inflater, null, false);

    }

    @SuppressWarnings("ConstantConditions")
    @NonNull
    public static LayoutRecommendAppMarkBinding inflateInto(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte, 1 or 0, for the proxy's Object argument array; when
        // attachToParent is true, parent must not be null for addView below.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutRecommendAppMarkBinding.class);
        if (patchProxyResult.isSupported) {
            return (LayoutRecommendAppMarkBinding) patchProxyResult.result;
        }
        // Passing parent with attach false gives the root layout params suited to the parent,
        // while the returned view stays the layout root.
        View root = inflater.inflate(R.layout.layout_recommend_app_mark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRecommendAppMarkBinding bind(@NonNull View rootView) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class}, LayoutRecommendAppMarkBinding.class);
        if (patchProxyResult.isSupported) {
            return (LayoutRecommendAppMarkBinding) patchProxyResult.result;
        }
        // Only one view is required, so a single check replaces the labelled-block pattern; the
        // lookup ignores rootView itself and returns null for a root that is not a ViewGroup.
        int id = R.id.mark_ly;
        AutoRelativeLayout markLayout = ViewBindings.findChildViewById(rootView, id);
        if (markLayout == null) {
            // Produces the package:type/entry name of mark_ly for the message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Casting assumes the layout's root is an AutoRelativeLayout; another root type throws
        // ClassCastException.
        return new LayoutRecommendAppMarkBinding((AutoRelativeLayout) rootView, markLayout);
    }
}
