/*
 * Binds the ds_adapter_net_log layout, which needs the same two children as the log row: a
 * RecyclerView rvTag and a RedTextView tvMsg under a RelativeLayout root. inflate produces the
 * view detached and attaches it only on request, then bind resolves rvTag before tvMsg and throws
 * on the first gap. Every static method first hands the call to PatchProxy via changeQuickRedirect
 * and returns the proxy's result when supported.
 */
package com.ralbetec.jalnoren.ds.core.databinding;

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
import com.ralbetec.jalnoren.ds.core.R;
import com.ralbetec.jalnoren.ds.ui.widget.RedTextView;

public final class DsAdapterNetLogBinding implements ViewBinding {
  /**
   * Passed as the redirect handle to every proxy call here; the shown code leaves it unassigned.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final RedTextView tvMsg;

  private DsAdapterNetLogBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvTag,
      @NonNull RedTextView tvMsg) {
    this.rootView = rootView;
    this.rvTag = rvTag;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsAdapterNetLogBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, DsAdapterNetLogBinding.class);
    if (result.isSupported) {
      return (DsAdapterNetLogBinding) result.result;
    }
    // With no patch active, it inflates with a null parent, so nothing is attached and no parent
    // layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsAdapterNetLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DsAdapterNetLogBinding.class);
    if (result.isSupported) {
      return (DsAdapterNetLogBinding) result.result;
    }
    // The inflater never attaches the view; with attachToParent true, the following addView does,
    // and a null parent would fail there.
    View root = inflater.inflate(R.layout.ds_adapter_net_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsAdapterNetLogBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, DsAdapterNetLogBinding.class);
    if (result.isSupported) {
      return (DsAdapterNetLogBinding) result.result;
    }
    int id;
    // A null lookup breaks out with id holding that child's ID; if rvTag is missing, tvMsg is
    // never searched and the message names rvTag.
    missingId: {
      id = R.id.rvTag;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      // A view with this ID that is not a RedTextView fails with ClassCastException at this
      // assignment, not with the missing-view error.
      RedTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      return new DsAdapterNetLogBinding((RelativeLayout) rootView, rvTag, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the ID into its package:type/entry name for the exception text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
