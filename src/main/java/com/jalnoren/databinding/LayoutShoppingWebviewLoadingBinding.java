/*
 * Wraps an inflated loading layout whose root is an AutoRelativeLayout holding an ImageView with
 * id ivIcon, and hands out typed references to both. Both inflate overloads end in bind, which
 * checks the required child and builds the instance. Every static entry point first offers the
 * call to PatchProxy and returns the proxy's result instead when it reports the call as supported.
 */
package com.jalnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class LayoutShoppingWebviewLoadingBinding implements ViewBinding {
  /**
   * Static hook passed to every PatchProxy.proxy call in this class, so all overloads and
   * instances share whatever it holds.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoRelativeLayout root;

  @NonNull
  public final AutoRelativeLayout container;

  @NonNull
  public final ImageView ivIcon;

  private LayoutShoppingWebviewLoadingBinding(@NonNull AutoRelativeLayout root,
      @NonNull AutoRelativeLayout container, @NonNull ImageView ivIcon) {
    this.root = root;
    this.container = container;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutShoppingWebviewLoadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    Object[] argFactory = {inflater};
    PatchProxyResult proxy = PatchProxy.proxy(argFactory, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class}, LayoutShoppingWebviewLoadingBinding.class);
    if (proxy.isSupported) {
        return (LayoutShoppingWebviewLoadingBinding) proxy.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShoppingWebviewLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    Object[] argFactory1 = {inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)};
    PatchProxyResult proxy = PatchProxy.proxy(argFactory1, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutShoppingWebviewLoadingBinding.class);
    if (proxy.isSupported) {
        return (LayoutShoppingWebviewLoadingBinding) proxy.result;
    }
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view, and the addView below does the attaching, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_shopping_webview_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShoppingWebviewLoadingBinding bind(@NonNull View rootView) {
    Object[] argFactory2 = {rootView};
    PatchProxyResult proxy = PatchProxy.proxy(argFactory2, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class}, LayoutShoppingWebviewLoadingBinding.class);
    if (proxy.isSupported) {
        return (LayoutShoppingWebviewLoadingBinding) proxy.result;
    }
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      AutoRelativeLayout container = (AutoRelativeLayout) rootView;

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      return new LayoutShoppingWebviewLoadingBinding((AutoRelativeLayout) rootView, container,
          ivIcon);
    }
    // id still holds the id whose lookup failed, for example R.id.ivIcon, so the message carries
    // its resource name in the form <package>:id/ivIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
