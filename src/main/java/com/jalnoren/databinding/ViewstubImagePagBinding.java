/*
 * Binds a layout whose root is a single PAGView and has no children to resolve, so bind only
 * checks and casts the view it receives. Both inflate overloads feed the inflated root into bind,
 * and each static call is first offered to PatchProxy.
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

import org.libpag.PAGView;

public final class ViewstubImagePagBinding implements ViewBinding {
  /**
   * Static hook that every PatchProxy.proxy call in this class receives.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final PAGView root;

  private ViewstubImagePagBinding(@NonNull PAGView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public PAGView getRoot() {
    return root;
  }

  @NonNull
  public static ViewstubImagePagBinding inflate(@NonNull LayoutInflater inflater) {
    Object[] argFactory = {inflater};
    PatchProxyResult proxy = PatchProxy.proxy(argFactory, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class}, ViewstubImagePagBinding.class);
    if (proxy.isSupported) {
        return (ViewstubImagePagBinding) proxy.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewstubImagePagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    Object[] argFactory1 = {inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)};
    PatchProxyResult proxy = PatchProxy.proxy(argFactory1, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ViewstubImagePagBinding.class);
    if (proxy.isSupported) {
        return (ViewstubImagePagBinding) proxy.result;
    }
    // parent only supplies layout params at this step; the view is attached through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.viewstub_image_pag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewstubImagePagBinding bind(@NonNull View rootView) {
    Object[] argFactory2 = {rootView};
    PatchProxyResult proxy = PatchProxy.proxy(argFactory2, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class}, ViewstubImagePagBinding.class);
    if (proxy.isSupported) {
        return (ViewstubImagePagBinding) proxy.result;
    }
    // Null input yields NullPointerException with message "rootView", and any other view that is
    // not a PAGView fails the cast with ClassCastException.
    if (rootView == null) {
        throw new NullPointerException("rootView");
    } else {
        return new ViewstubImagePagBinding((PAGView) rootView);
    }
  }
}
