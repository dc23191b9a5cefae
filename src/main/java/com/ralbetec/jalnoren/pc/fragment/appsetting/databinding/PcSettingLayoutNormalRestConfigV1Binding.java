/*
 * Wraps the views of the pc_setting_layout_normal_rest_config_v1 layout in a typed holder: two
 * seek bars, two relative layouts and a plain divider-like view. inflate builds the tree and hands
 * it to bind. bind checks the five IDs in order and either returns a holder or throws
 * NullPointerException naming the first ID not found. Unlike the non-V1 holder, there is no nested
 * header binding here. Each static method first consults PatchProxy with the shared
 * changeQuickRedirect field.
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
import com.ralbetec.jalnoren.pc.fragment.appsetting.view.BBSeekBar;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class PcSettingLayoutNormalRestConfigV1Binding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  private final AutoLinearLayout rootView;

  public final AutoRelativeLayout layoutRoot;

  public final AutoRelativeLayout layoutUseTimeTitle;

  public final BBSeekBar sbEverydayRestTime;

  public final BBSeekBar sbEverydayUseTime;

  public final View vTimeLine;

  private PcSettingLayoutNormalRestConfigV1Binding(AutoLinearLayout rootView,
      AutoRelativeLayout layoutRoot, AutoRelativeLayout layoutUseTimeTitle,
      BBSeekBar sbEverydayRestTime, BBSeekBar sbEverydayUseTime, View vTimeLine) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.layoutUseTimeTitle = layoutUseTimeTitle;
    this.sbEverydayRestTime = sbEverydayRestTime;
    this.sbEverydayUseTime = sbEverydayUseTime;
    this.vTimeLine = vTimeLine;
  }

  @Override
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  public static PcSettingLayoutNormalRestConfigV1Binding inflate(LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
        "inflate(LayoutInflater)", new Class[]{LayoutInflater.class},
        PcSettingLayoutNormalRestConfigV1Binding.class);
    // When PatchProxy reports isSupported, its result is cast to this class and returned, and
    // nothing below runs; otherwise the normal path continues.
    if (result.isSupported) {
      return (PcSettingLayoutNormalRestConfigV1Binding) result.result;
    }
    return inflate(inflater, null, false);
  }

  public static PcSettingLayoutNormalRestConfigV1Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        PcSettingLayoutNormalRestConfigV1Binding.class);
    if (result.isSupported) {
      return (PcSettingLayoutNormalRestConfigV1Binding) result.result;
    }
    // With a null parent, as the one-argument inflate passes, the root is built standalone, and
    // its own layout parameters from the layout are not resolved against any container.
    View root = inflater.inflate(R.layout.pc_setting_layout_normal_rest_config_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PcSettingLayoutNormalRestConfigV1Binding bind(View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
        "bind(View)", new Class[]{View.class}, PcSettingLayoutNormalRestConfigV1Binding.class);
    if (result.isSupported) {
      return (PcSettingLayoutNormalRestConfigV1Binding) result.result;
    }
    int id;
    // A labelled block: a break skips the constructor call and falls through to the error path,
    // with id still holding the ID that was being looked up.
    missingId: {
      id = R.id.layoutRoot;
      AutoRelativeLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.layout_use_time_title;
      AutoRelativeLayout layoutUseTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutUseTimeTitle == null) {
        break missingId;
      }

      id = R.id.sb_everyday_rest_time;
      BBSeekBar sbEverydayRestTime = ViewBindings.findChildViewById(rootView, id);
      if (sbEverydayRestTime == null) {
        break missingId;
      }

      id = R.id.sb_everyday_use_time;
      BBSeekBar sbEverydayUseTime = ViewBindings.findChildViewById(rootView, id);
      if (sbEverydayUseTime == null) {
        break missingId;
      }

      id = R.id.v_time_line;
      // Declared as plain View, so any widget with this ID passes; the other lookups assign to
      // specific types, and a mismatch there throws ClassCastException from the implicit cast.
      View vTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (vTimeLine == null) {
        break missingId;
      }

      return new PcSettingLayoutNormalRestConfigV1Binding((AutoLinearLayout) rootView, layoutRoot,
          layoutUseTimeTitle, sbEverydayRestTime, sbEverydayUseTime, vTimeLine);
    }
    // Example: if sb_everyday_use_time is absent, the first three lookups succeed, id stays
    // R.id.sb_everyday_use_time, and getResourceName yields its full package:type/name form, which
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
