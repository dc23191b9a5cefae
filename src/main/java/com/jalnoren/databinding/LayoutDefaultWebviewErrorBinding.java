/*
 * Binds a webview error layout that has no child views with required ids, so bind only casts the
 * root to AutoLinearLayout and wraps it. Each static method first offers the call to the
 * PatchProxy hook through changeQuickRedirect and returns the hook's result when it is marked
 * supported; otherwise inflate goes through bind.
 */
package com.jalnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnoren.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;

public final class LayoutDefaultWebviewErrorBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoLinearLayout root;

  /**
   * Same object as root, exposed as a public field beside getRoot.
   */
  @NonNull
  public final AutoLinearLayout rootView;

  private LayoutDefaultWebviewErrorBinding(@NonNull AutoLinearLayout root,
      @NonNull AutoLinearLayout rootView) {
    this.root = root;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutDefaultWebviewErrorBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
        "do(LayoutInflater)", new Class[]{LayoutInflater.class}, LayoutDefaultWebviewErrorBinding.class);
    if (result.isSupported) {
      return (LayoutDefaultWebviewErrorBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDefaultWebviewErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        LayoutDefaultWebviewErrorBinding.class);
    if (result.isSupported) {
      return (LayoutDefaultWebviewErrorBinding) result.result;
    }
    // Inflating unattached makes inflate return the layout root rather than parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_default_webview_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDefaultWebviewErrorBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
        "do(View)", new Class[]{View.class}, LayoutDefaultWebviewErrorBinding.class);
    if (result.isSupported) {
      return (LayoutDefaultWebviewErrorBinding) result.result;
    }
    // With no child lookups, nothing else here rejects null: casting null succeeds, and the
    // binding would then hold null for both root fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not an AutoLinearLayout throws ClassCastException here.
    AutoLinearLayout rootView_ = (AutoLinearLayout) rootView;

    return new LayoutDefaultWebviewErrorBinding((AutoLinearLayout) rootView, rootView_);
  }
}
