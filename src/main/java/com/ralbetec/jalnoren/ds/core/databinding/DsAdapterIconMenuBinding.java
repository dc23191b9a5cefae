/*
 * Binds the ds_adapter_icon_menu layout and exposes only its root, an AutoRelativeLayout; no child
 * views are looked up. inflate builds the view and passes it to bind, which only checks for null
 * and wraps it. Each static method first consults PatchProxy through changeQuickRedirect and
 * returns early when the proxy supports the call.
 */
package com.ralbetec.jalnoren.ds.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ds.core.R;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class DsAdapterIconMenuBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  @NonNull
  private final AutoRelativeLayout rootView;

  /**
   * Holds only the root; this binding has no child fields.
   */
  private DsAdapterIconMenuBinding(@NonNull AutoRelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsAdapterIconMenuBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, DsAdapterIconMenuBinding.class);
    if (result.isSupported) {
      return (DsAdapterIconMenuBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsAdapterIconMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DsAdapterIconMenuBinding.class);
    if (result.isSupported) {
      return (DsAdapterIconMenuBinding) result.result;
    }
    // Inflated without attaching so the explicit addView below decides; with attachToParent true,
    // the parent must be non-null.
    View root = inflater.inflate(R.layout.ds_adapter_icon_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsAdapterIconMenuBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, DsAdapterIconMenuBinding.class);
    if (result.isSupported) {
      return (DsAdapterIconMenuBinding) result.result;
    }
    // With no child IDs to check, a null root is the only failure bind reports, as a
    // NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not an AutoRelativeLayout fails this cast with ClassCastException.
    return new DsAdapterIconMenuBinding((AutoRelativeLayout) rootView);
  }
}
