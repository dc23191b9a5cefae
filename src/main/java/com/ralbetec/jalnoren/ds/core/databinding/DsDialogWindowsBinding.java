/*
 * Binds the ds_dialog_windows layout to typed fields: a content container, a content list and a
 * menu list under an AutoRelativeLayout root. inflate builds the layout detached, optionally
 * attaches it, and then delegates to bind. bind checks each required child and builds the instance
 * only when all of them are present. Before doing their own work, the static methods consult
 * PatchProxy with the shared changeQuickRedirect and return its result when it reports support.
 */
package com.ralbetec.jalnoren.ds.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ds.core.R;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class DsDialogWindowsBinding implements ViewBinding {
  /**
   * The single redirect slot read by all three static methods when they call PatchProxy.proxy.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  private final AutoRelativeLayout rootView;

  public final AutoRelativeLayout layContent;

  /**
   * Points at the root itself; bind casts rootView into it instead of finding a child.
   */
  public final AutoRelativeLayout layout_2;

  public final RecyclerView rvContent;

  public final RecyclerView rvMenu;

  private DsDialogWindowsBinding(AutoRelativeLayout rootView, AutoRelativeLayout layContent,
      AutoRelativeLayout layout_2, RecyclerView rvContent, RecyclerView rvMenu) {
    this.rootView = rootView;
    this.layContent = layContent;
    this.layout_2 = layout_2;
    this.rvContent = rvContent;
    this.rvMenu = rvMenu;
  }

  @Override
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  public static DsDialogWindowsBinding inflate(LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class},
        DsDialogWindowsBinding.class);
    if (result.isSupported) {
      return (DsDialogWindowsBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  public static DsDialogWindowsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The boolean flag is boxed as a Byte, 1 for true and 0 for false, for the proxy's argument
    // array.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
        "inflate(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        DsDialogWindowsBinding.class);
    if (result.isSupported) {
      return (DsDialogWindowsBinding) result.result;
    }
    // Inflated without attaching; the explicit addView below handles that, and it requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ds_dialog_windows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DsDialogWindowsBinding bind(View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, "bind(View)", new Class[]{View.class}, DsDialogWindowsBinding.class);
    if (result.isSupported) {
      return (DsDialogWindowsBinding) result.result;
    }
    int id;
    missingId: {
      // Lookups run in field order, and the first one that returns null breaks out with id still
      // holding its identifier.
      id = R.id.layContent;
      AutoRelativeLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      // Because this cast comes after the layContent lookup, a layout lacking layContent reports
      // that view even if its root has the wrong type. Otherwise, a root that is not an
      // AutoRelativeLayout fails here with ClassCastException.
      AutoRelativeLayout layout_2 = (AutoRelativeLayout) rootView;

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

      return new DsDialogWindowsBinding((AutoRelativeLayout) rootView, layContent, layout_2,
          rvContent, rvMenu);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
