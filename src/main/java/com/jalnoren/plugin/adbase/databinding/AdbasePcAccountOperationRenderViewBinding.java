/*
 * Binds the adbase_pc_account_operation_render_view layout, whose root is an AutoRelativeLayout,
 * to its two ImageView children, adIv and adTipIv. The inflate overloads inflate the layout,
 * attach it to a parent only when asked, and pass the root to bind. bind looks up adIv and then
 * adTipIv, and throws with the resource name of the first one not found. Each public static method
 * first consults the patch hook via changeQuickRedirect, and returns the hook's result when it is
 * marked supported.
 */
package com.jalnoren.plugin.adbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.adbase.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class AdbasePcAccountOperationRenderViewBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final ImageView adIv;

  @NonNull
  public final ImageView adTipIv;

  private AdbasePcAccountOperationRenderViewBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull ImageView adIv, @NonNull ImageView adTipIv) {
    this.rootView = rootView;
    this.adIv = adIv;
    this.adTipIv = adTipIv;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdbasePcAccountOperationRenderViewBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class},
        AdbasePcAccountOperationRenderViewBinding.class);
    if (result.isSupported) {
      return (AdbasePcAccountOperationRenderViewBinding) result.result;
    }
    // Delegates with a null parent and no attach, so the returned root is not yet in any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdbasePcAccountOperationRenderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        AdbasePcAccountOperationRenderViewBinding.class);
    if (result.isSupported) {
      return (AdbasePcAccountOperationRenderViewBinding) result.result;
    }
    // Inflating with attachToRoot false returns the layout's own root, which bind needs; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.adbase_pc_account_operation_render_view, parent, false);
    // Calling with attachToParent true and a null parent fails at addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdbasePcAccountOperationRenderViewBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, "bind(View)", new Class[]{View.class},
        AdbasePcAccountOperationRenderViewBinding.class);
    if (result.isSupported) {
      return (AdbasePcAccountOperationRenderViewBinding) result.result;
    }
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // For example, a tree containing adIv but not adTipIv passes the first check, then leaves the
    // block with id set to R.id.adTipIv, and that name ends up in the exception.
    missingId: {
      id = R.id.adIv;
      ImageView adIv = ViewBindings.findChildViewById(rootView, id);
      if (adIv == null) {
        break missingId;
      }

      id = R.id.adTipIv;
      ImageView adTipIv = ViewBindings.findChildViewById(rootView, id);
      if (adTipIv == null) {
        break missingId;
      }

      // Both children were found. The root is cast to AutoRelativeLayout, so a root of any other
      // type throws ClassCastException here.
      return new AdbasePcAccountOperationRenderViewBinding((AutoRelativeLayout) rootView, adIv,
          adTipIv);
    }
    // The thrown NullPointerException carries the readable resource name rather than the numeric
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
