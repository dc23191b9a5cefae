/*
 * Binds the pc_setting_layout_custom_seek_bar layout: bind looks up three children under the
 * AutoLinearLayout root and keeps them in public final fields, or throws with the resource name of
 * the first missing id. Both inflate overloads end in bind, and each static method returns a
 * PatchProxy result instead whenever the proxy reports one as supported.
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
import com.ralbetec.jalnoren.pc.fragment.appsetting.view.BBSeekBar;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class PcSettingLayoutCustomSeekBarBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoLinearLayout rootView;

  /**
   * Found by findChildViewById, which searches only the root's descendants and never matches the
   * root itself, so this is a separate view from getRoot().
   */
  @NonNull
  public final AutoLinearLayout layoutRoot;

  @NonNull
  public final BBSeekBar sb;

  @NonNull
  public final AutoTextView tvTitle;

  private PcSettingLayoutCustomSeekBarBinding(@NonNull AutoLinearLayout rootView,
      @NonNull AutoLinearLayout layoutRoot, @NonNull BBSeekBar sb, @NonNull AutoTextView tvTitle) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.sb = sb;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PcSettingLayoutCustomSeekBarBinding bind(@NonNull View rootView) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, PcSettingLayoutCustomSeekBarBinding.class);
    if (patchProxyResult.isSupported) {
      return (PcSettingLayoutCustomSeekBarBinding) patchProxyResult.result;
    }
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order layoutRoot, sb, tvTitle and the first null ends the block, so with
    // both sb and tvTitle absent only R.id.sb is reported.
    missingId: {
      id = R.id.layoutRoot;
      AutoLinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.sb;
      BBSeekBar sb = ViewBindings.findChildViewById(rootView, id);
      if (sb == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AutoTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is an AutoLinearLayout; any other view passed to bind
      // throws ClassCastException here, after all three lookups succeed.
      return new PcSettingLayoutCustomSeekBarBinding((AutoLinearLayout) rootView, layoutRoot, sb,
          tvTitle);
    }
    // getResourceName turns the stored int id into a package:id/name string for the message; the
    // id must exist in rootView's resources for this to succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PcSettingLayoutCustomSeekBarBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, PcSettingLayoutCustomSeekBarBinding.class);
    if (patchProxyResult.isSupported) {
      return (PcSettingLayoutCustomSeekBarBinding) patchProxyResult.result;
    }
    // Same as calling the three-argument inflate with a null parent and false, after its own proxy
    // check.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PcSettingLayoutCustomSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The argument array holds objects, so the flag is boxed as a Byte of 1 or 0 while the type
    // array still declares boolean.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, PcSettingLayoutCustomSeekBarBinding.class);
    if (patchProxyResult.isSupported) {
      return (PcSettingLayoutCustomSeekBarBinding) patchProxyResult.result;
    }
    View root = inflater.inflate(R.layout.pc_setting_layout_custom_seek_bar, parent, false);
    // Adding to parent happens after inflation, so a true flag with a null parent fails at
    // addView; callers that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
