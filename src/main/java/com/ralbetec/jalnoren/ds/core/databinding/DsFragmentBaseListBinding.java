/*
 * Wraps the ds_fragment_base_list layout, exposing its content and menu RecyclerViews under a
 * RelativeLayout root. inflate inflates the layout detached, adds it to a parent when asked, and
 * returns bind's result for the root. bind requires both lists and throws a NullPointerException
 * naming the first absent one. Every static method first routes through PatchProxy with the shared
 * changeQuickRedirect, and returns the proxy's result when it reports support.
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

public final class DsFragmentBaseListBinding implements ViewBinding {
  /**
   * Passed as the redirect to each PatchProxy.proxy call made by the static methods.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  private final RelativeLayout rootView;

  public final RecyclerView rvContent;

  public final RecyclerView rvMenu;

  private DsFragmentBaseListBinding(RelativeLayout rootView, RecyclerView rvContent,
      RecyclerView rvMenu) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.rvMenu = rvMenu;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DsFragmentBaseListBinding inflate(LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class},
        DsFragmentBaseListBinding.class);
    if (result.isSupported) {
      return (DsFragmentBaseListBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  public static DsFragmentBaseListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent reaches the proxy boxed as a Byte, 1 for true and 0 for false.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
        "inflate(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        DsFragmentBaseListBinding.class);
    if (result.isSupported) {
      return (DsFragmentBaseListBinding) result.result;
    }
    // The false argument leaves attaching to the addView below, which needs parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ds_fragment_base_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DsFragmentBaseListBinding bind(View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, "bind(View)", new Class[]{View.class}, DsFragmentBaseListBinding.class);
    if (result.isSupported) {
      return (DsFragmentBaseListBinding) result.result;
    }
    int id;
    missingId: {
      // id is assigned before each lookup so that the failure path can name the view. For example,
      // a missing rvMenu leaves id equal to R.id.rvMenu.
      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rvMenu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      return new DsFragmentBaseListBinding((RelativeLayout) rootView, rvContent, rvMenu);
    }
    // Reached only through a break, and the message carries the resource name of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
