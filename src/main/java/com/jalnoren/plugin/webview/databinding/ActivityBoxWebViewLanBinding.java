/*
 * Binds the box webview layout, whose root is an AutoRelativeLayout, to typed fields. Both inflate
 * overloads end in bind, which looks up each required child by id and builds the binding through
 * the private constructor. A missing child raises an exception rather than leaving a null field.
 * Each static entry point first lets a Robust patch take over the call through
 * changeQuickRedirect.
 */
package com.jalnoren.plugin.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.webview.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class ActivityBoxWebViewLanBinding implements ViewBinding {
    /**
     * Shared by all three static entry points; a patch that reports isSupported makes the entry
     * point return the patch's binding instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final AutoRelativeLayout rootView;

    @NonNull
    public final FrameLayout boxFlWebview;

    @NonNull
    public final AutoRelativeLayout boxImgBack;

    @NonNull
    public final AutoLinearLayout boxLlLoading;

    @NonNull
    public final AutoLinearLayout boxRelError;

    @NonNull
    public final AutoRelativeLayout boxRlLoading;

    /**
     * Not a child lookup: bind fills it with the root view cast to AutoRelativeLayout.
     */
    @NonNull
    public final AutoRelativeLayout rootLayout;

    @NonNull
    public final SVGAImageView boxSvgaLoading;

    private ActivityBoxWebViewLanBinding(@NonNull AutoRelativeLayout rootView, @NonNull FrameLayout boxFlWebview, @NonNull AutoRelativeLayout boxImgBack, @NonNull AutoLinearLayout boxLlLoading, @NonNull AutoLinearLayout boxRelError, @NonNull AutoRelativeLayout boxRlLoading, @NonNull AutoRelativeLayout rootLayout, @NonNull SVGAImageView boxSvgaLoading) {
        this.rootView = rootView;
        this.boxFlWebview = boxFlWebview;
        this.boxImgBack = boxImgBack;
        this.boxLlLoading = boxLlLoading;
        this.boxRelError = boxRelError;
        this.boxRlLoading = boxRlLoading;
        this.rootLayout = rootLayout;
        this.boxSvgaLoading = boxSvgaLoading;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBoxWebViewLanBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "do(LayoutInflater)",new Class[]{LayoutInflater.class},ActivityBoxWebViewLanBinding.class);
        if(patchProxyResult.isSupported){
            return (ActivityBoxWebViewLanBinding) patchProxyResult.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBoxWebViewLanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte of 1 or 0 for the patch argument array.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)",new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},ActivityBoxWebViewLanBinding.class);
        if(patchProxyResult.isSupported){
            return (ActivityBoxWebViewLanBinding) patchProxyResult.result;
        }
        // Always inflates with attach false, so the returned View is the layout root itself and
        // bind can cast it; attaching is done by hand just below.
        View root = inflater.inflate(R.layout.activity_box_web_view_lan, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBoxWebViewLanBinding bind(@NonNull View rootView) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "do(View)",new Class[]{View.class},ActivityBoxWebViewLanBinding.class);
        if(patchProxyResult.isSupported){
            return (ActivityBoxWebViewLanBinding) patchProxyResult.result;
        }
        // Holds the id of the lookup in progress, so after a failed lookup it names exactly the
        // missing view.
        int id;
// Every failed lookup breaks out of this labelled block to the exception below. Reaching the
// return means all six children were found.
missingId: {
    id = R.id.box_fl_webview;
      FrameLayout boxFlWebview = ViewBindings.findChildViewById(rootView, id);
      if (boxFlWebview == null) {
        break missingId;
      }

      id = R.id.box_img_back;
      AutoRelativeLayout boxImgBack = ViewBindings.findChildViewById(rootView, id);
      if (boxImgBack == null) {
        break missingId;
      }

      id = R.id.box_ll_loading;
      AutoLinearLayout boxLlLoading = ViewBindings.findChildViewById(rootView, id);
      if (boxLlLoading == null) {
        break missingId;
      }

      id = R.id.box_rel_error;
      AutoLinearLayout boxRelError = ViewBindings.findChildViewById(rootView, id);
      if (boxRelError == null) {
        break missingId;
      }

      id = R.id.box_rl_loading;
      AutoRelativeLayout boxRlLoading = ViewBindings.findChildViewById(rootView, id);
      if (boxRlLoading == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not an AutoRelativeLayout; this happens before
      // the SVGA lookup, so that check never runs in that case.
      AutoRelativeLayout rootLayout = (AutoRelativeLayout) rootView;

      id = R.id.box_svga_loading;
      SVGAImageView boxSvgaLoading = ViewBindings.findChildViewById(rootView, id);
      if (boxSvgaLoading == null) {
        break missingId;
      }

      return new ActivityBoxWebViewLanBinding((AutoRelativeLayout) rootView, boxFlWebview,
          boxImgBack, boxLlLoading, boxRelError, boxRlLoading, rootLayout, boxSvgaLoading);
    }
    // The local variable may share the label's name because labels use a separate namespace.
    // getResourceName gives the package:type/entry form, for example ending in
    // id/box_svga_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
