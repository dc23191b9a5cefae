/*
 * Holds the landscape permission-tip layout: an icon, a linear container and a title text under an
 * AutoRelativeLayout root. inflate creates the tree and optionally attaches it, then bind resolves
 * each child by id and fails on the first missing one. PatchProxy may answer any static call
 * before the local logic runs. The finished binding is immutable, and its fields are set only in
 * the private constructor.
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
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class BbPermissionTipLayoutLandscapeBinding implements ViewBinding {
  /**
   * Static field shared by all calls; each of the three static methods passes it to
   * PatchProxy.proxy.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Despite its name this is a child found by id below the root, not the view returned by getRoot.
   */
  @NonNull
  public final AutoLinearLayout layoutRoot;

  @NonNull
  public final AutoTextView tvTitle;

  private BbPermissionTipLayoutLandscapeBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull ImageView ivIcon, @NonNull AutoLinearLayout layoutRoot,
      @NonNull AutoTextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.layoutRoot = layoutRoot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbPermissionTipLayoutLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class}, BbPermissionTipLayoutLandscapeBinding.class);
    if (result.isSupported) {
      return (BbPermissionTipLayoutLandscapeBinding) result.result;
    }
    // The uncast null resolves to the ViewGroup parameter, because only one three-argument
    // overload exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbPermissionTipLayoutLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : 0)}, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, BbPermissionTipLayoutLandscapeBinding.class);
    if (result.isSupported) {
      return (BbPermissionTipLayoutLandscapeBinding) result.result;
    }
    // Passing parent with attach false gives the root layout params sized for that parent without
    // adding it; the addView below does the adding.
    View root = inflater.inflate(R.layout.bb_permission_tip_layout_landscape, parent, false);
    if (attachToParent) {
      // Needs parent to be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbPermissionTipLayoutLandscapeBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class}, BbPermissionTipLayoutLandscapeBinding.class);
    if (result.isSupported) {
      return (BbPermissionTipLayoutLandscapeBinding) result.result;
    }
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Order is ivIcon, layoutRoot, tvTitle. If only tvTitle is absent, the first two lookups
      // succeed, id becomes R.id.tvTitle, and the break leaves that id for the error message.
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      AutoLinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AutoTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null, which is what makes the @NonNull
      // fields hold.
      return new BbPermissionTipLayoutLandscapeBinding((AutoRelativeLayout) rootView, ivIcon,
          layoutRoot, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException carrying the resource name, not as a null
    // return, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
