/*
 * Binds the item_selecttime layout. inflate creates the view tree and passes its root to bind,
 * which finds the three required children by id and stores them beside the RelativeLayout root. A
 * missing child ends in a NullPointerException naming its id. Every static method first offers the
 * call to PatchProxy through changeQuickRedirect and returns the patched result when one is
 * supported.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.databinding;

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
import com.ralbetec.jalnoren.pc.fragment.appsetting.R;

public final class ItemSelecttimeBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so callers need a cast to use any widget-specific methods on it.
   */
  @NonNull
  public final View popBottomLin;

  @NonNull
  public final View popTopLin;

  @NonNull
  public final TextView tvTime;

  private ItemSelecttimeBinding(@NonNull RelativeLayout rootView, @NonNull View popBottomLin,
      @NonNull View popTopLin, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.popBottomLin = popBottomLin;
    this.popTopLin = popTopLin;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelecttimeBinding inflate(@NonNull LayoutInflater inflater) {
    // When supported, the patched result is returned and the delegation to the three-argument
    // inflate is skipped.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
        "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, ItemSelecttimeBinding.class);
    if (result.isSupported) {
      return (ItemSelecttimeBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelecttimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        ItemSelecttimeBinding.class);
    if (result.isSupported) {
      return (ItemSelecttimeBinding) result.result;
    }
    // Inflating with attach false and then calling addView keeps root as the layout's root view
    // whichever way attachToParent is set; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.item_selecttime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelecttimeBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
        "bind(View)", new Class[]{View.class}, ItemSelecttimeBinding.class);
    if (result.isSupported) {
      return (ItemSelecttimeBinding) result.result;
    }
    int id;
    // Lookups run in the order pop_bottom_lin, pop_top_lin, tv_time; the first null breaks out
    // with id still naming that view.
    missingId: {
      id = R.id.pop_bottom_lin;
      View popBottomLin = ViewBindings.findChildViewById(rootView, id);
      if (popBottomLin == null) {
        break missingId;
      }

      id = R.id.pop_top_lin;
      View popTopLin = ViewBindings.findChildViewById(rootView, id);
      if (popTopLin == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root throws
      // ClassCastException even when all three children were found.
      return new ItemSelecttimeBinding((RelativeLayout) rootView, popBottomLin, popTopLin, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
