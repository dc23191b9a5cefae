/*
 * Holds typed references to the views of the register title layout, rooted at an
 * AutoRelativeLayout. Callers either use an inflate overload, which inflates the layout and passes
 * its root to bind, or call bind directly on a view they already have. bind looks up each required
 * child by id and builds the instance only when every child is found. Each static entry point
 * first asks PatchProxy, using the shared changeQuickRedirect field, and returns the proxy's
 * result instead of running its own body when that result is marked supported.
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
import com.ralbetec.jalnoren.autolayout.widget.AutoStrokeTextView;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class AccountLayoutRegisterTitleBinding implements ViewBinding {
  /**
   * Static redirect passed to every PatchProxy.proxy call in this class; all three static methods
   * read the same field.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final ImageView ivTitle;

  /**
   * This field is not the result of a child lookup: bind stores the root itself here, so layTitle
   * and getRoot() return the same object.
   */
  @NonNull
  public final AutoRelativeLayout layTitle;

  @NonNull
  public final AutoStrokeTextView tvTitle;

  private AccountLayoutRegisterTitleBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull ImageView ivTitle, @NonNull AutoRelativeLayout layTitle,
      @NonNull AutoStrokeTextView tvTitle) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.layTitle = layTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountLayoutRegisterTitleBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
        "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, AccountLayoutRegisterTitleBinding.class);
    if (result.isSupported) {
      return (AccountLayoutRegisterTitleBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountLayoutRegisterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        AccountLayoutRegisterTitleBinding.class);
    if (result.isSupported) {
      return (AccountLayoutRegisterTitleBinding) result.result;
    }
    // Attach is false even when a parent is given, so the parent only supplies layout params, and
    // inflate returns the new root rather than the parent, which is the view bind needs. addView
    // then attaches it by hand, so a true attachToParent with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.account_layout_register_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountLayoutRegisterTitleBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
        "bind(View)", new Class[]{View.class}, AccountLayoutRegisterTitleBinding.class);
    if (result.isSupported) {
      return (AccountLayoutRegisterTitleBinding) result.result;
    }
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      AutoRelativeLayout layTitle = (AutoRelativeLayout) rootView;

      // Lookup order decides which id is reported: if ivTitle is found but tvTitle is not, id
      // still holds R.id.tvTitle when the break lands, so the message ends in id/tvTitle.
      id = R.id.tvTitle;
      AutoStrokeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AccountLayoutRegisterTitleBinding((AutoRelativeLayout) rootView, ivTitle, layTitle,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
