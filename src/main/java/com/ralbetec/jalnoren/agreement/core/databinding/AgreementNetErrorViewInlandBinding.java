/*
 * Binds the agreement_net_error_view_inland layout, exposing its image and two AutoTextView
 * children from an AutoRelativeLayout root. inflate builds the tree from that layout and passes it
 * to bind, which resolves the three children by id in a fixed order and throws if any is absent.
 * Every static method consults PatchProxy first and returns its result when the proxy reports
 * support.
 */
package com.ralbetec.jalnoren.agreement.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.agreement.core.R;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class AgreementNetErrorViewInlandBinding implements ViewBinding {
  /**
   * Shared by all three static methods as the redirect argument to PatchProxy.proxy; it is not set
   * in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final AutoTextView tvError1;

  @NonNull
  public final AutoTextView tvError2;

  private AgreementNetErrorViewInlandBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull ImageView ivError, @NonNull AutoTextView tvError1, @NonNull AutoTextView tvError2) {
    this.rootView = rootView;
    this.ivError = ivError;
    this.tvError1 = tvError1;
    this.tvError2 = tvError2;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    // This is the view bind received, so after the one-argument inflate it has no parent until the
    // caller adds it.
    return rootView;
  }

  @NonNull
  public static AgreementNetErrorViewInlandBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so no parent LayoutParams are applied to the root.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, AgreementNetErrorViewInlandBinding.class);
    if (result.isSupported) {
      return (AgreementNetErrorViewInlandBinding) result.result;
    } else {
      return inflate(inflater, null, false);
    }
  }

  @NonNull
  public static AgreementNetErrorViewInlandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is packed into the argument array as a Byte, 1 or 0, alongside the signature
    // string used by the proxy.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, AgreementNetErrorViewInlandBinding.class);
    if (result.isSupported) {
      return (AgreementNetErrorViewInlandBinding) result.result;
    } else {
      // The inflater never attaches here; the parent only supplies LayoutParams, and the explicit
      // addView below does the attaching, which needs a non-null parent.
      View root = inflater.inflate(R.layout.agreement_net_error_view_inland, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }
  }

  @NonNull
  public static AgreementNetErrorViewInlandBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, AgreementNetErrorViewInlandBinding.class);
    if (result.isSupported) {
      return (AgreementNetErrorViewInlandBinding) result.result;
    } else {
      int id;
      // Lookups run iv_error, tv_error1, tv_error2; if iv_error is found but tv_error1 is not, id
      // still holds R.id.tv_error1 at the break, so the message names tv_error1 even when
      // tv_error2 is also absent.
      missingId: {
        id = R.id.iv_error;
        ImageView ivError = ViewBindings.findChildViewById(rootView, id);
        if (ivError == null) {
          break missingId;
        }

        id = R.id.tv_error1;
        AutoTextView tvError1 = ViewBindings.findChildViewById(rootView, id);
        if (tvError1 == null) {
          break missingId;
        }

        id = R.id.tv_error2;
        AutoTextView tvError2 = ViewBindings.findChildViewById(rootView, id);
        if (tvError2 == null) {
          break missingId;
        }

        // Argument order must match the constructor's parameters; the root cast fails with
        // ClassCastException for any other root type.
        return new AgreementNetErrorViewInlandBinding((AutoRelativeLayout) rootView, ivError,
            tvError1, tvError2);
      }
      // Only a break out of the labeled block reaches this point, with id set to the lookup that
      // returned null.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
}
