/*
 * Binds the item_already_purchase layout, whose root is an AutoFrameLayout, to typed references
 * for its two child views, parentLl and titleTv. inflate inflates the layout and passes the root
 * to bind, which looks up both children by id and throws, naming the first one missing. Every
 * static entry point first offers the call to the PatchProxy via changeQuickRedirect.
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
import com.superdo.magina.autolayout.widget.AutoFrameLayout;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class ItemAlreadyPurchaseBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoFrameLayout rootView;

  @NonNull
  public final AutoLinearLayout parentLl;

  @NonNull
  public final AutoTextView titleTv;

  /**
   * Called only from bind once both lookups have succeeded, so neither field is null in a built
   * instance.
   */
  private ItemAlreadyPurchaseBinding(@NonNull AutoFrameLayout rootView,
      @NonNull AutoLinearLayout parentLl, @NonNull AutoTextView titleTv) {
    this.rootView = rootView;
    this.parentLl = parentLl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public AutoFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlreadyPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult _patchProxyResult = PatchProxy.proxy(new Object[]{ inflater }, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, ItemAlreadyPurchaseBinding.class);
    if (_patchProxyResult.isSupported) {
        return (ItemAlreadyPurchaseBinding) _patchProxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlreadyPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean travels to the proxy boxed as a Byte, 1 for true and 0 for false.
    PatchProxyResult _patchProxyResult = PatchProxy.proxy(new Object[]{ inflater, parent,
        new Byte(attachToParent ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemAlreadyPurchaseBinding.class);
    if (_patchProxyResult.isSupported) {
        return (ItemAlreadyPurchaseBinding) _patchProxyResult.result;
    }
    // Inflates against parent to get its layout params but never attaches here; the addView below
    // attaches only when asked, and in that case requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_already_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlreadyPurchaseBinding bind(@NonNull View rootView) {
    PatchProxyResult _patchProxyResult = PatchProxy.proxy(new Object[]{ rootView }, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, ItemAlreadyPurchaseBinding.class);
    if (_patchProxyResult.isSupported) {
        return (ItemAlreadyPurchaseBinding) _patchProxyResult.result;
    }
    // id holds the id being looked up, so after a break it names the missing view; parentLl is
    // checked before titleTv, so if both are absent, parentLl is the one reported.
    int id;
    missingId: {
      id = R.id.parentLl;
      AutoLinearLayout parentLl = ViewBindings.findChildViewById(rootView, id);
      if (parentLl == null) {
        break missingId;
      }

      id = R.id.titleTv;
      AutoTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not an AutoFrameLayout fails
      // here with ClassCastException.
      return new ItemAlreadyPurchaseBinding((AutoFrameLayout) rootView, parentLl, titleTv);
    }
    // Builds the message from the resource name of the missing id and throws rather than returning
    // a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
