/*
 * Gives typed access to the ds_adapter_controller_switch row: a RelativeLayout root holding a
 * Switch and two TextViews. Callers either inflate the layout, which always ends in bind, or call
 * bind on a view that is already inflated. bind checks the children in the order swi, tvDes,
 * tvName and throws, naming the first one it cannot find. Before any work, each static method lets
 * PatchProxy handle the call through changeQuickRedirect and returns that result when isSupported
 * is true.
 */
package com.ralbetec.jalnoren.ds.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ds.core.R;

public final class DsAdapterControllerSwitchBinding implements ViewBinding {
  /**
   * All three static methods pass this to the proxy as its redirect handle; nothing shown here
   * sets it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Switch swi;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  private DsAdapterControllerSwitchBinding(@NonNull RelativeLayout rootView, @NonNull Switch swi,
      @NonNull TextView tvDes, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.swi = swi;
    this.tvDes = tvDes;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsAdapterControllerSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // On the path without a patch, this is the same as inflate(inflater, null, false), so the root
    // gets no parent layout params and stays detached.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, DsAdapterControllerSwitchBinding.class);
    if (result.isSupported) {
      return (DsAdapterControllerSwitchBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsAdapterControllerSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DsAdapterControllerSwitchBinding.class);
    if (result.isSupported) {
      return (DsAdapterControllerSwitchBinding) result.result;
    }
    // False keeps the inflater from attaching; the explicit addView below does that only when
    // asked, and then the parent must not be null.
    View root = inflater.inflate(R.layout.ds_adapter_controller_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsAdapterControllerSwitchBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, DsAdapterControllerSwitchBinding.class);
    if (result.isSupported) {
      return (DsAdapterControllerSwitchBinding) result.result;
    }
    int id;
    // The labeled block gives one failure exit. Any null lookup breaks out with id still set to
    // the ID just tried; a layout lacking tvDes reaches the throw with id equal to R.id.tvDes and
    // never tries tvName.
    missingId: {
      id = R.id.swi;
      Switch swi = ViewBindings.findChildViewById(rootView, id);
      if (swi == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All three children were found; rootView itself must be a RelativeLayout or this cast
      // fails.
      return new DsAdapterControllerSwitchBinding((RelativeLayout) rootView, swi, tvDes, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning a binding with a null field, keeps every public field
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
