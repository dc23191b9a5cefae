/*
 * Binds the adbase_view_test_modify_ad layout, a plain LinearLayout root holding two TextViews and
 * one EditText, into a holder with final public fields. inflate creates the tree, adds it to a
 * parent only when asked, and passes its root to bind. bind looks up the three children by id and
 * fails with a NullPointerException naming the first one absent. Before any of this, each static
 * method calls PatchProxy.proxy with the shared changeQuickRedirect and returns that result when
 * isSupported is true.
 */
package com.jalnoren.plugin.adbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.adbase.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class AdbaseViewTestModifyAdBinding implements ViewBinding {
  /**
   * Static hook handed to PatchProxy.proxy by every static method here.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.ad_modify_ad_provider; each field name is the camel-case form of its layout
   * id.
   */
  @NonNull
  public final TextView adModifyAdProvider;

  @NonNull
  public final TextView adModifyHybridType;

  @NonNull
  public final EditText adModifyPrice;

  private AdbaseViewTestModifyAdBinding(@NonNull LinearLayout rootView,
      @NonNull TextView adModifyAdProvider, @NonNull TextView adModifyHybridType,
      @NonNull EditText adModifyPrice) {
    this.rootView = rootView;
    this.adModifyAdProvider = adModifyAdProvider;
    this.adModifyHybridType = adModifyHybridType;
    this.adModifyPrice = adModifyPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdbaseViewTestModifyAdBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
        "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, AdbaseViewTestModifyAdBinding.class);
    if (result.isSupported) {
      return (AdbaseViewTestModifyAdBinding) result.result;
    }
    // No parent and no attaching: the returned root has no parent until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdbaseViewTestModifyAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte of 1 or 0 in the argument array, while the Class array still
    // declares boolean.class.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, AdbaseViewTestModifyAdBinding.class);
    if (result.isSupported) {
      return (AdbaseViewTestModifyAdBinding) result.result;
    }
    // Because attachToRoot is false, inflate returns the layout's own root even when a parent is
    // given, and bind needs that root; addView below does the attaching.
    View root = inflater.inflate(R.layout.adbase_view_test_modify_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdbaseViewTestModifyAdBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
        "bind(View)", new Class[]{View.class}, AdbaseViewTestModifyAdBinding.class);
    if (result.isSupported) {
      return (AdbaseViewTestModifyAdBinding) result.result;
    }
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves id set to the lookup that failed. For example, if ad_modify_hybrid_type is
    // absent the message names it, and ad_modify_price is never searched.
    missingId: {
      id = R.id.ad_modify_ad_provider;
      TextView adModifyAdProvider = ViewBindings.findChildViewById(rootView, id);
      if (adModifyAdProvider == null) {
        break missingId;
      }

      id = R.id.ad_modify_hybrid_type;
      TextView adModifyHybridType = ViewBindings.findChildViewById(rootView, id);
      if (adModifyHybridType == null) {
        break missingId;
      }

      id = R.id.ad_modify_price;
      EditText adModifyPrice = ViewBindings.findChildViewById(rootView, id);
      if (adModifyPrice == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException for a root of another type, even after
      // all three children were found.
      return new AdbaseViewTestModifyAdBinding((LinearLayout) rootView, adModifyAdProvider,
          adModifyHybridType, adModifyPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
