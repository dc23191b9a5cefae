/*
 * View binding for the videoview_layout_image layout. Its AutoRelativeLayout root holds an
 * AutoTextView with id hintTv and an ImageView with id iv, exposed as hintText and imageView. The
 * inflate overloads inflate the layout, optionally add it to a parent and pass the root to bind.
 * bind looks up both children and throws NullPointerException naming the first missing id. Every
 * static method first gives PatchProxy the chance to return a result instead.
 */
package com.jalnoren.plugin.videoview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.videoview.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

/**
 * <p>
 * 文件描述：图片Layout
 */
public final class VideoviewLayoutImageBinding implements ViewBinding {


    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final AutoRelativeLayout rootView;

    @NonNull
    public final AutoTextView hintText;

    /**
     * Final and assigned only in the private constructor, so each binding keeps the ImageView
     * found during bind.
     */
    @NonNull
    public final ImageView imageView;

    private VideoviewLayoutImageBinding(@NonNull AutoRelativeLayout rootView,
                                        @NonNull AutoTextView hintText, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.hintText = hintText;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoviewLayoutImageBinding inflate(@NonNull LayoutInflater inflater) {

        // Robust hot-fix redirect
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class}, VideoviewLayoutImageBinding.class);
        if (patchProxyResult.isSupported) {
            return (VideoviewLayoutImageBinding) patchProxyResult.result;
        }

        // Equivalent to inflate(inflater, null, false): the view is created without a parent and
        // left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoviewLayoutImageBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {

        // Robust hot-fix redirect
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, VideoviewLayoutImageBinding.class);
        if (patchProxyResult.isSupported) {
            return (VideoviewLayoutImageBinding) patchProxyResult.result;
        }

        // Inflates detached so that bind always receives the layout's own root; attaching, if
        // asked for, happens just below.
        View root = inflater.inflate(R.layout.videoview_layout_image, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoviewLayoutImageBinding bind(@NonNull View rootView) {

        // Robust hot-fix redirect
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class}, VideoviewLayoutImageBinding.class);
        if (patchProxyResult.isSupported) {
            return (VideoviewLayoutImageBinding) patchProxyResult.result;
        }

        // Look up each required child; on a miss, report the id that was not found.
        int id;
        // Lookups run in order hintTv then iv, and id keeps the one being tried. If hintTv is
        // found but iv is not, the break leaves id as iv and the message names it.
        missingId:
        {
            id = R.id.hintTv;
            AutoTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.iv;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; the cast throws ClassCastException if the
            // root is not an AutoRelativeLayout.
            return new VideoviewLayoutImageBinding((AutoRelativeLayout) rootView, hintText, imageView);
        }
        // getResourceName turns the failing id into its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
