/*
 * View binding for the main layout, whose root is a RelativeLayout, with no child view references
 * kept. Both inflate overloads end in bind, which wraps an existing view. Each static entry first
 * offers the call to the Robust hot-patch hook in changeQuickRedirect, and returns the patched
 * result when the hook reports that it handles the call.
 */
package com.ralbetec.jalnoren.babyhospitalII.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.babyhospitalII.R;

public final class MainBinding implements ViewBinding {
  /**
   * Robust hot-patch hook shared by the static methods here; when no patch handles a call, the
   * method runs its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  private MainBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { inflater }, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[] { LayoutInflater.class }, MainBinding.class);
    if (proxy.isSupported) return (MainBinding) proxy.result;

    // Passing null and false means the view is never attached, so no parent is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[] { LayoutInflater.class, ViewGroup.class, boolean.class }, MainBinding.class);
    if (proxy.isSupported) return (MainBinding) proxy.result;

    // Inflating with attach false returns the layout root itself rather than the parent, which
    // bind needs. Attaching is done by hand below, so attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { rootView }, null, changeQuickRedirect, true, "bind(View)", new Class[] { View.class }, MainBinding.class);
    if (proxy.isSupported) return (MainBinding) proxy.result;

    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the view to be this layout's RelativeLayout root; any other view type
    // throws ClassCastException.
    return new MainBinding((RelativeLayout) rootView);
  }
}
