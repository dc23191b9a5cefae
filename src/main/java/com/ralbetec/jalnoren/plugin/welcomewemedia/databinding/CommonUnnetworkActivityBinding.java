/*
 * Binds the common_unnetwork_activity layout to typed fields. The two inflate methods inflate the
 * layout and hand its root to bind, which looks up the tips text and image by id and fails at once
 * if either is absent. Each static method first checks PatchProxy and returns a patched result
 * when one is supported.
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

public final class CommonUnnetworkActivityBinding implements ViewBinding {

  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final AutoTextView commonUnnetworkActivityTips;

  @NonNull
  public final ImageView commonUnnetworkActivityTipsAr;

  private CommonUnnetworkActivityBinding(@NonNull AutoLinearLayout rootView,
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
  public static CommonUnnetworkActivityBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, CommonUnnetworkActivityBinding.class);
    if (result.isSupported) {
      return (CommonUnnetworkActivityBinding) result.result;
    }
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonUnnetworkActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, CommonUnnetworkActivityBinding.class);
    if (result.isSupported) {
      return (CommonUnnetworkActivityBinding) result.result;
    }
    // With attachToParent false, inflate returns the layout's own root rather than the parent; the
    // root is added by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.common_unnetwork_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonUnnetworkActivityBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, CommonUnnetworkActivityBinding.class);
    if (result.isSupported) {
      return (CommonUnnetworkActivityBinding) result.result;
    }
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that was not
    // found. For example, if tips is found but tips_ar is absent, id is left at
    // common_unnetwork_activity_tips_ar, and that resource name goes into the exception.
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

      // The cast assumes the layout root is an AutoLinearLayout; any other root type throws
      // ClassCastException.
      return new CommonUnnetworkActivityBinding((AutoLinearLayout) rootView,
          commonUnnetworkActivityTips, commonUnnetworkActivityTipsAr);
    }
    // Reached only via break; getResourceName turns the numeric id into its full package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
