/*
 * Binds the ds_adapter_dialog layout, whose RelativeLayout root carries a single TextView exposed
 * as tvName. The one-argument inflate forwards to the three-argument one. That overload inflates
 * detached, attaches on request and hands the root to bind. Each static method first routes
 * through PatchProxy with changeQuickRedirect and returns the proxy's answer when it is supported.
 */
package com.ralbetec.jalnoren.ds.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ds.core.R;

public final class DsAdapterDialogBinding implements ViewBinding {
  /**
   * Redirect handle given to PatchProxy by inflate and bind; it is not assigned in the shown code.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind, after it has found tvName.
   */
  private DsAdapterDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsAdapterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, DsAdapterDialogBinding.class);
    if (result.isSupported) {
      return (DsAdapterDialogBinding) result.result;
    }
    // If no patch handles the call, it inflates with no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsAdapterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DsAdapterDialogBinding.class);
    if (result.isSupported) {
      return (DsAdapterDialogBinding) result.result;
    }
    // Any parent given is used only for layout params at this point; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.ds_adapter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsAdapterDialogBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, DsAdapterDialogBinding.class);
    if (result.isSupported) {
      return (DsAdapterDialogBinding) result.result;
    }
    int id;
    // With only one child, this block has a single exit, so the thrown message always names
    // tvName.
    missingId: {
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new DsAdapterDialogBinding((RelativeLayout) rootView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
