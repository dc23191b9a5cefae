/*
 * Binds the views of the account_dialog_common_succeed_pay layout into typed fields. The root
 * linear layout also serves as contentLayout, and three text views are looked up by ID.
 * inflate(LayoutInflater) delegates to the three-argument inflate, which inflates the layout and
 * passes the root to bind. bind throws a NullPointerException naming the first absent ID. Each
 * static method first asks PatchProxy for a replacement and returns it when isSupported is true.
 */
package com.jalnoren.plugin.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.account.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

/**
 * 通用购买弹窗
 */
public final class AccountDialogCommonSucceedPayBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final AutoTextView commitTv;

  @NonNull
  public final AutoTextView hintTv;

  /**
   * This is the same object as rootView, typed as AutoLinearLayout, not a child looked up by ID.
   */
  @NonNull
  public final AutoLinearLayout contentLayout;

  @NonNull
  public final AutoTextView titleTv;

  private AccountDialogCommonSucceedPayBinding(@NonNull AutoLinearLayout rootView,
      @NonNull AutoTextView commitTv, @NonNull AutoTextView hintTv,
      @NonNull AutoLinearLayout contentLayout, @NonNull AutoTextView titleTv) {
    this.rootView = rootView;
    this.commitTv = commitTv;
    this.hintTv = hintTv;
    this.contentLayout = contentLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    // Returns the same view that bind received.
    return rootView;
  }

  @NonNull
  public static AccountDialogCommonSucceedPayBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
        "do(LayoutInflater)", new Class[]{LayoutInflater.class}, AccountDialogCommonSucceedPayBinding.class);
    if (result.isSupported) {
      return (AccountDialogCommonSucceedPayBinding) result.result;
    }
    // No parent is passed, so the inflated root gets no LayoutParams from the layout's own layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountDialogCommonSucceedPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        AccountDialogCommonSucceedPayBinding.class);
    if (result.isSupported) {
      return (AccountDialogCommonSucceedPayBinding) result.result;
    }
    // Inflating with attach false still lets a non-null parent supply LayoutParams, but returns
    // the inflated root instead of the parent, which bind needs. The addView below then attaches
    // it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.account_dialog_common_succeed_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountDialogCommonSucceedPayBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "do(View)",
        new Class[]{View.class}, AccountDialogCommonSucceedPayBinding.class);
    if (result.isSupported) {
      return (AccountDialogCommonSucceedPayBinding) result.result;
    }
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing view's ID. For
    // example, if commitTv is found but hintTv is not, the error names R.id.hintTv.
    missingId: {
      id = R.id.commitTv;
      AutoTextView commitTv = ViewBindings.findChildViewById(rootView, id);
      if (commitTv == null) {
        break missingId;
      }

      id = R.id.hintTv;
      AutoTextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      // rootView must be an AutoLinearLayout, or this cast throws ClassCastException.
      AutoLinearLayout contentLayout = (AutoLinearLayout) rootView;

      id = R.id.titleTv;
      AutoTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new AccountDialogCommonSucceedPayBinding((AutoLinearLayout) rootView, commitTv, hintTv,
          contentLayout, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
