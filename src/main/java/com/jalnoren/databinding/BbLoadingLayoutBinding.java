/*
 * Gives typed access to the loading layout's close image and two ViewStubs, all under an
 * AutoRelativeLayout root. The inflate calls produce the view tree, optionally attach it to a
 * parent, and pass it to bind. bind verifies all three children in order and throws on the first
 * one it cannot find. Every static method first gives PatchProxy a chance to return a replacement
 * result.
 */
package com.jalnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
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

public final class BbLoadingLayoutBinding implements ViewBinding {
  /**
   * Public static and mutable, read by every PatchProxy call in this class; its value is shared
   * across all threads and instances.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoRelativeLayout rootView;

  /**
   * A plain ImageView found by id; the binding holds only the reference and attaches no listener
   * to it.
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * Stays a ViewStub reference even after the stub is inflated and replaced in the hierarchy; use
   * the view returned by inflate to reach the inflated content.
   */
  @NonNull
  public final ViewStub stubImgLoading;

  @NonNull
  public final ViewStub stubPagLoading;

  private BbLoadingLayoutBinding(@NonNull AutoRelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ViewStub stubImgLoading, @NonNull ViewStub stubPagLoading) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.stubImgLoading = stubImgLoading;
    this.stubPagLoading = stubPagLoading;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class}, BbLoadingLayoutBinding.class);
    if (result.isSupported) {
      return (BbLoadingLayoutBinding) result.result;
    }
    // Shortcut for a detached view with no parent-derived layout params.
    return inflate(inflater, (ViewGroup) null, false);
  }

  @NonNull
  public static BbLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is boxed as a Byte, 1 for true and 0 for false, while the type array declares
    // the primitive boolean.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : 0)}, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, BbLoadingLayoutBinding.class);
    if (result.isSupported) {
      return (BbLoadingLayoutBinding) result.result;
    }
    // attach is always false here so the inflater returns the layout root; attaching is decided
    // separately below.
    View root = inflater.inflate(R.layout.bb_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbLoadingLayoutBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class}, BbLoadingLayoutBinding.class);
    if (result.isSupported) {
      return (BbLoadingLayoutBinding) result.result;
    }
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookup order is ivClose, stub_img_loading, stub_pag_loading. With ivClose present and both
      // stubs absent, id ends as R.id.stub_img_loading and that name appears in the exception.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.stub_img_loading;
      ViewStub stubImgLoading = ViewBindings.findChildViewById(rootView, id);
      if (stubImgLoading == null) {
        break missingId;
      }

      id = R.id.stub_pag_loading;
      ViewStub stubPagLoading = ViewBindings.findChildViewById(rootView, id);
      if (stubPagLoading == null) {
        break missingId;
      }

      // All three children are known to be non-null at this point; the root cast fails with
      // ClassCastException if the layout root is not an AutoRelativeLayout.
      return new BbLoadingLayoutBinding((AutoRelativeLayout) rootView, ivClose, stubImgLoading,
          stubPagLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
