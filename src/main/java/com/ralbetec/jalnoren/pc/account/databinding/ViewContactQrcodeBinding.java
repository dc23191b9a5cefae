/*
 * Holds typed references into the view_contact_qrcode layout, whose root must be an
 * AutoFrameLayout. inflate creates the tree, optionally adds it to a parent, then calls bind,
 * which resolves three required children in a fixed order and throws on the first one absent.
 * PatchProxy can take over any of the static methods through changeQuickRedirect.
 */
package com.ralbetec.jalnoren.pc.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.pc.account.R;
import com.superdo.magina.autolayout.widget.AutoFrameLayout;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class ViewContactQrcodeBinding implements ViewBinding {
  /**
   * Checked by PatchProxy at each static entry point; when it produces a supported result, that
   * result replaces the method body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Set from the view passed to bind, cast to AutoFrameLayout, so getRoot returns that type
   * instead of plain View.
   */
  @NonNull
  private final AutoFrameLayout rootView;

  @NonNull
  public final AutoLinearLayout parentLl;

  @NonNull
  public final ImageView qrcodeIv;

  @NonNull
  public final AutoTextView titleTv;

  /**
   * Private so instances come only from bind, after every lookup has returned non-null.
   */
  private ViewContactQrcodeBinding(@NonNull AutoFrameLayout rootView,
      @NonNull AutoLinearLayout parentLl, @NonNull ImageView qrcodeIv,
      @NonNull AutoTextView titleTv) {
    this.rootView = rootView;
    this.parentLl = parentLl;
    this.qrcodeIv = qrcodeIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public AutoFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContactQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class},
        ViewContactQrcodeBinding.class);
    if (result.isSupported) {
      return (ViewContactQrcodeBinding) result.result;
    }
    // Same as calling the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContactQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        ViewContactQrcodeBinding.class);
    if (result.isSupported) {
      return (ViewContactQrcodeBinding) result.result;
    }
    // Inflated without attaching so the returned view is the layout root; attaching, if asked for,
    // happens as a separate step and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_contact_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContactQrcodeBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, "bind(View)", new Class[]{View.class}, ViewContactQrcodeBinding.class);
    if (result.isSupported) {
      return (ViewContactQrcodeBinding) result.result;
    }
    int id;
    missingId: {
      id = R.id.parentLl;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, and returns null when nothing matches.
      AutoLinearLayout parentLl = ViewBindings.findChildViewById(rootView, id);
      if (parentLl == null) {
        break missingId;
      }

      id = R.id.qrcodeIv;
      ImageView qrcodeIv = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      AutoTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after parentLl, qrcodeIv and titleTv were all found; a root of another type
      // throws ClassCastException here.
      return new ViewContactQrcodeBinding((AutoFrameLayout) rootView, parentLl, qrcodeIv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
