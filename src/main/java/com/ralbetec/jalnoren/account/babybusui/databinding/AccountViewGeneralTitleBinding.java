/*
 * Binds the general title layout, an AutoRelativeLayout root holding an AutoRoundImageView and an
 * AutoTextView, to two final fields. Control flows from either inflate overload into bind, or
 * straight into bind for an existing view. bind returns a binding only if both children are found,
 * and otherwise throws with the missing id's name. Each static entry checks PatchProxy first and
 * returns the proxy's result when it is supported.
 */
package com.ralbetec.jalnoren.account.babybusui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.account.babybusui.R;
import com.ralbetec.jalnoren.autolayout.widget.AutoRoundImageView;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class AccountViewGeneralTitleBinding implements ViewBinding {
  /**
   * Read but not written in this class, and passed as the redirect to each PatchProxy.proxy call.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final AutoRoundImageView ivLine;

  @NonNull
  public final AutoTextView tvTitle;

  private AccountViewGeneralTitleBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull AutoRoundImageView ivLine, @NonNull AutoTextView tvTitle) {
    this.rootView = rootView;
    this.ivLine = ivLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    // Returns the view passed to bind, typed as AutoRelativeLayout, so callers can use it as that
    // layout without a cast.
    return rootView;
  }

  @NonNull
  public static AccountViewGeneralTitleBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
        "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, AccountViewGeneralTitleBinding.class);
    if (result.isSupported) {
      return (AccountViewGeneralTitleBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountViewGeneralTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The argument array, the method signature string and the parameter classes describe this
    // overload to the proxy; the boolean is boxed as a Byte, 1 for true and 0 for false.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        AccountViewGeneralTitleBinding.class);
    if (result.isSupported) {
      return (AccountViewGeneralTitleBinding) result.result;
    }
    View root = inflater.inflate(R.layout.account_view_general_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountViewGeneralTitleBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
        "bind(View)", new Class[]{View.class}, AccountViewGeneralTitleBinding.class);
    if (result.isSupported) {
      return (AccountViewGeneralTitleBinding) result.result;
    }
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // There are only two lookups, so a missing ivLine is reported before tvTitle is even looked
    // up.
    missingId: {
      id = R.id.ivLine;
      AutoRoundImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AutoTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast here, so both children may be found under a root of another type and the
      // cast can still fail with ClassCastException.
      return new AccountViewGeneralTitleBinding((AutoRelativeLayout) rootView, ivLine, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
