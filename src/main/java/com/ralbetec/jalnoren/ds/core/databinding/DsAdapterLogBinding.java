/*
 * Binds the ds_adapter_log layout, handing out its RelativeLayout root plus a RecyclerView named
 * rvTag and a RedTextView named tvMsg. Both inflate overloads end in bind. bind finds rvTag and
 * then tvMsg, and throws a NullPointerException naming whichever is missing first. Each static
 * method is wrapped by PatchProxy through changeQuickRedirect and returns the proxy's result in
 * place of its own work when supported.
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

public final class DsAdapterLogBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the view reference is held; no adapter or layout manager is set up here.
   */
  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final RedTextView tvMsg;

  private DsAdapterLogBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvTag,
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
  public static DsAdapterLogBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, DsAdapterLogBinding.class);
    if (result.isSupported) {
      return (DsAdapterLogBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsAdapterLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is boxed as a Byte, 1 or 0, because the proxy takes its arguments as an
    // Object array.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DsAdapterLogBinding.class);
    if (result.isSupported) {
      return (DsAdapterLogBinding) result.result;
    }
    // A parent given here provides layout params only; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.ds_adapter_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsAdapterLogBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, DsAdapterLogBinding.class);
    if (result.isSupported) {
      return (DsAdapterLogBinding) result.result;
    }
    int id;
    // id is reassigned before each lookup, so the throw after this block reports exactly the child
    // that was not found.
    missingId: {
      id = R.id.rvTag;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      // findChildViewById is generic, so the narrowing to RedTextView happens at this assignment;
      // a view with this ID of another type throws ClassCastException here instead of returning
      // null.
      RedTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // Both children exist, so every field of the new binding is non-null; the root must still be
      // a RelativeLayout for the cast.
      return new DsAdapterLogBinding((RelativeLayout) rootView, rvTag, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
