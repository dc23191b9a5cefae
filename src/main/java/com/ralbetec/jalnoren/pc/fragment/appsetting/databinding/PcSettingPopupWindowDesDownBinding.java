/*
 * Wraps the two views of the pc_setting_popup_window_des_down layout: a linear container and a
 * description text view. It has the same fields and lookup order as PcSettingPopupWindowDesBinding
 * but inflates a different layout resource. inflate builds the tree and passes it to bind, which
 * returns the holder or throws NullPointerException naming the first missing ID. Each static
 * method first consults PatchProxy through changeQuickRedirect.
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

public final class PcSettingPopupWindowDesDownBinding implements ViewBinding {
  /**
   * Passed to PatchProxy.proxy by every static method here; it is public and non-final, so outside
   * code controls it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  private final AutoLinearLayout rootView;

  public final AutoLinearLayout layoutRoot;

  public final AutoTextView tvDes;

  private PcSettingPopupWindowDesDownBinding(AutoLinearLayout rootView,
      AutoLinearLayout layoutRoot, AutoTextView tvDes) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.tvDes = tvDes;
  }

  @Override
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  public static PcSettingPopupWindowDesDownBinding inflate(LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
        "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, PcSettingPopupWindowDesDownBinding.class);
    if (result.isSupported) {
      return (PcSettingPopupWindowDesDownBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  public static PcSettingPopupWindowDesDownBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        PcSettingPopupWindowDesDownBinding.class);
    if (result.isSupported) {
      return (PcSettingPopupWindowDesDownBinding) result.result;
    }
    // Attaching is done by addView afterwards rather than by the inflater; when attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.pc_setting_popup_window_des_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PcSettingPopupWindowDesDownBinding bind(View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
        "bind(View)", new Class[]{View.class}, PcSettingPopupWindowDesDownBinding.class);
    if (result.isSupported) {
      return (PcSettingPopupWindowDesDownBinding) result.result;
    }
    int id;
    // A break leaves id holding the ID just searched for, which the code after the block turns
    // into the error message.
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

      // The cast requires the layout root to be an AutoLinearLayout, or ClassCastException is
      // thrown here.
      return new PcSettingPopupWindowDesDownBinding((AutoLinearLayout) rootView, layoutRoot, tvDes);
    }
    // Example: if layoutRoot is absent, the block breaks at once, id is R.id.layoutRoot, and tvDes
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
