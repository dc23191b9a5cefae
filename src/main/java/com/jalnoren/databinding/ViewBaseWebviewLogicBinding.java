/*
 * Binds a layout whose root RelativeLayout holds two required children, rlContent and rlTitle, and
 * exposes the root itself a second time as rlRoot. The one-argument inflate delegates to the
 * three-argument one, which inflates and then calls bind. bind resolves each child in turn and
 * throws if either is absent. Each static method first lets PatchProxy take over the call.
 */
package com.jalnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ViewBaseWebviewLogicBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlRoot;

  private ViewBaseWebviewLogicBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlRoot) {
    this.root = root;
    this.rlContent = rlContent;
    this.rlTitle = rlTitle;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewBaseWebviewLogicBinding inflate(@NonNull LayoutInflater inflater) {
    Object[] argFactory = {inflater};
    PatchProxyResult proxy = PatchProxy.proxy(argFactory, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class}, ViewBaseWebviewLogicBinding.class);
    if (proxy.isSupported) {
        return (ViewBaseWebviewLogicBinding) proxy.result;
    }
    // Inflates with no parent, so the view gets no parent-derived layout params and is never
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBaseWebviewLogicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte so it fits in the Object array, true becoming 1 and false
    // becoming 0.
    Object[] argFactory1 = {inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)};
    PatchProxyResult proxy = PatchProxy.proxy(argFactory1, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ViewBaseWebviewLogicBinding.class);
    if (proxy.isSupported) {
        return (ViewBaseWebviewLogicBinding) proxy.result;
    }
    View root = inflater.inflate(R.layout.view_base_webview_logic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBaseWebviewLogicBinding bind(@NonNull View rootView) {
    Object[] argFactory2 = {rootView};
    PatchProxyResult proxy = PatchProxy.proxy(argFactory2, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class}, ViewBaseWebviewLogicBinding.class);
    if (proxy.isSupported) {
        return (ViewBaseWebviewLogicBinding) proxy.result;
    }
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.rlContent;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, which is why the root is cast rather than looked up.
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root of the wrong type fails with
      // ClassCastException rather than the missing-view error.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      return new ViewBaseWebviewLogicBinding((RelativeLayout) rootView, rlContent, rlTitle, rlRoot);
    }
    // If rlContent is missing, id still equals R.id.rlContent and rlTitle is never searched, so
    // the message names only the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
