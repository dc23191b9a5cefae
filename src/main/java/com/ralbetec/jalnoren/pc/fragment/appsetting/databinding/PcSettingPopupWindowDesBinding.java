/*
 * Wraps the two views of the pc_setting_popup_window_des layout: a linear container and a
 * description text view. inflate builds the tree and passes it to bind, which checks both IDs in
 * order. bind either returns the holder or throws NullPointerException naming the missing ID. Each
 * static method first gives PatchProxy, through changeQuickRedirect, the chance to return a
 * replacement result.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.pc.fragment.appsetting.R;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class PcSettingPopupWindowDesBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  private final AutoLinearLayout rootView;

  /**
   * Found by ID under the root; it is a separate field from the private rootView, which is the
   * view passed to bind and returned by getRoot.
   */
  public final AutoLinearLayout layoutRoot;

  public final AutoTextView tvDes;

  private PcSettingPopupWindowDesBinding(AutoLinearLayout rootView, AutoLinearLayout layoutRoot,
      AutoTextView tvDes) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.tvDes = tvDes;
  }

  @Override
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  public static PcSettingPopupWindowDesBinding inflate(LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
        "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, PcSettingPopupWindowDesBinding.class);
    if (result.isSupported) {
      return (PcSettingPopupWindowDesBinding) result.result;
    }
    // Uses no parent and no attaching, so the popup content is built standalone for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  public static PcSettingPopupWindowDesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, PcSettingPopupWindowDesBinding.class);
    if (result.isSupported) {
      return (PcSettingPopupWindowDesBinding) result.result;
    }
    // Attaching is done by addView afterwards; when attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.pc_setting_popup_window_des, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PcSettingPopupWindowDesBinding bind(View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
        "bind(View)", new Class[]{View.class}, PcSettingPopupWindowDesBinding.class);
    if (result.isSupported) {
      return (PcSettingPopupWindowDesBinding) result.result;
    }
    int id;
    // id is set before each lookup, so a break tells the error path which of the two views was
    // absent; layoutRoot is checked first and is reported even if tvDes is also missing.
    missingId: {
      id = R.id.layoutRoot;
      AutoLinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.tvDes;
      AutoTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      // The cast requires the layout root to be an AutoLinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new PcSettingPopupWindowDesBinding((AutoLinearLayout) rootView, layoutRoot, tvDes);
    }
    // Example: with layoutRoot present and tvDes absent, id holds R.id.tvDes, and its full
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
