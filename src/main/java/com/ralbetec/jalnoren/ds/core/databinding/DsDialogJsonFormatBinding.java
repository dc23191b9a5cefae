/*
 * Holds typed references to the views of the ds_dialog_json_format layout: the root, the
 * relContent container, the JSON list and the menu list. inflate creates the layout detached, adds
 * it to a parent only on request, and passes the root to bind. bind resolves each required child
 * in turn and throws a NullPointerException naming the first one that is absent. Every static
 * method first hands its arguments to PatchProxy with the shared changeQuickRedirect, and returns
 * the proxy result when it reports support.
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
import com.ralbetec.jalnoren.ds.utils.jsonrecyclerview.view.JSONRecyclerView;

public final class DsDialogJsonFormatBinding implements ViewBinding {
  /**
   * Read by every PatchProxy.proxy call in this class as the redirect to consult.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  private final RelativeLayout rootView;

  /**
   * The same object as rootView, because bind fills it by casting the root rather than by looking
   * up an id.
   */
  public final RelativeLayout layout_2;

  public final RelativeLayout relContent;

  public final JSONRecyclerView rvItemJson;

  public final RecyclerView rvMenu;

  private DsDialogJsonFormatBinding(RelativeLayout rootView, RelativeLayout layout_2,
      RelativeLayout relContent, JSONRecyclerView rvItemJson, RecyclerView rvMenu) {
    this.rootView = rootView;
    this.layout_2 = layout_2;
    this.relContent = relContent;
    this.rvItemJson = rvItemJson;
    this.rvMenu = rvMenu;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DsDialogJsonFormatBinding inflate(LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class},
        DsDialogJsonFormatBinding.class);
    if (result.isSupported) {
      return (DsDialogJsonFormatBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  public static DsDialogJsonFormatBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is boxed as a Byte, 1 or 0, to fit the Object argument array.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
        "inflate(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        DsDialogJsonFormatBinding.class);
    if (result.isSupported) {
      return (DsDialogJsonFormatBinding) result.result;
    }
    // Passing false keeps attachment in one place below; when attachToParent is true, parent must
    // be non-null or addView fails.
    View root = inflater.inflate(R.layout.ds_dialog_json_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DsDialogJsonFormatBinding bind(View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, "bind(View)", new Class[]{View.class}, DsDialogJsonFormatBinding.class);
    if (result.isSupported) {
      return (DsDialogJsonFormatBinding) result.result;
    }
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException before any missing child is reported.
      RelativeLayout layout_2 = (RelativeLayout) rootView;

      // Each lookup records its id first. If rvItemJson were absent, id would still hold
      // R.id.rvItemJson and the thrown message would end with that name.
      id = R.id.relContent;
      RelativeLayout relContent = ViewBindings.findChildViewById(rootView, id);
      if (relContent == null) {
        break missingId;
      }

      id = R.id.rvItemJson;
      JSONRecyclerView rvItemJson = ViewBindings.findChildViewById(rootView, id);
      if (rvItemJson == null) {
        break missingId;
      }

      id = R.id.rvMenu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      return new DsDialogJsonFormatBinding((RelativeLayout) rootView, layout_2, relContent,
          rvItemJson, rvMenu);
    }
    // Only a break reaches this line, so id is the last id assigned, the one whose view was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
