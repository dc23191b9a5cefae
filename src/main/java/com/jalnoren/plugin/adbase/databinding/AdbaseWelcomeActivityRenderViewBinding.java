/*
 * Wraps the R.layout.adbase_welcome_activity_render_view layout, exposing its root and two child
 * views as typed fields. The inflate overloads create the tree, optionally attach it to a parent,
 * and pass it to bind. bind finds adIv and then adTipIv by id, and throws NullPointerException
 * naming the first one missing. Each static method first asks PatchProxy and returns its result
 * when supported.
 */
package com.jalnoren.plugin.adbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.adbase.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

/**
 * 欢迎页渲染视图 ViewBinding 类
 */
public final class AdbaseWelcomeActivityRenderViewBinding implements ViewBinding {
    /**
     * Redirect slot read by the three PatchProxy.proxy calls; while it is null, each method runs
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final AutoRelativeLayout rootView;
    @NonNull
    public final ImageView adIv;
    /**
     * The cast in bind requires this view to be an AppCompatImageView instance, not just any
     * ImageView.
     */
    @NonNull
    public final AppCompatImageView adTipIv;
    /**
     * Reached only from bind after both lookups succeed.
     */
    private AdbaseWelcomeActivityRenderViewBinding(@NonNull AutoRelativeLayout rootView,
                                                    @NonNull ImageView adIv,  @NonNull AppCompatImageView adTipIv) {
        this.rootView = rootView;
        this.adIv = adIv;
        this.adTipIv = adTipIv;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdbaseWelcomeActivityRenderViewBinding inflate(@NonNull LayoutInflater inflater) {
            PatchProxyResult result = PatchProxy.proxy(
                    new Object[]{inflater}, null, changeQuickRedirect, true,
                    "inflate(LayoutInflater)",
                    new Class[]{LayoutInflater.class},
                    AdbaseWelcomeActivityRenderViewBinding.class
            );
            if (result.isSupported) {
                return (AdbaseWelcomeActivityRenderViewBinding) result.result;
            }
        // Inflates detached by passing no parent and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdbaseWelcomeActivityRenderViewBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent,
                                                                   boolean attachToParent) {
            // The boolean is boxed as a Byte of 1 or 0 so it fits in the Object[] passed with the
            // signature string.
            PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                "inflate(LayoutInflater,ViewGroup,boolean)",
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                AdbaseWelcomeActivityRenderViewBinding.class
            );
            if(result.isSupported) {
                return (AdbaseWelcomeActivityRenderViewBinding) result.result;
            }
        // attachToRoot is false, so bind gets the layout root; a true attachToParent with a null
        // parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.adbase_welcome_activity_render_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdbaseWelcomeActivityRenderViewBinding bind(@NonNull View rootView) {
            PatchProxyResult result = PatchProxy.proxy(
                new Object[]{rootView}, null, changeQuickRedirect, true,
                "bind(View)",
                new Class[]{View.class},
                AdbaseWelcomeActivityRenderViewBinding.class
            );
            if (result.isSupported) {
                return (AdbaseWelcomeActivityRenderViewBinding) result.result;
            }
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // If adIv is missing, the error names it even when adTipIv is also missing, since the
            // checks stop at the first null.
            id = R.id.adIv;
            ImageView adIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (adIv == null) {
                break missingId;
            }

            id = R.id.adTipIv;
            AppCompatImageView adTipIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (adTipIv == null) {
                break missingId;
            }

            // Casting rootView throws ClassCastException unless the top view is an
            // AutoRelativeLayout.
            return new AdbaseWelcomeActivityRenderViewBinding((AutoRelativeLayout) rootView, adIv, adTipIv);
        }
        // getResourceName gives the package-qualified name, such as package:id/adTipIv, for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
