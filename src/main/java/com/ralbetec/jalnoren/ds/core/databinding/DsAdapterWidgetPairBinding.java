/*
 * Gives typed access to the views of the ds_adapter_widget_pair layout: its description text, name
 * text and interval view. inflate builds the layout and hands its root to bind, and callers
 * holding a view inflated elsewhere can call bind directly. bind is the only caller of the private
 * constructor. Each static method first offers its call to PatchProxy with the shared
 * changeQuickRedirect, and returns the proxy's result in place of its own body when that result
 * reports support.
 */
package com.ralbetec.jalnoren.ds.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ds.core.R;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class DsAdapterWidgetPairBinding implements ViewBinding {
  /**
   * Shared by all three static methods, and passed as the redirect argument of every
   * PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  private final AutoLinearLayout rootView;

  public final AutoTextView tvItemDes;

  public final AutoTextView tvItemName;

  public final View viewInterval;

  private DsAdapterWidgetPairBinding(AutoLinearLayout rootView, AutoTextView tvItemDes,
      AutoTextView tvItemName, View viewInterval) {
    this.rootView = rootView;
    this.tvItemDes = tvItemDes;
    this.tvItemName = tvItemName;
    this.viewInterval = viewInterval;
  }

  @Override
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  public static DsAdapterWidgetPairBinding inflate(LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class},
        DsAdapterWidgetPairBinding.class);
    if (result.isSupported) {
      return (DsAdapterWidgetPairBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  public static DsAdapterWidgetPairBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The boolean travels in the argument array boxed as a Byte, 1 for true and 0 for false, while
    // the Class array still declares boolean.class.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
        "inflate(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        DsAdapterWidgetPairBinding.class);
    if (result.isSupported) {
      return (DsAdapterWidgetPairBinding) result.result;
    }
    // The layout is inflated detached and added by hand below, so bind always receives the
    // layout's own root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ds_adapter_widget_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DsAdapterWidgetPairBinding bind(View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, "bind(View)", new Class[]{View.class}, DsAdapterWidgetPairBinding.class);
    if (result.isSupported) {
      return (DsAdapterWidgetPairBinding) result.result;
    }
    int id;
    // id is set before each lookup so that a break leaves it naming the absent view. For example,
    // if tvItemName is missing, id holds R.id.tvItemName and the message ends with that resource
    // name.
    missingId: {
      id = R.id.tvItemDes;
      AutoTextView tvItemDes = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDes == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      AutoTextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.viewInterval;
      View viewInterval = ViewBindings.findChildViewById(rootView, id);
      if (viewInterval == null) {
        break missingId;
      }

      // The root must be an AutoLinearLayout; any other root type throws ClassCastException here
      // instead of the missing-view exception.
      return new DsAdapterWidgetPairBinding((AutoLinearLayout) rootView, tvItemDes, tvItemName,
          viewInterval);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
