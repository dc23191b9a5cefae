/*
 * Holds the portrait permission-tip layout: an icon, a linear container and two text views under
 * an AutoRelativeLayout root. The inflate overloads produce and optionally attach the tree, then
 * hand it to bind. bind checks four children in a fixed order and builds the binding only if every
 * one is found. Each static method asks PatchProxy first and returns the proxy's result whenever
 * it is supported. Compared with the landscape binding in this package, this one also requires
 * tvDes.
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

public final class BbPermissionTipLayoutPortraitBinding implements ViewBinding {
  /**
   * Mutable static state shared by every call in this class and passed to PatchProxy each time.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * A child container located by id under the root; it is a different view from the private
   * rootView field.
   */
  @NonNull
  public final AutoLinearLayout layoutRoot;

  /**
   * Required here, so a portrait layout without a tvDes child makes bind throw, naming tvDes.
   */
  @NonNull
  public final AutoTextView tvDes;

  @NonNull
  public final AutoTextView tvTitle;

  private BbPermissionTipLayoutPortraitBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull ImageView ivIcon, @NonNull AutoLinearLayout layoutRoot, @NonNull AutoTextView tvDes,
      @NonNull AutoTextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.layoutRoot = layoutRoot;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbPermissionTipLayoutPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class}, BbPermissionTipLayoutPortraitBinding.class);
    if (result.isSupported) {
      return (BbPermissionTipLayoutPortraitBinding) result.result;
    }
    // The untyped null is unambiguous because the three-argument inflate is the only overload
    // taking three parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbPermissionTipLayoutPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If the proxy reports isSupported, the inflate and attach steps below are skipped and the
    // proxy's object is returned as is.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : 0)}, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, BbPermissionTipLayoutPortraitBinding.class);
    if (result.isSupported) {
      return (BbPermissionTipLayoutPortraitBinding) result.result;
    }
    // Inflates without attaching so the returned view is this layout's root, which bind needs as
    // its argument.
    View root = inflater.inflate(R.layout.bb_permission_tip_layout_portrait, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbPermissionTipLayoutPortraitBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class}, BbPermissionTipLayoutPortraitBinding.class);
    if (result.isSupported) {
      return (BbPermissionTipLayoutPortraitBinding) result.result;
    }
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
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

      // tvDes is checked third, after ivIcon and layoutRoot, so if ivIcon is also missing the
      // exception names ivIcon instead.
      id = R.id.tvDes;
      AutoTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AutoTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup succeeded by now; the remaining failure point is the cast, which throws
      // ClassCastException if the layout root is not an AutoRelativeLayout.
      return new BbPermissionTipLayoutPortraitBinding((AutoRelativeLayout) rootView, ivIcon,
          layoutRoot, tvDes, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends the full resource name, which getResourceName returns in package:type/entry
    // form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
