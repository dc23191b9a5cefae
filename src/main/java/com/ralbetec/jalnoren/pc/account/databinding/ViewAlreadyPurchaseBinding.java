/*
 * Wraps the view_already_purchase layout in a holder of typed view references: inflate builds the
 * view tree and passes its root to bind, which finds five required descendants by ID and hands
 * them, with the root, to the private constructor. Each static method first offers the call to
 * PatchProxy with changeQuickRedirect and runs its own body only when the result is not marked
 * supported. bind also works on a tree inflated elsewhere, provided its root is an
 * AutoRelativeLayout holding every ID.
 */
package com.ralbetec.jalnoren.pc.account.databinding;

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
import com.ralbetec.jalnoren.pc.account.R;
import com.ralbetec.jalnoren.pc.account.widget.EllipsisTextView;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

/**
 * 已购内容
 */
public final class ViewAlreadyPurchaseBinding implements ViewBinding {
  /**
   * Redirect handed to every PatchProxy.proxy call below; it is static because every method it
   * guards is static, and nothing in this class assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final AutoLinearLayout alreadyPurchaseMoreLl;

  @NonNull
  public final EllipsisTextView alreadyPurchaseTv;

  @NonNull
  public final AutoTextView titleTv;

  @NonNull
  public final AutoTextView tvMore;

  @NonNull
  public final View vMore;

  private ViewAlreadyPurchaseBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull AutoLinearLayout alreadyPurchaseMoreLl,
      @NonNull EllipsisTextView alreadyPurchaseTv, @NonNull AutoTextView titleTv,
      @NonNull AutoTextView tvMore, @NonNull View vMore) {
    this.rootView = rootView;
    this.alreadyPurchaseMoreLl = alreadyPurchaseMoreLl;
    this.alreadyPurchaseTv = alreadyPurchaseTv;
    this.titleTv = titleTv;
    this.tvMore = tvMore;
    this.vMore = vMore;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAlreadyPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // The argument array, signature string and parameter types describe this call to the proxy; a
    // supported result is cast and returned unchanged, and the delegation below is skipped.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class},
        ViewAlreadyPurchaseBinding.class);
    if (result.isSupported) {
      return (ViewAlreadyPurchaseBinding) result.result;
    }
    // A null parent with false yields a detached root that gets no layout parameters from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAlreadyPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean travels boxed as a Byte, 1 for true and 0 for false, because the argument array
    // holds only objects.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        ViewAlreadyPurchaseBinding.class);
    if (result.isSupported) {
      return (ViewAlreadyPurchaseBinding) result.result;
    }
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent; a non-null parent still supplies layout parameters for it.
    View root = inflater.inflate(R.layout.view_already_purchase, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAlreadyPurchaseBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, "bind(View)", new Class[]{View.class}, ViewAlreadyPurchaseBinding.class);
    if (result.isSupported) {
      return (ViewAlreadyPurchaseBinding) result.result;
    }
    // id is overwritten before each lookup, so after a break it holds the ID of the first view not
    // found.
    int id;
    missingId: {
      id = R.id.alreadyPurchaseMoreLl;
      AutoLinearLayout alreadyPurchaseMoreLl = ViewBindings.findChildViewById(rootView, id);
      if (alreadyPurchaseMoreLl == null) {
        break missingId;
      }

      id = R.id.alreadyPurchaseTv;
      EllipsisTextView alreadyPurchaseTv = ViewBindings.findChildViewById(rootView, id);
      if (alreadyPurchaseTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      AutoTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tvMore;
      AutoTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.vMore;
      View vMore = ViewBindings.findChildViewById(rootView, id);
      if (vMore == null) {
        break missingId;
      }

      return new ViewAlreadyPurchaseBinding((AutoRelativeLayout) rootView, alreadyPurchaseMoreLl,
          alreadyPurchaseTv, titleTv, tvMore, vMore);
    }
    // Example: if alreadyPurchaseMoreLl and alreadyPurchaseTv are found but titleTv is not, id is
    // R.id.titleTv, the last two IDs are never checked, and the message ends with a name of the
    // form package:id/titleTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
