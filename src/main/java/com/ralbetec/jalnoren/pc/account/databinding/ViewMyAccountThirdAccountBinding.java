/*
 * Binds the view_my_account_third_account layout, an AutoLinearLayout root with an ImageView and
 * an AutoTextView inside. Only two IDs are looked up; the root itself fills the llThirdAccount
 * slot, so that field and getRoot return the same object. Calls run from inflate to bind to the
 * private constructor, and each static method first defers to PatchProxy when changeQuickRedirect
 * yields a supported result.
 */
package com.ralbetec.jalnoren.pc.account.databinding;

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
import com.ralbetec.jalnoren.pc.account.R;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

/**
 * 已绑定第三方账号
 */
public final class ViewMyAccountThirdAccountBinding implements ViewBinding {
  /**
   * Passed as the redirect in all three PatchProxy.proxy calls; nothing in this class assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final ImageView ivPayIcon;

  /**
   * Same instance as rootView, assigned in bind by casting the root rather than searching for it.
   */
  @NonNull
  public final AutoLinearLayout llThirdAccount;

  @NonNull
  public final AutoTextView tvThirdAccount;

  /**
   * Receives the root twice, once as rootView and once as llThirdAccount.
   */
  private ViewMyAccountThirdAccountBinding(@NonNull AutoLinearLayout rootView,
      @NonNull ImageView ivPayIcon, @NonNull AutoLinearLayout llThirdAccount,
      @NonNull AutoTextView tvThirdAccount) {
    this.rootView = rootView;
    this.ivPayIcon = ivPayIcon;
    this.llThirdAccount = llThirdAccount;
    this.tvThirdAccount = tvThirdAccount;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyAccountThirdAccountBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class},
        ViewMyAccountThirdAccountBinding.class);
    if (result.isSupported) {
      return (ViewMyAccountThirdAccountBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMyAccountThirdAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        ViewMyAccountThirdAccountBinding.class);
    if (result.isSupported) {
      return (ViewMyAccountThirdAccountBinding) result.result;
    }
    // The returned view is the layout root because attachToRoot is false; addView below attaches
    // it only when requested.
    View root = inflater.inflate(R.layout.view_my_account_third_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMyAccountThirdAccountBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, "bind(View)", new Class[]{View.class}, ViewMyAccountThirdAccountBinding.class);
    if (result.isSupported) {
      return (ViewMyAccountThirdAccountBinding) result.result;
    }
    // id tracks the lookup in progress so the exception can name whichever ID was missing.
    int id;
    missingId: {
      id = R.id.iv_pay_icon;
      ImageView ivPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPayIcon == null) {
        break missingId;
      }

      // findChildViewById only searches below rootView, so llThirdAccount is taken from the root
      // by casting instead; a root that is not an AutoLinearLayout throws ClassCastException here.
      AutoLinearLayout llThirdAccount = (AutoLinearLayout) rootView;

      id = R.id.tv_third_account;
      AutoTextView tvThirdAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdAccount == null) {
        break missingId;
      }

      return new ViewMyAccountThirdAccountBinding((AutoLinearLayout) rootView, ivPayIcon,
          llThirdAccount, tvThirdAccount);
    }
    // Example: with iv_pay_icon found and tv_third_account absent, id is R.id.tv_third_account and
    // the message ends with a name of the form package:id/tv_third_account.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
