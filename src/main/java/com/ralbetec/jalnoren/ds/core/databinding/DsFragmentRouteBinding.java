/*
 * Binds the ds_fragment_route layout, a RelativeLayout root with a single RecyclerView named
 * rvContent, to typed fields. Both inflate overloads lead into bind, and each of the three static
 * methods first offers its call to the Robust PatchProxy through changeQuickRedirect before
 * running its own body. bind throws when rvContent is absent, so a returned binding never holds a
 * null view.
 */
package com.ralbetec.jalnoren.ds.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ds.core.R;

public final class DsFragmentRouteBinding implements ViewBinding {
  /**
   * Hot-patch redirect checked at the start of each static method; while no patch is installed
   * here, every method falls through to its own code.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  private final RelativeLayout rootView;

  public final RecyclerView rvContent;

  private DsFragmentRouteBinding(RelativeLayout rootView, RecyclerView rvContent) {
    this.rootView = rootView;
    this.rvContent = rvContent;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DsFragmentRouteBinding inflate(LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, DsFragmentRouteBinding.class);
    if (proxyResult.isSupported) {
      return (DsFragmentRouteBinding) proxyResult.result;
    }
    // Delegates with a null parent and no attach, so the returned root stands alone.
    return inflate(inflater, null, false);
  }

  public static DsFragmentRouteBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent travels to the patch as a Byte, 1 or 0, because the proxy takes only objects.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DsFragmentRouteBinding.class);
    if (proxyResult.isSupported) {
      return (DsFragmentRouteBinding) proxyResult.result;
    }
    // Inflating with attachToRoot false makes inflate return the inflated root rather than parent,
    // which is what bind must receive; parent still supplies layout params when it is not null.
    View root = inflater.inflate(R.layout.ds_fragment_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DsFragmentRouteBinding bind(View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, DsFragmentRouteBinding.class);
    if (proxyResult.isSupported) {
      return (DsFragmentRouteBinding) proxyResult.result;
    }
    int id;
    // When rvContent is not found, the break skips the constructor and reaches the throw with id
    // still set to R.id.rvContent.
    missingId: {
      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // An unchecked cast: a root of any other type throws ClassCastException.
      return new DsFragmentRouteBinding((RelativeLayout) rootView, rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
