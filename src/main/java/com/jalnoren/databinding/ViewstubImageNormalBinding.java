/*
 * Binds a layout whose root is itself a single ImageView with no children to look up, so bind only
 * checks and casts the given view. The inflate overloads inflate that layout and hand the root to
 * bind, and PatchProxy may answer any static call first.
 */
package com.jalnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnoren.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ViewstubImageNormalBinding implements ViewBinding {
  /**
   * Static hook passed to each PatchProxy.proxy call here.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ImageView root;

  private ViewstubImageNormalBinding(@NonNull ImageView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return root;
  }

  @NonNull
  public static ViewstubImageNormalBinding inflate(@NonNull LayoutInflater inflater) {
    Object[] argFactory = {inflater};
    PatchProxyResult proxy = PatchProxy.proxy(argFactory, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class}, ViewstubImageNormalBinding.class);
    if (proxy.isSupported) {
        return (ViewstubImageNormalBinding) proxy.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewstubImageNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    Object[] argFactory1 = {inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)};
    PatchProxyResult proxy = PatchProxy.proxy(argFactory1, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ViewstubImageNormalBinding.class);
    if (proxy.isSupported) {
        return (ViewstubImageNormalBinding) proxy.result;
    }
    // Inflated detached from parent; attaching happens only through addView, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.viewstub_image_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewstubImageNormalBinding bind(@NonNull View rootView) {
    Object[] argFactory2 = {rootView};
    PatchProxyResult proxy = PatchProxy.proxy(argFactory2, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class}, ViewstubImageNormalBinding.class);
    if (proxy.isSupported) {
        return (ViewstubImageNormalBinding) proxy.result;
    }
    // A null rootView throws NullPointerException with message "rootView", and a non-null view
    // that is not an ImageView fails the cast with ClassCastException.
    if (rootView == null) {
        throw new NullPointerException("rootView");
    } else {
        return new ViewstubImageNormalBinding((ImageView) rootView);
    }
  }
}
