/*
 * Binds pc_setting_layout_custom_switch, an AutoFrameLayout root holding a head view, an
 * AutoRelativeLayout layoutRoot and a vSwitch view. bind finds the head's container and hands it
 * to PcSettingLayoutCustomHeadBinding.bind, so the head's own seven children are checked within
 * this bind and reached through the nested layoutHead object rather than fields here. The inflate
 * overloads end in bind, and every static method defers to a supported PatchProxy result first.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.pc.fragment.appsetting.R;
import com.superdo.magina.autolayout.widget.AutoFrameLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class PcSettingLayoutCustomSwitchBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoFrameLayout rootView;

  /**
   * A nested binding, not a view: its getRoot() is the view found under R.id.layoutHead.
   */
  @NonNull
  public final PcSettingLayoutCustomHeadBinding layoutHead;

  @NonNull
  public final AutoRelativeLayout layoutRoot;

  @NonNull
  public final View vSwitch;

  private PcSettingLayoutCustomSwitchBinding(@NonNull AutoFrameLayout rootView,
      @NonNull PcSettingLayoutCustomHeadBinding layoutHead,
      @NonNull AutoRelativeLayout layoutRoot, @NonNull View vSwitch) {
    this.rootView = rootView;
    this.layoutHead = layoutHead;
    this.layoutRoot = layoutRoot;
    this.vSwitch = vSwitch;
  }

  @Override
  @NonNull
  public AutoFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PcSettingLayoutCustomSwitchBinding bind(@NonNull View rootView) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, PcSettingLayoutCustomSwitchBinding.class);
    if (patchProxyResult.isSupported) {
      return (PcSettingLayoutCustomSwitchBinding) patchProxyResult.result;
    }
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layoutHead;
      // Looked up as a plain View; the nested bind below casts it to AutoLinearLayout, so a head
      // of another type throws ClassCastException there.
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // Bound at once, before layoutRoot and vSwitch are checked: a head lacking, say, tvTitle
      // throws from the nested bind naming tvTitle, even when vSwitch is missing as well.
      PcSettingLayoutCustomHeadBinding binding_layoutHead = PcSettingLayoutCustomHeadBinding.bind(layoutHead);

      id = R.id.layoutRoot;
      AutoRelativeLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.vSwitch;
      View vSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vSwitch == null) {
        break missingId;
      }

      return new PcSettingLayoutCustomSwitchBinding((AutoFrameLayout) rootView, binding_layoutHead,
          layoutRoot, vSwitch);
    }
    // Only ids checked in this method reach here, namely layoutHead, layoutRoot or vSwitch;
    // failures inside the head throw earlier from its own bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PcSettingLayoutCustomSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, PcSettingLayoutCustomSwitchBinding.class);
    if (patchProxyResult.isSupported) {
      return (PcSettingLayoutCustomSwitchBinding) patchProxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PcSettingLayoutCustomSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, PcSettingLayoutCustomSwitchBinding.class);
    if (patchProxyResult.isSupported) {
      return (PcSettingLayoutCustomSwitchBinding) patchProxyResult.result;
    }
    // Inflates this switch layout as a whole; the head arrives as a child of its root and is bound
    // inside bind.
    View root = inflater.inflate(R.layout.pc_setting_layout_custom_switch, parent, false);
    // A true flag needs a non-null parent, since addView is called on it after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
