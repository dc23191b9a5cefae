/*
 * Wraps the agreement_activity_dialog_bg layout, whose RelativeLayout root is the only view the
 * binding holds. The one-argument inflate forwards to the three-argument one with no parent, which
 * inflates the layout, attaches it if asked and passes the root to bind. Each static method first
 * calls PatchProxy.proxy with the class-wide changeQuickRedirect and returns the proxied result
 * when isSupported is true.
 */
package com.ralbetec.jalnoren.agreement.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.agreement.core.R;

public final class AgreementActivityDialogBgBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  private AgreementActivityDialogBgBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreementActivityDialogBgBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class},
        AgreementActivityDialogBgBinding.class);
    if (result.isSupported) {
      return (AgreementActivityDialogBgBinding) result.result;
    }
    // With a null parent and false, the view is inflated standalone, with no parent to supply
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreementActivityDialogBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent travels as a Byte 1 or 0 in the argument array, matched to boolean.class in
    // the type list.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        AgreementActivityDialogBgBinding.class);
    if (result.isSupported) {
      return (AgreementActivityDialogBgBinding) result.result;
    }
    // The inflater never attaches the view itself; addView does it only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.agreement_activity_dialog_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreementActivityDialogBgBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, "bind(View)", new Class[]{View.class}, AgreementActivityDialogBgBinding.class);
    if (result.isSupported) {
      return (AgreementActivityDialogBgBinding) result.result;
    }
    // With no child lookups to fail first, this explicit check is what rejects a null root, with
    // the bare message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException here.
    return new AgreementActivityDialogBgBinding((RelativeLayout) rootView);
  }
}
