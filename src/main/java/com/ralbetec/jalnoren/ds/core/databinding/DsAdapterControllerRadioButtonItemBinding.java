/*
 * Wraps the RelativeLayout root of the ds_adapter_controller_radio_button_item layout and its two
 * TextViews, so callers reach them as fields instead of looking them up. Both inflate overloads
 * end in bind, which resolves each child by ID and throws as soon as one is absent. Every static
 * method first offers the call to Robust's PatchProxy through changeQuickRedirect, and returns the
 * proxy's result whenever it reports the call as supported.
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

public final class DsAdapterControllerRadioButtonItemBinding implements ViewBinding {
  /**
   * Handed to every PatchProxy.proxy call in this class; the shown code never assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvItemDes;

  @NonNull
  public final TextView tvItemName;

  private DsAdapterControllerRadioButtonItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvItemDes, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.tvItemDes = tvItemDes;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsAdapterControllerRadioButtonItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // If the proxy supports this signature, its result replaces the body; otherwise this delegates
    // with a null parent and no attaching.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, DsAdapterControllerRadioButtonItemBinding.class);
    if (result.isSupported) {
      return (DsAdapterControllerRadioButtonItemBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsAdapterControllerRadioButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte, 1 for true and 0 for false, to fit the proxy's Object
    // argument array.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DsAdapterControllerRadioButtonItemBinding.class);
    if (result.isSupported) {
      return (DsAdapterControllerRadioButtonItemBinding) result.result;
    }
    // Passing false stops the inflater from attaching, while a non-null parent can still supply
    // layout params; attaching happens separately below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.ds_adapter_controller_radio_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsAdapterControllerRadioButtonItemBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, DsAdapterControllerRadioButtonItemBinding.class);
    if (result.isSupported) {
      return (DsAdapterControllerRadioButtonItemBinding) result.result;
    }
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id on the first child
    // not found; with tvItemDes present but tvItemName absent, id ends as R.id.tvItemName.
    missingId: {
      id = R.id.tvItemDes;
      TextView tvItemDes = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDes == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new DsAdapterControllerRadioButtonItemBinding((RelativeLayout) rootView, tvItemDes,
          tvItemName);
    }
    // getResourceName gives the full package:type/entry name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
