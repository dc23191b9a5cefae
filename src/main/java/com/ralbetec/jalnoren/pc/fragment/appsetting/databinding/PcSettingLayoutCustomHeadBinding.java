/*
 * Binds the views of the pc_setting_layout_custom_head layout into one object that holds seven
 * looked-up children next to the AutoLinearLayout root. Callers either inflate the layout through
 * an inflate overload, which always ends in bind, or call bind on a view already inflated, as the
 * switch and night-rest bindings do for their head. Each static method first asks PatchProxy for a
 * replacement result through the shared changeQuickRedirect hook and runs its own body only when
 * none is supported.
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
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class PcSettingLayoutCustomHeadBinding implements ViewBinding {
  /**
   * Static hook passed unchanged to each PatchProxy.proxy call below together with that method's
   * signature string; nothing in this class assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final View ivIcon;

  @NonNull
  public final AutoLinearLayout layoutIconDes;

  @NonNull
  public final AutoTextView tvDes;

  @NonNull
  public final AutoTextView tvTitle;

  @NonNull
  public final View vInlandVip;

  @NonNull
  public final View vOverseasVip;

  @NonNull
  public final View vSpace1;

  private PcSettingLayoutCustomHeadBinding(@NonNull AutoLinearLayout rootView,
      @NonNull View ivIcon, @NonNull AutoLinearLayout layoutIconDes, @NonNull AutoTextView tvDes,
      @NonNull AutoTextView tvTitle, @NonNull View vInlandVip, @NonNull View vOverseasVip,
      @NonNull View vSpace1) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.layoutIconDes = layoutIconDes;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
    this.vInlandVip = vInlandVip;
    this.vOverseasVip = vOverseasVip;
    this.vSpace1 = vSpace1;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PcSettingLayoutCustomHeadBinding bind(@NonNull View rootView) {
    // PatchProxy gets the arguments, a null receiver because the method is static, the hook, the
    // signature string and the parameter types; if it reports isSupported, its result is cast and
    // returned and no lookup runs.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, PcSettingLayoutCustomHeadBinding.class);
    if (patchProxyResult.isSupported) {
      return (PcSettingLayoutCustomHeadBinding) patchProxyResult.result;
    }
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup leaves the block with one break while id still names that view; falling
    // through to the return means all seven were found.
    missingId: {
      id = R.id.ivIcon;
      View ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layoutIconDes;
      AutoLinearLayout layoutIconDes = ViewBindings.findChildViewById(rootView, id);
      if (layoutIconDes == null) {
        break missingId;
      }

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

      id = R.id.vInlandVip;
      View vInlandVip = ViewBindings.findChildViewById(rootView, id);
      if (vInlandVip == null) {
        break missingId;
      }

      id = R.id.vOverseasVip;
      View vOverseasVip = ViewBindings.findChildViewById(rootView, id);
      if (vOverseasVip == null) {
        break missingId;
      }

      id = R.id.vSpace1;
      View vSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (vSpace1 == null) {
        break missingId;
      }

      // The root is cast only after the children are found, so a root that is not an
      // AutoLinearLayout throws ClassCastException rather than the missing-view error.
      return new PcSettingLayoutCustomHeadBinding((AutoLinearLayout) rootView, ivIcon,
          layoutIconDes, tvDes, tvTitle, vInlandVip, vOverseasVip, vSpace1);
    }
    // Example: with tvDes absent, the break fires while id equals R.id.tvDes, getResourceName
    // yields a name of the form package:id/tvDes, and that is appended to the message; later
    // lookups never run, so only the first missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PcSettingLayoutCustomHeadBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, PcSettingLayoutCustomHeadBinding.class);
    if (patchProxyResult.isSupported) {
      return (PcSettingLayoutCustomHeadBinding) patchProxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PcSettingLayoutCustomHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, PcSettingLayoutCustomHeadBinding.class);
    if (patchProxyResult.isSupported) {
      return (PcSettingLayoutCustomHeadBinding) patchProxyResult.result;
    }
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // yet still return the layout's own root, which bind then searches.
    View root = inflater.inflate(R.layout.pc_setting_layout_custom_head, parent, false);
    // Attaching is done by hand, so a true flag needs a non-null parent because addView is called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
