/*
 * Binds the pop_timeselect layout, whose only required child is the rv_list RecyclerView under a
 * RelativeLayout root. The inflate methods create the tree unattached, add it to the parent on
 * request, and pass the root to bind. bind builds the binding, or throws NullPointerException
 * naming the id when the list is missing. Each entry point first defers to PatchProxy and returns
 * its result when that result is marked supported.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.pc.fragment.appsetting.R;

public final class PopTimeselectBinding implements ViewBinding {
  /**
   * Consulted by every PatchProxy.proxy call here; a supported result replaces the method's own
   * body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public static PopTimeselectBinding bind(@NonNull View rootView) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, PopTimeselectBinding.class);
    if (patchProxyResult.isSupported) {
      return (PopTimeselectBinding) patchProxyResult.result;
    }
    int id;
    // Records the id before the lookup so that the break path can report which view was missing.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new PopTimeselectBinding((RelativeLayout) rootView, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PopTimeselectBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, PopTimeselectBinding.class);
    if (patchProxyResult.isSupported) {
      return (PopTimeselectBinding) patchProxyResult.result;
    }
    // Delegates with no parent and no attachment, so the root's XML layout params go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTimeselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, PopTimeselectBinding.class);
    if (patchProxyResult.isSupported) {
      return (PopTimeselectBinding) patchProxyResult.result;
    }
    // attachToRoot is always false; when attachToParent is true the view is added explicitly, so
    // the parent must not be null.
    View root = inflater.inflate(R.layout.pop_timeselect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private PopTimeselectBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
