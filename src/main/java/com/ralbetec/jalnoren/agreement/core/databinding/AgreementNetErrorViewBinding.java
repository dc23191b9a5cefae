/*
 * Binds the agreement_net_error_view layout, whose AutoRelativeLayout root holds two ViewStub
 * children, and exposes them as final fields. Callers either use inflate, which builds the view
 * tree and then delegates to bind, or call bind on a tree they already have. bind looks up each
 * stub by id and creates the object only when both are present. Each static entry point first asks
 * PatchProxy, and a supported result is returned in place of the normal body.
 */
package com.ralbetec.jalnoren.agreement.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.agreement.core.R;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class AgreementNetErrorViewBinding implements ViewBinding {
  /**
   * Static hook handed to every PatchProxy.proxy call in this class; nothing here assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Returned by getRoot; its type is AutoRelativeLayout because bind casts the passed view to that
   * class.
   */
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final ViewStub vsNetErrorInland;

  @NonNull
  public final ViewStub vsNetErrorOversea;

  private AgreementNetErrorViewBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull ViewStub vsNetErrorInland, @NonNull ViewStub vsNetErrorOversea) {
    this.rootView = rootView;
    this.vsNetErrorInland = vsNetErrorInland;
    this.vsNetErrorOversea = vsNetErrorOversea;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreementNetErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form forwards a null parent and false, so the result is a detached tree.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, AgreementNetErrorViewBinding.class);
    if (result.isSupported) {
      return (AgreementNetErrorViewBinding) result.result;
    } else {
      return inflate(inflater, null, false);
    }
  }

  @NonNull
  public static AgreementNetErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean reaches the proxy boxed as a Byte, 1 for true and 0 for false.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, AgreementNetErrorViewBinding.class);
    if (result.isSupported) {
      return (AgreementNetErrorViewBinding) result.result;
    } else {
      // Passing parent with false lets the inflater derive the root's LayoutParams from parent
      // without attaching it, so attaching happens separately below; attachToParent true with a
      // null parent therefore fails at addView.
      View root = inflater.inflate(R.layout.agreement_net_error_view, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }
  }

  @NonNull
  public static AgreementNetErrorViewBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, AgreementNetErrorViewBinding.class);
    if (result.isSupported) {
      return (AgreementNetErrorViewBinding) result.result;
    } else {
      int id;
      // Each lookup first stores its id, so a break leaves id naming the first missing child in
      // lookup order, checking vsNetErrorInland before vsNetErrorOversea.
      missingId: {
        id = R.id.vsNetErrorInland;
        ViewStub vsNetErrorInland = ViewBindings.findChildViewById(rootView, id);
        if (vsNetErrorInland == null) {
          break missingId;
        }

        id = R.id.vsNetErrorOversea;
        ViewStub vsNetErrorOversea = ViewBindings.findChildViewById(rootView, id);
        if (vsNetErrorOversea == null) {
          break missingId;
        }

        // The cast throws ClassCastException if rootView is not an AutoRelativeLayout.
        return new AgreementNetErrorViewBinding((AutoRelativeLayout) rootView, vsNetErrorInland, vsNetErrorOversea);
      }
      // Reached only through a break; getResourceName turns the failed numeric id into a readable
      // name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
}
