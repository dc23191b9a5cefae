/*
 * Binds the common_unnetwork_activity_vertical layout, giving typed access to its tips text view
 * and image. Both inflate variants end in bind, which finds each required child by id in order and
 * throws NullPointerException naming the first one that is missing. Every static entry point gives
 * PatchProxy the first chance to answer.
 */
package com.ralbetec.jalnoren.plugin.welcomewemedia.databinding;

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
import com.ralbetec.jalnoren.plugin.welcomewemedia.R;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class CommonUnnetworkActivityVerticalBinding implements ViewBinding {

  /**
   * Patch redirect consulted by the static methods, which pass null as the receiver and true as
   * the static flag.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final AutoTextView commonUnnetworkActivityTips;

  @NonNull
  public final ImageView commonUnnetworkActivityTipsAr;

  private CommonUnnetworkActivityVerticalBinding(@NonNull AutoLinearLayout rootView,
                                                 @NonNull AutoTextView commonUnnetworkActivityTips,
                                                 @NonNull ImageView commonUnnetworkActivityTipsAr) {
    this.rootView = rootView;
    this.commonUnnetworkActivityTips = commonUnnetworkActivityTips;
    this.commonUnnetworkActivityTipsAr = commonUnnetworkActivityTipsAr;
  }

  @NonNull
  @Override
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonUnnetworkActivityVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, CommonUnnetworkActivityVerticalBinding.class);
    if (result.isSupported) {
      return (CommonUnnetworkActivityVerticalBinding) result.result;
    }
    // Same as calling the three-argument inflate with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonUnnetworkActivityVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, CommonUnnetworkActivityVerticalBinding.class);
    if (result.isSupported) {
      return (CommonUnnetworkActivityVerticalBinding) result.result;
    }
    // Passing false makes inflate return the inflated root itself; when attachToParent is true the
    // root is then added with addView, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.common_unnetwork_activity_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonUnnetworkActivityVerticalBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, CommonUnnetworkActivityVerticalBinding.class);
    if (result.isSupported) {
      return (CommonUnnetworkActivityVerticalBinding) result.result;
    }
    int id;
    // Lookups run in field order, and a null result breaks out of the block with id left at the
    // failing lookup; the code after the block turns that id into the exception message. If both
    // views are present, the binding is returned inside the block and the code after it never
    // runs.
    missingId: {
      id = R.id.common_unnetwork_activity_tips;
      AutoTextView commonUnnetworkActivityTips = ViewBindings.findChildViewById(rootView, id);
      if (commonUnnetworkActivityTips == null) {
        break missingId;
      }

      id = R.id.common_unnetwork_activity_tips_ar;
      ImageView commonUnnetworkActivityTipsAr = ViewBindings.findChildViewById(rootView, id);
      if (commonUnnetworkActivityTipsAr == null) {
        break missingId;
      }

      // rootView must itself be the AutoLinearLayout root of this layout, or the cast throws
      // ClassCastException.
      return new CommonUnnetworkActivityVerticalBinding((AutoLinearLayout) rootView,
          commonUnnetworkActivityTips, commonUnnetworkActivityTipsAr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
