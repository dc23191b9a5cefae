/*
 * Binds the private guide view layout: an AutoRelativeLayout root with a background image, an
 * inner AutoRelativeLayout and a title text view. inflate(inflater) forwards to inflate(inflater,
 * null, false). That inflates the layout resource, attaches it when asked, and hands the root to
 * bind. bind resolves the three children in a fixed order and throws naming the first one not
 * found. A patch hook may answer any static entry point before its body runs.
 */
package com.ralbetec.jalnoren.account.core.databinding;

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
import com.ralbetec.jalnoren.account.core.R;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class AccountViewPrivateGuideBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final AutoRelativeLayout parentRl;

  @NonNull
  public final AutoTextView titleTv;

  private AccountViewPrivateGuideBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull ImageView bgIv, @NonNull AutoRelativeLayout parentRl, @NonNull AutoTextView titleTv) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.parentRl = parentRl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountViewPrivateGuideBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
        "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, AccountViewPrivateGuideBinding.class);
    if (result.isSupported) {
      return (AccountViewPrivateGuideBinding) result.result;
    }
    // Passing null and false yields a detached view hierarchy for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountViewPrivateGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, AccountViewPrivateGuideBinding.class);
    if (result.isSupported) {
      return (AccountViewPrivateGuideBinding) result.result;
    }
    // attachToRoot is kept false so that inflate returns the layout root itself, and bind then
    // receives the correct view. Attaching is done separately below, and it needs a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.account_view_private_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountViewPrivateGuideBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
        "bind(View)", new Class[]{View.class}, AccountViewPrivateGuideBinding.class);
    if (result.isSupported) {
      return (AccountViewPrivateGuideBinding) result.result;
    }
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The views are checked in the order bgIv, parentRl, titleTv. Breaking out leaves id on the
    // view that failed, so an earlier missing view hides any later ones.
    missingId: {
      id = R.id.bgIv;
      ImageView bgIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.parentRl;
      // parentRl is looked up by its own ID under rootView. Even though it has the same type as
      // the root, it is a separate view.
      AutoRelativeLayout parentRl = (AutoRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (parentRl == null) {
        break missingId;
      }

      id = R.id.titleTv;
      AutoTextView titleTv = (AutoTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast to AutoRelativeLayout, so passing a view of another type throws
      // ClassCastException even when all three children exist.
      return new AccountViewPrivateGuideBinding((AutoRelativeLayout) rootView, bgIv, parentRl,
          titleTv);
    }
    // Turns the numeric ID into its resource name, e.g. the titleTv entry, so the
    // NullPointerException says which required view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
