/*
 * Binds pc_setting_layout_info_switch_button, holding three AutoTextViews (tvDes, tvSubtitle,
 * tvTitle) and two plain views (vIcon, vSwitch) found under an AutoFrameLayout root. bind checks
 * them in that order and throws on the first one absent; the inflate overloads inflate the layout
 * and pass its root to bind. Each static method first returns any result PatchProxy reports as
 * supported.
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
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class PcSettingLayoutInfoSwitchButtonBinding implements ViewBinding {
  /**
   * Static hook read by all three PatchProxy.proxy calls in this class; the class never writes it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoFrameLayout rootView;

  @NonNull
  public final AutoTextView tvDes;

  @NonNull
  public final AutoTextView tvSubtitle;

  @NonNull
  public final AutoTextView tvTitle;

  /**
   * Typed as plain View, so callers needing a subclass API must cast it themselves.
   */
  @NonNull
  public final View vIcon;

  @NonNull
  public final View vSwitch;

  private PcSettingLayoutInfoSwitchButtonBinding(@NonNull AutoFrameLayout rootView,
      @NonNull AutoTextView tvDes, @NonNull AutoTextView tvSubtitle, @NonNull AutoTextView tvTitle,
      @NonNull View vIcon, @NonNull View vSwitch) {
    this.rootView = rootView;
    this.tvDes = tvDes;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vIcon = vIcon;
    this.vSwitch = vSwitch;
  }

  @Override
  @NonNull
  public AutoFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PcSettingLayoutInfoSwitchButtonBinding bind(@NonNull View rootView) {
    // When the proxy reports isSupported, its result replaces the whole lookup and none of the
    // checks below run.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, PcSettingLayoutInfoSwitchButtonBinding.class);
    if (patchProxyResult.isSupported) {
      return (PcSettingLayoutInfoSwitchButtonBinding) patchProxyResult.result;
    }
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvDes;
      AutoTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      AutoTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // R.id.tvTitle is the same constant the other bindings in this package use, as they share
      // one R class; limiting the search to this rootView's descendants keeps them apart.
      id = R.id.tvTitle;
      AutoTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vIcon;
      View vIcon = ViewBindings.findChildViewById(rootView, id);
      if (vIcon == null) {
        break missingId;
      }

      id = R.id.vSwitch;
      View vSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vSwitch == null) {
        break missingId;
      }

      // Casting to AutoFrameLayout means bind accepts only a root of that type; other roots throw
      // ClassCastException after all five lookups succeed.
      return new PcSettingLayoutInfoSwitchButtonBinding((AutoFrameLayout) rootView, tvDes,
          tvSubtitle, tvTitle, vIcon, vSwitch);
    }
    // Example: with tvSubtitle missing, id still holds R.id.tvSubtitle and the message ends with
    // its package:id/tvSubtitle name; tvTitle, vIcon and vSwitch are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PcSettingLayoutInfoSwitchButtonBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, PcSettingLayoutInfoSwitchButtonBinding.class);
    if (patchProxyResult.isSupported) {
      return (PcSettingLayoutInfoSwitchButtonBinding) patchProxyResult.result;
    }
    // Delegates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PcSettingLayoutInfoSwitchButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, PcSettingLayoutInfoSwitchButtonBinding.class);
    if (patchProxyResult.isSupported) {
      return (PcSettingLayoutInfoSwitchButtonBinding) patchProxyResult.result;
    }
    // The parent is given only so the inflater can build matching layout params; attachToRoot
    // stays false so the returned view is this layout's root, which bind searches.
    View root = inflater.inflate(R.layout.pc_setting_layout_info_switch_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
