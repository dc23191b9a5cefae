/*
 * Wraps an inflated floating layout whose root is an AutoRelativeLayout holding one required
 * child, vButton, and exposes both as fields. The one-argument inflate forwards to the
 * three-argument form with no parent. That form inflates, attaches on request and hands the root
 * to bind, which resolves the child and builds the instance. Every static entry first offers the
 * call to PatchProxy with the shared changeQuickRedirect, and returns the proxied result instead
 * when it reports isSupported.
 */
package com.ralbetec.jalnoren.ds.core.databinding;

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
import com.ralbetec.jalnoren.ds.core.R;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class DsLayoutFloatingBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final View vButton;

  private DsLayoutFloatingBinding(@NonNull AutoRelativeLayout rootView, @NonNull View vButton) {
    this.rootView = rootView;
    this.vButton = vButton;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsLayoutFloatingBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
        "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, DsLayoutFloatingBinding.class);
    if (result.isSupported) {
      return (DsLayoutFloatingBinding) result.result;
    }
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsLayoutFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte of 1 or 0 to fit the Object array, while the Class array
    // still names the primitive boolean type.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
        "inflate(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DsLayoutFloatingBinding.class);
    if (result.isSupported) {
      return (DsLayoutFloatingBinding) result.result;
    }
    // Inflation always passes false so attaching happens here instead; attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.ds_layout_floating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsLayoutFloatingBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
        "bind(View)", new Class[]{View.class}, DsLayoutFloatingBinding.class);
    if (result.isSupported) {
      return (DsLayoutFloatingBinding) result.result;
    }
    int id;
    // The labeled block lets a failed lookup skip the return with id still holding the id that was
    // not found.
    missingId: {
      id = R.id.vButton;
      View vButton = ViewBindings.findChildViewById(rootView, id);
      if (vButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not an AutoRelativeLayout.
      return new DsLayoutFloatingBinding((AutoRelativeLayout) rootView, vButton);
    }
    // getResourceName turns the failed numeric id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
