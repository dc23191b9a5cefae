/*
 * Binds the agreement_net_error_view_oversea layout: an AutoRelativeLayout root holding an image,
 * one AutoTextView and an AutoRoundRelativeLayout exposed as vClickBtn. inflate creates the tree
 * and hands it to bind; bind finds each child by id and either returns a complete binding or
 * throws naming the first missing id. All static methods try PatchProxy first and use its result
 * when it reports support, skipping the normal path.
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
import com.ralbetec.jalnoren.autolayout.widget.AutoRoundRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class AgreementNetErrorViewOverseaBinding implements ViewBinding {
  /**
   * Redirect handle given to PatchProxy.proxy by inflate and bind; nothing in this class writes
   * it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final AutoTextView tvError1;

  /**
   * Unlike the inland binding, this one has a layout container in place of a second text view.
   */
  @NonNull
  public final AutoRoundRelativeLayout vClickBtn;

  private AgreementNetErrorViewOverseaBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull ImageView ivError, @NonNull AutoTextView tvError1,
      @NonNull AutoRoundRelativeLayout vClickBtn) {
    this.rootView = rootView;
    this.ivError = ivError;
    this.tvError1 = tvError1;
    this.vClickBtn = vClickBtn;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    // Returns the root passed to bind, cast to AutoRelativeLayout during binding.
    return rootView;
  }

  @NonNull
  public static AgreementNetErrorViewOverseaBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, AgreementNetErrorViewOverseaBinding.class);
    if (result.isSupported) {
      return (AgreementNetErrorViewOverseaBinding) result.result;
    } else {
      // Forwards null and false, producing a root that is not inside any parent.
      return inflate(inflater, null, false);
    }
  }

  @NonNull
  public static AgreementNetErrorViewOverseaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The Class array records the boolean parameter as boolean.class, while the value itself goes
    // in as a Byte of 1 or 0.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, AgreementNetErrorViewOverseaBinding.class);
    if (result.isSupported) {
      return (AgreementNetErrorViewOverseaBinding) result.result;
    } else {
      // The parent, when given, only shapes the root's LayoutParams here; adding it is done
      // explicitly, so attachToParent true needs a non-null parent.
      View root = inflater.inflate(R.layout.agreement_net_error_view_oversea, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }
  }

  @NonNull
  public static AgreementNetErrorViewOverseaBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, AgreementNetErrorViewOverseaBinding.class);
    if (result.isSupported) {
      return (AgreementNetErrorViewOverseaBinding) result.result;
    } else {
      int id;
      // id is updated before each lookup so that breaking out leaves it on the failing child;
      // lookups run iv_error, tv_error1, then vClickBtn.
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

        id = R.id.vClickBtn;
        // The generic lookup casts to the assigned type, so a view with this id of another class
        // fails with ClassCastException rather than returning null.
        AutoRoundRelativeLayout vClickBtn = ViewBindings.findChildViewById(rootView, id);
        if (vClickBtn == null) {
          break missingId;
        }

        // Built only after all three lookups succeed, so every field is non-null.
        return new AgreementNetErrorViewOverseaBinding((AutoRelativeLayout) rootView, ivError,
            tvError1, vClickBtn);
      }
      // getResourceName converts the numeric id left by the break into the resource name shown in
      // the exception.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
}
