/*
 * Binds the ds_adapter_label layout, a RelativeLayout root holding a CardView and a TextView that
 * callers reach as cardView and tvLabel. Inflation runs detached and attaches to the parent only
 * when asked. Then bind looks up cardView before tvLabel and throws on the first one that is
 * absent. Every static method first offers itself to PatchProxy with changeQuickRedirect and
 * returns the proxy's result when supported.
 */
package com.ralbetec.jalnoren.ds.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ds.core.R;

public final class DsAdapterLabelBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by its own ID. bind searches the root's whole tree for each child, so it does not check
   * whether tvLabel sits inside this card.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView tvLabel;

  private DsAdapterLabelBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsAdapterLabelBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, DsAdapterLabelBinding.class);
    if (result.isSupported) {
      return (DsAdapterLabelBinding) result.result;
    }
    // Default path: no parent, so no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsAdapterLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DsAdapterLabelBinding.class);
    if (result.isSupported) {
      return (DsAdapterLabelBinding) result.result;
    }
    // Not attached here; the addView below attaches on request and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ds_adapter_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsAdapterLabelBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, DsAdapterLabelBinding.class);
    if (result.isSupported) {
      return (DsAdapterLabelBinding) result.result;
    }
    int id;
    // Order decides the message: if both children are absent, id stops at R.id.cardView, because
    // the tvLabel lookup is never reached.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new DsAdapterLabelBinding((RelativeLayout) rootView, cardView, tvLabel);
    }
    // The message carries the resolved resource name, not the bare integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
