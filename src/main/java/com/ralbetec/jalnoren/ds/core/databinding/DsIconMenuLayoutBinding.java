/*
 * Binds the ds_icon_menu_layout layout to typed fields: an AutoLinearLayout root holding an
 * AppCompatImageView icon and an AutoTextView name. Both inflate overloads end in bind, and each
 * of the three static methods first lets the Robust PatchProxy take the call through
 * changeQuickRedirect. bind fails with a NullPointerException naming the first child id it cannot
 * find, so a returned binding always has both views.
 */
package com.ralbetec.jalnoren.ds.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ds.core.R;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class DsIconMenuLayoutBinding implements ViewBinding {
  /**
   * Patch redirect consulted by each static entry point; when the proxy reports no support, the
   * original code runs.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  private final AutoLinearLayout rootView;

  public final AppCompatImageView ivIcon;

  public final AutoTextView tvName;

  private DsIconMenuLayoutBinding(AutoLinearLayout rootView, AppCompatImageView ivIcon,
      AutoTextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  public static DsIconMenuLayoutBinding inflate(LayoutInflater inflater) {
    // Lets an installed patch replace this overload; its result is returned cast to this binding
    // type.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, DsIconMenuLayoutBinding.class);
    if (proxyResult.isSupported) {
      return (DsIconMenuLayoutBinding) proxyResult.result;
    }
    // No parent is passed, so the root is neither attached nor given layout params by a parent.
    return inflate(inflater, null, false);
  }

  public static DsIconMenuLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The attach flag is passed to the proxy as a Byte of 1 or 0.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DsIconMenuLayoutBinding.class);
    if (proxyResult.isSupported) {
      return (DsIconMenuLayoutBinding) proxyResult.result;
    }
    // attachToRoot is false so inflate hands back the layout root and not parent, which bind needs
    // in order to search beneath it.
    View root = inflater.inflate(R.layout.ds_icon_menu_layout, parent, false);
    // A null parent here throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DsIconMenuLayoutBinding bind(View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, DsIconMenuLayoutBinding.class);
    if (proxyResult.isSupported) {
      return (DsIconMenuLayoutBinding) proxyResult.result;
    }
    int id;
    // ivIcon is checked before tvName; a break leaves id on the view that failed, so the message
    // names that view.
    missingId: {
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      AutoTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be an AutoLinearLayout; the cast is not checked and otherwise throws
      // ClassCastException.
      return new DsIconMenuLayoutBinding((AutoLinearLayout) rootView, ivIcon, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
