/*
 * Turns the loading layout into a typed holder that gives direct access to an SVGA image view and
 * a stroked text view under an AutoRelativeLayout root. The one-argument inflate delegates to the
 * three-argument form, which inflates, optionally attaches and then calls bind. bind looks up each
 * child by id, fails on the first one missing, and otherwise wraps them all. Each static method
 * can be short-circuited by a PatchProxy result before its body runs.
 */
package com.jalnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.autolayout.widget.AutoStrokeTextView;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class BasevideoviewViewVideoLoadingBinding implements ViewBinding {
  /**
   * Shared by every static method here; it is read on each call and passed to PatchProxy, and the
   * class never writes to it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoRelativeLayout rootView;

  /**
   * Non-null by construction, because bind throws before reaching the constructor if this child is
   * not found.
   */
  @NonNull
  public final SVGAImageView ivLoading;

  @NonNull
  public final AutoStrokeTextView tvLoading;

  private BasevideoviewViewVideoLoadingBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull SVGAImageView ivLoading, @NonNull AutoStrokeTextView tvLoading) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasevideoviewViewVideoLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class}, BasevideoviewViewVideoLoadingBinding.class);
    if (result.isSupported) {
      return (BasevideoviewViewVideoLoadingBinding) result.result;
    }
    // Delegates with a null parent and no attach, so the view comes back detached and its root
    // gets no layout params from a parent.
    return inflate(inflater, (ViewGroup) null, false);
  }

  @NonNull
  public static BasevideoviewViewVideoLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : 0)}, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, BasevideoviewViewVideoLoadingBinding.class);
    if (result.isSupported) {
      return (BasevideoviewViewVideoLoadingBinding) result.result;
    }
    // Inflating with attach false keeps the return value equal to the layout root, which is what
    // bind expects to receive.
    View root = inflater.inflate(R.layout.basevideoview_view_video_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasevideoviewViewVideoLoadingBinding bind(@NonNull View rootView) {
    // bind runs its own proxy check as well, so a supported result here also short-circuits calls
    // that arrive from inflate.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class}, BasevideoviewViewVideoLoadingBinding.class);
    if (result.isSupported) {
      return (BasevideoviewViewVideoLoadingBinding) result.result;
    }
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in a fixed order, iv_loading then tv_loading, so when both are absent the
      // exception reports iv_loading.
      id = R.id.iv_loading;
      SVGAImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      AutoStrokeTextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // rootView is cast to AutoRelativeLayout; a layout whose root has another type fails here
      // with ClassCastException rather than with the missing-view error.
      return new BasevideoviewViewVideoLoadingBinding((AutoRelativeLayout) rootView, ivLoading,
          tvLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
