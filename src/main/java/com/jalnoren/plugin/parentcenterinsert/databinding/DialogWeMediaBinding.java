/*
 * Binds the dialog_we_media layout into typed fields: an AutoRelativeLayout root with a close
 * ImageView, an image ImageView and a bottom View. inflate() goes through inflateAndAttach() with
 * no parent, which inflates the layout and hands the root to bind(). Each static entry first lets
 * PatchProxy answer in place of its body. bind() requires all three children and throws on the
 * first one that is absent, naming its resource.
 */
package com.jalnoren.plugin.parentcenterinsert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.parentcenterinsert.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

/**
 * Accesses the views in layout/dialog_we_media.
 */

public final class DialogWeMediaBinding implements ViewBinding {

    /**
     * Handed to PatchProxy.proxy by each static entry point.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final com.superdo.magina.autolayout.widget.AutoRelativeLayout root;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView image;

    @NonNull
    public final View bottomView;

    private DialogWeMediaBinding(@NonNull com.superdo.magina.autolayout.widget.AutoRelativeLayout root, @NonNull ImageView closeButton, @NonNull ImageView image, @NonNull View bottomView
    ) {
        this.root = root;
        this.closeButton = closeButton;
        this.image = image;
        this.bottomView = bottomView;
    }

    @Override
    @NonNull
    public com.superdo.magina.autolayout.widget.AutoRelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogWeMediaBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class}, DialogWeMediaBinding.class);
        // When the proxy reports the call as supported, its result is returned and inflation is
        // skipped.
        if (patchProxyResult.isSupported) {
            return (DialogWeMediaBinding) patchProxyResult.result;
        }
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static DialogWeMediaBinding inflateAndAttach(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToRoot) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DialogWeMediaBinding.class);
        if (patchProxyResult.isSupported) {
            return (DialogWeMediaBinding) patchProxyResult.result;
        }
        // The parent, if any, only shapes layout parameters here; attaching is done by addView
        // below, so attachToRoot true requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_we_media, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWeMediaBinding bind(@NonNull View rootView) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class}, DialogWeMediaBinding.class);
        if (patchProxyResult.isSupported) {
            return (DialogWeMediaBinding) patchProxyResult.result;
        }
        int id;
        // Children are checked in the order close button, image, bottom view, and a break leaves
        // id at the failing one; for example, with iv_close found but iv_img absent, the exception
        // names iv_img.
        missingId:
        {
            id = R.id.iv_close;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.iv_img;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.view_bottom;
            View bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            // The cast assumes that the layout's root is an AutoRelativeLayout.
            return new DialogWeMediaBinding((com.superdo.magina.autolayout.widget.AutoRelativeLayout) rootView, closeButton,
                    image, bottomView
            );
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
