/*
 * Binds the adbase_view_banner layout, whose root is an AutoFrameLayout, to five child views found
 * by id and kept in final public fields. The one-argument inflate calls the three-argument one,
 * which inflates and then calls bind. Every path therefore ends in bind, unless PatchProxy.proxy,
 * called first with the shared changeQuickRedirect, reports isSupported and returns its own
 * result. Lookups stop at the first absent view, whose resource name then goes into a
 * NullPointerException.
 */
package com.jalnoren.plugin.adbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.adbase.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoFrameLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class AdbaseViewBannerBinding implements ViewBinding {
  /**
   * Static hook passed to the proxy call at the start of both inflate overloads and bind.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoFrameLayout rootView;

  @NonNull
  public final AutoRelativeLayout adContentRl;

  @NonNull
  public final AutoRelativeLayout adRootRl;

  @NonNull
  public final AutoFrameLayout bannerB3Fl;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView vipIv;

  /**
   * Stores the root and the five children as given; in this class only bind creates instances.
   */
  private AdbaseViewBannerBinding(@NonNull AutoFrameLayout rootView,
      @NonNull AutoRelativeLayout adContentRl, @NonNull AutoRelativeLayout adRootRl,
      @NonNull AutoFrameLayout bannerB3Fl, @NonNull ImageView closeIv, @NonNull ImageView vipIv) {
    this.rootView = rootView;
    this.adContentRl = adContentRl;
    this.adRootRl = adRootRl;
    this.bannerB3Fl = bannerB3Fl;
    this.closeIv = closeIv;
    this.vipIv = vipIv;
  }

  @Override
  @NonNull
  public AutoFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdbaseViewBannerBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
        "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, AdbaseViewBannerBinding.class);
    if (result.isSupported) {
      return (AdbaseViewBannerBinding) result.result;
    }
    // Same as inflate(inflater, null, false): the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdbaseViewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The signature string and Class array name this overload to the proxy; the boolean flag is
    // passed as a Byte holding 1 for true and 0 for false.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, AdbaseViewBannerBinding.class);
    if (result.isSupported) {
      return (AdbaseViewBannerBinding) result.result;
    }
    // Since attachToRoot is false, a given parent only supplies layout params; the next lines
    // attach the view only when attachToParent is true.
    View root = inflater.inflate(R.layout.adbase_view_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdbaseViewBannerBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
        "bind(View)", new Class[]{View.class}, AdbaseViewBannerBinding.class);
    if (result.isSupported) {
      return (AdbaseViewBannerBinding) result.result;
    }
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id is overwritten before each lookup, so after a break it holds the id that failed. For
    // example, with adContentRl and adRootRl found but bannerB3Fl absent, the message names
    // bannerB3Fl, and closeIv and vipIv are never searched.
    missingId: {
      id = R.id.adContentRl;
      AutoRelativeLayout adContentRl = ViewBindings.findChildViewById(rootView, id);
      if (adContentRl == null) {
        break missingId;
      }

      id = R.id.adRootRl;
      AutoRelativeLayout adRootRl = ViewBindings.findChildViewById(rootView, id);
      if (adRootRl == null) {
        break missingId;
      }

      id = R.id.bannerB3Fl;
      AutoFrameLayout bannerB3Fl = ViewBindings.findChildViewById(rootView, id);
      if (bannerB3Fl == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.vipIv;
      ImageView vipIv = ViewBindings.findChildViewById(rootView, id);
      if (vipIv == null) {
        break missingId;
      }

      // The root is cast to AutoFrameLayout, so binding a view of another type throws
      // ClassCastException even when all five children exist.
      return new AdbaseViewBannerBinding((AutoFrameLayout) rootView, adContentRl, adRootRl,
          bannerB3Fl, closeIv, vipIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
