/*
 * Binds the image-based loading layout: a text label, four corner ImageViews and one PAGView under
 * an AutoRelativeLayout root, exposed as typed fields. Both inflate overloads end in bind, which
 * looks up all six children by id and builds the binding only when each is found. Every static
 * entry point first offers the call to the PatchProxy hook through the shared changeQuickRedirect
 * field, and returns the hook's result when the hook reports the call as supported.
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
import com.superdo.magina.autolayout.widget.AutoTextView;

import org.libpag.PAGView;

public final class BbStubImgLoadingLayoutBinding implements ViewBinding {
  /**
   * Hook slot read by every PatchProxy.proxy call here; each call also passes a signature string
   * and parameter classes that identify the method.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoRelativeLayout root;

  @NonNull
  public final ImageView cloudBottomLeft;

  @NonNull
  public final ImageView cloudBottomRight;

  @NonNull
  public final ImageView cloudTopLeft;

  @NonNull
  public final ImageView cloudTopRight;

  @NonNull
  public final PAGView loadingView;

  @NonNull
  public final AutoTextView tvLoading;

  private BbStubImgLoadingLayoutBinding(@NonNull AutoRelativeLayout root,
      @NonNull AutoTextView tvLoading, @NonNull ImageView cloudBottomLeft,
      @NonNull ImageView cloudBottomRight, @NonNull ImageView cloudTopLeft,
      @NonNull ImageView cloudTopRight, @NonNull PAGView loadingView) {
    this.root = root;
    this.cloudBottomLeft = cloudBottomLeft;
    this.cloudBottomRight = cloudBottomRight;
    this.cloudTopLeft = cloudTopLeft;
    this.cloudTopRight = cloudTopRight;
    this.loadingView = loadingView;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static BbStubImgLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
        "do(LayoutInflater)", new Class[]{LayoutInflater.class}, BbStubImgLoadingLayoutBinding.class);
    if (result.isSupported) {
      return (BbStubImgLoadingLayoutBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbStubImgLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean goes into the argument array as a Byte of 1 or 0, while the Class array still
    // names boolean.class.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, BbStubImgLoadingLayoutBinding.class);
    if (result.isSupported) {
      return (BbStubImgLoadingLayoutBinding) result.result;
    }
    // attachToRoot false makes inflate return the layout's own root instead of parent, which bind
    // needs; parent still supplies LayoutParams. When attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.bb_stub_img_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbStubImgLoadingLayoutBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
        "do(View)", new Class[]{View.class}, BbStubImgLoadingLayoutBinding.class);
    if (result.isSupported) {
      return (BbStubImgLoadingLayoutBinding) result.result;
    }
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that view's id, so
    // the exception names the first missing view in lookup order.
    missingId: {
      id = R.id.tv_loading;
      // Null means no descendant has this id; the generic result is cast at assignment, so a view
      // of another type throws ClassCastException instead.
      AutoTextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.view_cloud_bottom_left;
      ImageView cloudBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (cloudBottomLeft == null) {
        break missingId;
      }

      id = R.id.view_cloud_bottom_right;
      ImageView cloudBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (cloudBottomRight == null) {
        break missingId;
      }

      id = R.id.view_cloud_top_left;
      ImageView cloudTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (cloudTopLeft == null) {
        break missingId;
      }

      id = R.id.view_cloud_top_right;
      ImageView cloudTopRight = ViewBindings.findChildViewById(rootView, id);
      if (cloudTopRight == null) {
        break missingId;
      }

      id = R.id.view_loading;
      PAGView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root cast assumes the layout's top view is
      // an AutoRelativeLayout.
      return new BbStubImgLoadingLayoutBinding((AutoRelativeLayout) rootView, tvLoading,
          cloudBottomLeft, cloudBottomRight, cloudTopLeft, cloudTopRight, loadingView);
    }
    // Example: if tv_loading is found but view_cloud_bottom_left is missing, id stays at
    // R.id.view_cloud_bottom_left, and getResourceName turns it into the package:type/entry name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
