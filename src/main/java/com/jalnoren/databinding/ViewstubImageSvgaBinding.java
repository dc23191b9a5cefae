/*
 * Wraps the viewstub_image_svga layout, whose root view is an SVGAImageView, in a ViewBinding so
 * callers get a typed root view without casting. Both inflate overloads end in bind, which does
 * the null check and the cast. Each static entry point first hands its arguments to
 * PatchProxy.proxy and returns the redirected result when the dispatch reports isSupported.
 */
package com.jalnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.jalnoren.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * ViewBinding
 */
public final class ViewstubImageSvgaBinding implements ViewBinding {
    /**
     * Passed to every PatchProxy.proxy call in this class to decide whether a call is redirected.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private final SVGAImageView rootView;

    private ViewstubImageSvgaBinding(SVGAImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    public SVGAImageView getRoot() {
        return rootView;
    }

    public static ViewstubImageSvgaBinding inflate(LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "do(LayoutInflater)",  new Class[]{LayoutInflater.class}, ViewstubImageSvgaBinding.class);
        if (proxy.isSupported) {
            return (ViewstubImageSvgaBinding) proxy.result;
        }
        // A null parent with attach set to false inflates the root without any parent layout
        // params.
        return inflate(inflater, null, false);
    }

    public static ViewstubImageSvgaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent?(byte)1:(byte)0)}, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)",  new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class}, ViewstubImageSvgaBinding.class);
        if (proxy.isSupported) {
            return (ViewstubImageSvgaBinding) proxy.result;
        }
        // Inflating with attachToRoot false and then calling addView keeps the inflated view as
        // the value handed to bind, since inflate with attachToRoot true would return the parent
        // instead. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.viewstub_image_svga, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewstubImageSvgaBinding bind(View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "do(View)",  new Class[]{View.class}, ViewstubImageSvgaBinding.class);
        if (proxy.isSupported) {
            return (ViewstubImageSvgaBinding) proxy.result;
        }

        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException for any view that is not an SVGAImageView, so only
        // this layout's root can be bound.
        return new ViewstubImageSvgaBinding((SVGAImageView) rootView);
    }
}
