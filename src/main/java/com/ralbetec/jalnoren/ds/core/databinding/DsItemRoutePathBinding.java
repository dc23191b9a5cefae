/*
 * Binds the ds_item_route_path layout, a RelativeLayout root holding one TextView named tvMsg, to
 * typed fields. Both inflate overloads lead to bind, and each static method first offers its call
 * to the Robust PatchProxy through changeQuickRedirect. bind throws if tvMsg is absent, so a
 * returned binding has a non-null tvMsg.
 */
package com.ralbetec.jalnoren.ds.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ds.core.R;

public final class DsItemRoutePathBinding implements ViewBinding {
  /**
   * Hot-patch hook read at the start of every static method in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  private final RelativeLayout rootView;

  public final TextView tvMsg;

  private DsItemRoutePathBinding(RelativeLayout rootView, TextView tvMsg) {
    this.rootView = rootView;
    this.tvMsg = tvMsg;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DsItemRoutePathBinding inflate(LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, DsItemRoutePathBinding.class);
    if (proxyResult.isSupported) {
      return (DsItemRoutePathBinding) proxyResult.result;
    }
    // Forwards with a null parent and attachToParent false, so the view comes back detached.
    return inflate(inflater, null, false);
  }

  public static DsItemRoutePathBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The flag is boxed as a Byte, 1 for true and 0 for false, for the proxy's Object array.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DsItemRoutePathBinding.class);
    if (proxyResult.isSupported) {
      return (DsItemRoutePathBinding) proxyResult.result;
    }
    // attachToRoot false makes inflate return the inflated root instead of parent; any attaching
    // is done below.
    View root = inflater.inflate(R.layout.ds_item_route_path, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DsItemRoutePathBinding bind(View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, DsItemRoutePathBinding.class);
    if (proxyResult.isSupported) {
      return (DsItemRoutePathBinding) proxyResult.result;
    }
    int id;
    // If tvMsg is missing, the break jumps past the constructor with id still R.id.tvMsg, and that
    // name goes into the exception.
    missingId: {
      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // Casts the root without a check; a root that is not a RelativeLayout throws
      // ClassCastException.
      return new DsItemRoutePathBinding((RelativeLayout) rootView, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
