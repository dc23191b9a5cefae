/*
 * Binds the PAG-based loading layout, where the four corner views and the loading view are all
 * PAGView instances beside one text label under an AutoRelativeLayout root. inflate without a
 * parent delegates to the three-argument form, which inflates and then calls bind; bind resolves
 * the six children in a fixed order and throws on the first one missing. Each static method first
 * lets the PatchProxy hook, read from changeQuickRedirect, return its own result when the call is
 * marked supported.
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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

import org.libpag.PAGView;

public final class BbStubPagLoadingLayoutBinding implements ViewBinding {
  /**
   * Shared by the three static methods as the hook argument to PatchProxy.proxy.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoRelativeLayout root;

  @NonNull
  public final PAGView cloudBottomLeft;

  @NonNull
  public final PAGView cloudBottomRight;

  @NonNull
  public final PAGView cloudTopLeft;

  @NonNull
  public final PAGView cloudTopRight;

  @NonNull
  public final PAGView loadingView;

  @NonNull
  public final AutoTextView tvLoading;

  private BbStubPagLoadingLayoutBinding(@NonNull AutoRelativeLayout root,
      @NonNull AutoTextView tvLoading, @NonNull PAGView cloudBottomLeft,
      @NonNull PAGView cloudBottomRight, @NonNull PAGView cloudTopLeft,
      @NonNull PAGView cloudTopRight, @NonNull PAGView loadingView) {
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
  public static BbStubPagLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
        "do(LayoutInflater)", new Class[]{LayoutInflater.class}, BbStubPagLoadingLayoutBinding.class);
    if (result.isSupported) {
      return (BbStubPagLoadingLayoutBinding) result.result;
    }
    // With no parent, the inflated root gets no parent-generated LayoutParams and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbStubPagLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, BbStubPagLoadingLayoutBinding.class);
    if (result.isSupported) {
      return (BbStubPagLoadingLayoutBinding) result.result;
    }
    // Inflated with attachToRoot false so the returned view is this layout's root, not parent;
    // addView follows only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.bb_stub_pag_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbStubPagLoadingLayoutBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
        "do(View)", new Class[]{View.class}, BbStubPagLoadingLayoutBinding.class);
    if (result.isSupported) {
      return (BbStubPagLoadingLayoutBinding) result.result;
    }
    int id;
    // A break from this labeled block skips the constructor and reaches the throw with id set to
    // the lookup that failed.
    missingId: {
      id = R.id.tv_loading;
      AutoTextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.view_cloud_bottom_left;
      // Typed as PAGView here, so a view with this id but of another class fails with
      // ClassCastException at the assignment rather than returning null.
      PAGView cloudBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (cloudBottomLeft == null) {
        break missingId;
      }

      id = R.id.view_cloud_bottom_right;
      PAGView cloudBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (cloudBottomRight == null) {
        break missingId;
      }

      id = R.id.view_cloud_top_left;
      PAGView cloudTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (cloudTopLeft == null) {
        break missingId;
      }

      id = R.id.view_cloud_top_right;
      PAGView cloudTopRight = ViewBindings.findChildViewById(rootView, id);
      if (cloudTopRight == null) {
        break missingId;
      }

      id = R.id.view_loading;
      PAGView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a missing view is reported
      // before a wrong root type.
      return new BbStubPagLoadingLayoutBinding((AutoRelativeLayout) rootView, tvLoading,
          cloudBottomLeft, cloudBottomRight, cloudTopLeft, cloudTopRight, loadingView);
    }
    // Example: if every id resolves up to view_loading and that one is absent, id equals
    // R.id.view_loading and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
