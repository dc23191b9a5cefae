/*
 * Gives typed access to the two lists of the ds_fragment_ad layout, a content list and a menu
 * list, under a RelativeLayout root. inflate builds the view tree and passes its root to bind.
 * bind finds both lists, or throws a NullPointerException naming whichever one is absent. Each
 * static method first asks PatchProxy through the shared changeQuickRedirect, and returns the
 * proxy result instead when it reports support.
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

public final class DsFragmentAdBinding implements ViewBinding {
  /**
   * Shared by the static methods and passed to each PatchProxy.proxy call as the redirect.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  private final RelativeLayout rootView;

  public final RecyclerView rvContent;

  public final RecyclerView rvMenu;

  private DsFragmentAdBinding(RelativeLayout rootView, RecyclerView rvContent,
      RecyclerView rvMenu) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.rvMenu = rvMenu;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DsFragmentAdBinding inflate(LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class},
        DsFragmentAdBinding.class);
    if (result.isSupported) {
      return (DsFragmentAdBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  public static DsFragmentAdBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The boolean is wrapped as a Byte of value 1 or 0 inside the Object array.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
        "inflate(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        DsFragmentAdBinding.class);
    if (result.isSupported) {
      return (DsFragmentAdBinding) result.result;
    }
    // Always inflated detached; attachment happens separately below and needs a non-null parent
    // when requested.
    View root = inflater.inflate(R.layout.ds_fragment_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DsFragmentAdBinding bind(View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, "bind(View)", new Class[]{View.class}, DsFragmentAdBinding.class);
    if (result.isSupported) {
      return (DsFragmentAdBinding) result.result;
    }
    int id;
    missingId: {
      // If rvContent is missing, the break skips the rvMenu lookup and id stays at R.id.rvContent,
      // so only the first absent view is reported.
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

      // The root must be a RelativeLayout, or this cast throws ClassCastException even though both
      // lists were found.
      return new DsFragmentAdBinding((RelativeLayout) rootView, rvContent, rvMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
