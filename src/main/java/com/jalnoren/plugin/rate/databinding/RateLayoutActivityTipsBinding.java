/*
 * Binds the tips layout to typed fields for its close image, button row, button text and top view.
 * inflate builds the tree, optionally attaches it, and hands the root to bind. bind checks each
 * child in a fixed order and fails on the first one missing. Each static method first defers to
 * PatchProxy through changeQuickRedirect, and returns the proxy's result whenever it reports the
 * call supported.
 */
package com.jalnoren.plugin.rate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.rate.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.autolayout.widget.AutoStrokeTextView;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class RateLayoutActivityTipsBinding implements ViewBinding {

    /**
     * Null by Java default. All three static methods pass it to PatchProxy.proxy to decide whether
     * a supplied result replaces their body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final AutoRelativeLayout rootLayout;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final AutoLinearLayout buttonLayout;

    @NonNull
    public final AutoRelativeLayout rootContainer;

    @NonNull
    public final AutoStrokeTextView actionText;

    @NonNull
    public final View topView;

    /**
     * Only bind constructs instances, passing the root twice: as rootLayout and as rootContainer.
     */
    private RateLayoutActivityTipsBinding(
            @NonNull AutoRelativeLayout rootLayout,
            @NonNull ImageView closeImage,
            @NonNull AutoLinearLayout buttonLayout,
            @NonNull AutoRelativeLayout rootContainer,
            @NonNull AutoStrokeTextView actionText,
            @NonNull View topView
    ) {
        this.rootLayout = rootLayout;
        this.closeImage = closeImage;
        this.buttonLayout = buttonLayout;
        this.rootContainer = rootContainer;
        this.actionText = actionText;
        this.topView = topView;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RateLayoutActivityTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root's layout params have no
        // parent to resolve against.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class}, RateLayoutActivityTipsBinding.class);
        if (!proxyResult.isSupported) {
            return inflate(inflater, null, false);
        }
        return (RateLayoutActivityTipsBinding) proxyResult.result;
    }

    @NonNull
    public static RateLayoutActivityTipsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, RateLayoutActivityTipsBinding.class);
        if (!proxyResult.isSupported) {
            // The view is inflated detached. Attaching is a separate addView call, which needs a
            // non-null parent when attachToParent is true.
            View root = inflater.inflate(R.layout.rate_layout_activity_tips, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
            return bind(root);
        }
        return (RateLayoutActivityTipsBinding) proxyResult.result;
    }

    @NonNull
    public static RateLayoutActivityTipsBinding bind(@NonNull View root) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{root}, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class}, RateLayoutActivityTipsBinding.class);
        if (!proxyResult.isSupported) {
            int id;
            // The first missing lookup breaks here with id naming that view. Later ids are never
            // tried.
            missingId:
            {
                id = R.id.ivClose;
                ImageView closeImage = ViewBindings.findChildViewById(root, id);
                if (closeImage == null) {
                    break missingId;
                }

                id = R.id.llBtn;
                AutoLinearLayout buttonLayout = ViewBindings.findChildViewById(root, id);
                if (buttonLayout == null) {
                    break missingId;
                }

                // This cast, not a lookup, supplies rootContainer. A root of any other type throws
                // ClassCastException.
                AutoRelativeLayout rootContainer = (AutoRelativeLayout) root;

                id = R.id.tvBtn;
                AutoStrokeTextView actionText = ViewBindings.findChildViewById(root, id);
                if (actionText == null) {
                    break missingId;
                }

                // viewTop is checked last, so if both tvBtn and viewTop are missing, the exception
                // names tvBtn.
                id = R.id.viewTop;
                View topView = ViewBindings.findChildViewById(root, id);
                if (topView == null) {
                    break missingId;
                }

                return new RateLayoutActivityTipsBinding(
                        (AutoRelativeLayout) root,
                        closeImage,
                        buttonLayout,
                        rootContainer,
                        actionText,
                        topView
                );
            }
            // getResourceName turns the int id into its package:id/name form, and the message
            // carries that name.
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return (RateLayoutActivityTipsBinding) proxyResult.result;
    }
}
