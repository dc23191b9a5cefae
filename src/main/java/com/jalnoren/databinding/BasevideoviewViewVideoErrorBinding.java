/*
 * Wraps the inflated error layout in a typed holder that exposes its root and two required
 * children. Both inflate overloads end in bind, which checks that each child exists before it
 * builds the instance. Every static entry point first asks PatchProxy for a substitute result and
 * runs its own body only when none is supported. Built instances never change, and the one piece
 * of shared state is the static redirect field.
 */
package com.jalnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class BasevideoviewViewVideoErrorBinding implements ViewBinding {
  /**
   * Static and mutable, so one value serves every entry point of this class; each PatchProxy call
   * receives it as its redirect argument.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Private and reachable only through getRoot; it is the same object that was passed to bind,
   * cast to the layout's root type.
   */
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final AutoRelativeLayout btnError;

  @NonNull
  public final ImageView ivError;

  private BasevideoviewViewVideoErrorBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull AutoRelativeLayout btnError, @NonNull ImageView ivError) {
    this.rootView = rootView;
    this.btnError = btnError;
    this.ivError = ivError;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasevideoviewViewVideoErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // When the proxy reports isSupported, its result is returned and the normal path is skipped
    // entirely.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class}, BasevideoviewViewVideoErrorBinding.class);
    if (result.isSupported) {
      return (BasevideoviewViewVideoErrorBinding) result.result;
    }
    return inflate(inflater, (ViewGroup) null, false);
  }

  @NonNull
  public static BasevideoviewViewVideoErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : 0)}, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, BasevideoviewViewVideoErrorBinding.class);
    if (result.isSupported) {
      return (BasevideoviewViewVideoErrorBinding) result.result;
    }
    // Attach is always false here, so the returned view is the layout's own root and not the
    // parent; passing parent still lets the inflater derive layout params from it.
    View root = inflater.inflate(R.layout.basevideoview_view_video_error, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent: attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasevideoviewViewVideoErrorBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class}, BasevideoviewViewVideoErrorBinding.class);
    if (result.isSupported) {
      return (BasevideoviewViewVideoErrorBinding) result.result;
    }
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the failing id. For
      // example, if ivError is absent, id is R.id.ivError and the message names that resource.
      id = R.id.btnError;
      AutoRelativeLayout btnError = ViewBindings.findChildViewById(rootView, id);
      if (btnError == null) {
        break missingId;
      }

      id = R.id.ivError;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      // The cast requires the layout's root to be an AutoRelativeLayout; any other root type
      // raises ClassCastException.
      return new BasevideoviewViewVideoErrorBinding((AutoRelativeLayout) rootView, btnError,
          ivError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
