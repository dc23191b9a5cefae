/*
 * Exposes the login button layout's icon and name views through a binding rooted at an
 * AutoLinearLayout. inflate builds the tree and passes it to bind, which resolves both children by
 * id and throws NullPointerException naming the first one missing. All three static methods
 * consult PatchProxy before their own body and return its result when it is marked supported.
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
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class AccountViewLoginButtonBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Holds the same object that bind received, after a cast to AutoLinearLayout.
   */
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final AutoTextView tvName;

  private AccountViewLoginButtonBinding(@NonNull AutoLinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull AutoTextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountViewLoginButtonBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
        "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, AccountViewLoginButtonBinding.class);
    if (result.isSupported) {
      return (AccountViewLoginButtonBinding) result.result;
    }
    // Delegates with a null parent and attachToParent false, so the root has no parent layout
    // params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountViewLoginButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        AccountViewLoginButtonBinding.class);
    if (result.isSupported) {
      return (AccountViewLoginButtonBinding) result.result;
    }
    // With attach false the inflater returns the new root itself; attaching through inflate would
    // have returned the parent, and bind must receive the root.
    View root = inflater.inflate(R.layout.account_view_login_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountViewLoginButtonBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
        "bind(View)", new Class[]{View.class}, AccountViewLoginButtonBinding.class);
    if (result.isSupported) {
      return (AccountViewLoginButtonBinding) result.result;
    }
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Break target for both lookups. id keeps the last id tried, so after a break it is the id of
    // the view that was not found.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      AutoTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new AccountViewLoginButtonBinding((AutoLinearLayout) rootView, ivIcon, tvName);
    }
    // For example, a missing tvName yields a message whose name ends in id/tvName; getResourceName
    // itself throws Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
