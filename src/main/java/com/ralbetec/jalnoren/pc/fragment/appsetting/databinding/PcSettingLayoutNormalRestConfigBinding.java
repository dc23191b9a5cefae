/*
 * Wraps the views of the pc_setting_layout_normal_rest_config layout in a typed holder. Either
 * inflate overload builds the view tree and passes it to bind. bind looks up each required child
 * by ID and returns a holder with all of them, or throws naming the first one it could not find.
 * The nested layoutHead child is bound through PcSettingLayoutCustomHeadBinding, so that class's
 * own required views are checked too. Every static entry point first asks PatchProxy, through the
 * shared changeQuickRedirect field, for a replacement result and returns it when one is supported.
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

public final class PcSettingLayoutNormalRestConfigBinding implements ViewBinding {
  /**
   * Shared redirect passed to every PatchProxy.proxy call in this class; it is public and
   * non-final, so code outside this class decides its value.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The very view given to bind, cast there to AutoLinearLayout, so a layout root of any other
   * type fails with ClassCastException before a holder exists.
   */
  private final AutoLinearLayout rootView;

  public final PcSettingLayoutCustomHeadBinding layoutHead;

  public final AutoLinearLayout layoutRoot;

  public final AutoTextView tvEveryDayRestTime;

  public final AutoTextView tvEveryDayUseTime;

  private PcSettingLayoutNormalRestConfigBinding(AutoLinearLayout rootView,
      PcSettingLayoutCustomHeadBinding layoutHead, AutoLinearLayout layoutRoot,
      AutoTextView tvEveryDayRestTime, AutoTextView tvEveryDayUseTime) {
    this.rootView = rootView;
    this.layoutHead = layoutHead;
    this.layoutRoot = layoutRoot;
    this.tvEveryDayRestTime = tvEveryDayRestTime;
    this.tvEveryDayUseTime = tvEveryDayUseTime;
  }

  @Override
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  public static PcSettingLayoutNormalRestConfigBinding inflate(LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
        "inflate(LayoutInflater)", new Class[]{LayoutInflater.class},
        PcSettingLayoutNormalRestConfigBinding.class);
    if (result.isSupported) {
      return (PcSettingLayoutNormalRestConfigBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  public static PcSettingLayoutNormalRestConfigBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        PcSettingLayoutNormalRestConfigBinding.class);
    if (result.isSupported) {
      return (PcSettingLayoutNormalRestConfigBinding) result.result;
    }
    // Inflating with attach false and then calling addView lets the parent supply layout
    // parameters without adding the view twice; when attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.pc_setting_layout_normal_rest_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PcSettingLayoutNormalRestConfigBinding bind(View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
        "bind(View)", new Class[]{View.class}, PcSettingLayoutNormalRestConfigBinding.class);
    if (result.isSupported) {
      return (PcSettingLayoutNormalRestConfigBinding) result.result;
    }
    int id;
    // Each step writes its ID into id before searching, so a break leaves id naming the absent
    // view; checks run in field order, and only the first missing view is reported.
    missingId: {
      id = R.id.layoutHead;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // The nested bind runs its own required-view checks, so a child missing inside the head
      // throws from this call rather than from the message below.
      PcSettingLayoutCustomHeadBinding binding_layoutHead = PcSettingLayoutCustomHeadBinding.bind(layoutHead);

      id = R.id.layoutRoot;
      AutoLinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.tvEveryDayRestTime;
      AutoTextView tvEveryDayRestTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEveryDayRestTime == null) {
        break missingId;
      }

      id = R.id.tvEveryDayUseTime;
      AutoTextView tvEveryDayUseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEveryDayUseTime == null) {
        break missingId;
      }

      return new PcSettingLayoutNormalRestConfigBinding((AutoLinearLayout) rootView, binding_layoutHead,
          layoutRoot, tvEveryDayRestTime, tvEveryDayUseTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
