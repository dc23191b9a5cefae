/*
 * Binds the plain webview activity layout, whose root is a RelativeLayout, to typed fields. The
 * inflate overloads feed into bind, which looks up three required children by id and builds the
 * binding. A missing child stops it with an exception naming that id. Every static entry point
 * first gives a Robust patch, reached through changeQuickRedirect, the chance to return its own
 * binding.
 */
package com.jalnoren.plugin.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.webview.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class ActivityWebViewBinding implements ViewBinding {
    /**
     * Robust hook checked at the start of inflate and bind; while no patch applies, the generated
     * body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout activityFlWebview;

    /**
     * Filled from the root view itself, not by a child lookup, so it is the same object getRoot
     * returns.
     */
    @NonNull
    public final RelativeLayout activityWebView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final AutoRelativeLayout relError;

    private ActivityWebViewBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout activityFlWebview, @NonNull RelativeLayout activityWebView, @NonNull ImageView imgBack, @NonNull AutoRelativeLayout relError) {
        this.rootView = rootView;
        this.activityFlWebview = activityFlWebview;
        this.activityWebView = activityWebView;
        this.imgBack = imgBack;
        this.relError = relError;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "do(LayoutInflater)",new Class[]{LayoutInflater.class},ActivityWebViewBinding.class);
        if(patchProxyResult.isSupported){
            return (ActivityWebViewBinding) patchProxyResult.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is packed into a Byte, 1 for true and 0 for false, for the patch's argument
        // array.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)",new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},ActivityWebViewBinding.class);
        if(patchProxyResult.isSupported){
            return (ActivityWebViewBinding) patchProxyResult.result;
        }
        // Inflating unattached keeps root equal to the layout's own root, which bind then casts to
        // RelativeLayout.
        View root = inflater.inflate(R.layout.activity_web_view, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebViewBinding bind(@NonNull View rootView) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "do(View)",new Class[]{View.class},ActivityWebViewBinding.class);
        if(patchProxyResult.isSupported){
            return (ActivityWebViewBinding) patchProxyResult.result;
        }
        // Set before each lookup so that, on failure, the exception can report which id was
        // missing.
        int id;
// Leaving this block early by break means a child was missing; the normal exit is the return at
// its end.
missingId: {
    id = R.id.activity_fl_webview;
      FrameLayout activityFlWebview = ViewBindings.findChildViewById(rootView, id);
      if (activityFlWebview == null) {
        break missingId;
      }

      // Cast with no check; a root of another type throws ClassCastException here, between the
      // first and second lookups.
      RelativeLayout activityWebView = (RelativeLayout) rootView;

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rel_error;
      AutoRelativeLayout relError = ViewBindings.findChildViewById(rootView, id);
      if (relError == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((RelativeLayout) rootView, activityFlWebview,
          activityWebView, imgBack, relError);
    }
    // getResourceName can itself throw Resources.NotFoundException if the id does not resolve in
    // rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
