/*
 * Binds the dialog_ad_recommend layout, giving typed access to a close ImageView, an
 * AutoRoundImageView, a second ImageView and an inner AutoRelativeLayout, alongside the root.
 * inflate produces the view tree and bind resolves four ids in order, raising NullPointerException
 * with the name of the first absent one. All static methods defer to PatchProxy.proxy first
 * whenever it reports isSupported.
 */
package com.jalnoren.plugin.babybusad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.babybusad.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.autolayout.widget.AutoRoundImageView;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class DialogAdRecommendBinding implements ViewBinding {
    /**
     * Read by inflate and bind when calling PatchProxy.proxy; this class never sets it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final AutoRelativeLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final AutoRoundImageView ivImg;

    @NonNull
    public final ImageView ivImg2;

    /**
     * Unlike rootView, this is a separate child found by R.id.root, not the root cast.
     */
    @NonNull
    public final AutoRelativeLayout rootLayout;

    private DialogAdRecommendBinding(@NonNull AutoRelativeLayout rootView, @NonNull ImageView ivClose,
                                     @NonNull AutoRoundImageView ivImg, @NonNull ImageView ivImg2,
                                     @NonNull AutoRelativeLayout rootLayout) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivImg = ivImg;
        this.ivImg2 = ivImg2;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAdRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class}, DialogAdRecommendBinding.class);
        if (result.isSupported) {
            return (com.jalnoren.plugin.babybusad.databinding.DialogAdRecommendBinding) result.result;
        }
        // Shortcut for inflating without a parent or attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAdRecommendBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte) (attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DialogAdRecommendBinding.class);
        if (result.isSupported) {
            return (com.jalnoren.plugin.babybusad.databinding.DialogAdRecommendBinding) result.result;
        }
        // attachToParent is honoured through addView below rather than by inflate; a null parent
        // with true here makes addView throw.
        View root = inflater.inflate(R.layout.dialog_ad_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAdRecommendBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class}, DialogAdRecommendBinding.class);
        if (result.isSupported) {
            return (com.jalnoren.plugin.babybusad.databinding.DialogAdRecommendBinding) result.result;
        }
        int id;
        missingId:
        {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) { break missingId; }

            id = R.id.iv_img;
            // The found view is cast to AutoRoundImageView on assignment, so a different view
            // class under iv_img throws ClassCastException.
            AutoRoundImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) { break missingId; }

            id = R.id.iv_img2;
            ImageView ivImg2 = ViewBindings.findChildViewById(rootView, id);
            if (ivImg2 == null) { break missingId; }

            // Looked up like the other children, so the view with id root must lie under rootView;
            // the root layout itself is not matched by this search.
            id = R.id.root;
            AutoRelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) { break missingId; }

            // rootView is still cast to AutoRelativeLayout here, so its own type must match as
            // well.
            return new DialogAdRecommendBinding((AutoRelativeLayout) rootView, ivClose, ivImg, ivImg2,
                    rootLayout);
        }
        // Example: a layout with every child but root stops at the fourth lookup and reports the
        // resource name of R.id.root.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
