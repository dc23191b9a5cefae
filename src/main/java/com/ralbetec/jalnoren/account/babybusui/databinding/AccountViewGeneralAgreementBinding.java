/*
 * Wraps the general agreement layout, whose root is an AutoFrameLayout, and exposes six of its
 * descendants as final public fields. The one-argument inflate delegates to the three-argument
 * form with no parent, and that form inflates the layout resource and passes the root to bind.
 * bind resolves each child by id and calls the private constructor only when all six are present.
 * Each static method first offers its call to PatchProxy through changeQuickRedirect and returns
 * the proxy's result when it is marked supported.
 */
package com.ralbetec.jalnoren.account.babybusui.databinding;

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
import com.ralbetec.jalnoren.account.babybusui.R;
import com.superdo.magina.autolayout.widget.AutoFrameLayout;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class AccountViewGeneralAgreementBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoFrameLayout rootView;

  @NonNull
  public final ImageView ivAgreed;

  @NonNull
  public final AutoLinearLayout layAgreement;

  @NonNull
  public final AutoRelativeLayout rlGuide;

  @NonNull
  public final AutoTextView tvPrivacyAgreement;

  @NonNull
  public final AutoTextView tvUserAgreement;

  /**
   * Typed as plain View, so bind accepts any view class that carries this id.
   */
  @NonNull
  public final View vClick;

  private AccountViewGeneralAgreementBinding(@NonNull AutoFrameLayout rootView,
      @NonNull ImageView ivAgreed, @NonNull AutoLinearLayout layAgreement,
      @NonNull AutoRelativeLayout rlGuide, @NonNull AutoTextView tvPrivacyAgreement,
      @NonNull AutoTextView tvUserAgreement, @NonNull View vClick) {
    this.rootView = rootView;
    this.ivAgreed = ivAgreed;
    this.layAgreement = layAgreement;
    this.rlGuide = rlGuide;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvUserAgreement = tvUserAgreement;
    this.vClick = vClick;
  }

  @Override
  @NonNull
  public AutoFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountViewGeneralAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
        "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, AccountViewGeneralAgreementBinding.class);
    if (result.isSupported) {
      return (AccountViewGeneralAgreementBinding) result.result;
    }
    // Passing null means the view is inflated without parent layout params and is never attached
    // here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountViewGeneralAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        AccountViewGeneralAgreementBinding.class);
    // When the proxy reports the call as supported, its result is returned as is, and no inflation
    // or lookup runs.
    if (result.isSupported) {
      return (AccountViewGeneralAgreementBinding) result.result;
    }
    View root = inflater.inflate(R.layout.account_view_general_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountViewGeneralAgreementBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
        "bind(View)", new Class[]{View.class}, AccountViewGeneralAgreementBinding.class);
    if (result.isSupported) {
      return (AccountViewGeneralAgreementBinding) result.result;
    }
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from anywhere inside this block skips the constructor and falls through to the throw
    // below, with id set to the lookup that failed.
    missingId: {
      id = R.id.ivAgreed;
      ImageView ivAgreed = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreed == null) {
        break missingId;
      }

      id = R.id.layAgreement;
      AutoLinearLayout layAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layAgreement == null) {
        break missingId;
      }

      id = R.id.rlGuide;
      AutoRelativeLayout rlGuide = ViewBindings.findChildViewById(rootView, id);
      if (rlGuide == null) {
        break missingId;
      }

      id = R.id.tvPrivacyAgreement;
      AutoTextView tvPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement;
      AutoTextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.vClick;
      // vClick is the last lookup, so it is reported only when the five views before it were all
      // found.
      View vClick = ViewBindings.findChildViewById(rootView, id);
      if (vClick == null) {
        break missingId;
      }

      // The root is cast to AutoFrameLayout only here, after all six lookups; a root of another
      // type passes every lookup and then fails with ClassCastException.
      return new AccountViewGeneralAgreementBinding((AutoFrameLayout) rootView, ivAgreed,
          layAgreement, rlGuide, tvPrivacyAgreement, tvUserAgreement, vClick);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing rlGuide
    // gives a name ending in id/rlGuide. An id with no resource entry makes this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
