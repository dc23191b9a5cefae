/*
 * Binds the adbase_banner_b2 layout: inflate creates the views, optionally attaches them to a
 * parent, and passes the root to bind. bind finds five required children by id and stores them
 * with the root, which is also exposed as parentRl. Each static entry point first offers the call
 * to PatchProxy through changeQuickRedirect and returns the proxy's result when it is marked
 * supported. A missing child makes bind throw a NullPointerException naming the first absent id in
 * lookup order.
 */
package com.jalnoren.plugin.adbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.adbase.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class AdbaseBannerB2Binding implements ViewBinding {
  /**
   * Hook passed to PatchProxy by every static method; an unsupported result lets the normal body
   * run.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final AutoLinearLayout adContentLl;

  @NonNull
  public final AppCompatImageView adTipIv;

  @NonNull
  public final AutoTextView clickTv;

  @NonNull
  public final AutoTextView describeTv;

  /**
   * Always the root view itself, assigned in bind without a lookup.
   */
  @NonNull
  public final AutoRelativeLayout parentRl;

  @NonNull
  public final AutoTextView titleTv;

  /**
   * Private; instances come only from bind, after all five lookups have succeeded.
   */
  private AdbaseBannerB2Binding(@NonNull AutoRelativeLayout rootView,
      @NonNull AutoLinearLayout adContentLl, @NonNull AppCompatImageView adTipIv,
      @NonNull AutoTextView clickTv, @NonNull AutoTextView describeTv,
      @NonNull AutoRelativeLayout parentRl, @NonNull AutoTextView titleTv) {
    this.rootView = rootView;
    this.adContentLl = adContentLl;
    this.adTipIv = adTipIv;
    this.clickTv = clickTv;
    this.describeTv = describeTv;
    this.parentRl = parentRl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdbaseBannerB2Binding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class},
        AdbaseBannerB2Binding.class);
    if (result.isSupported) {
      return (AdbaseBannerB2Binding) result.result;
    }
    // Inflates with no parent, so the root has no container layout params until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdbaseBannerB2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte, 1 for true and 0 for false, for the object-only argument
    // array.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        AdbaseBannerB2Binding.class);
    if (result.isSupported) {
      return (AdbaseBannerB2Binding) result.result;
    }
    // Attach is always false here; parent only shapes the layout params, and attaching is handled
    // below.
    View root = inflater.inflate(R.layout.adbase_banner_b2, parent, false);
    // A true flag needs a non-null parent, or addView throws; attaching happens before bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdbaseBannerB2Binding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, "bind(View)", new Class[]{View.class}, AdbaseBannerB2Binding.class);
    if (result.isSupported) {
      return (AdbaseBannerB2Binding) result.result;
    }
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order is adContentLl, adTipIv, clickTv, describeTv, then titleTv. If describeTv and
    // titleTv are both missing, only describeTv is reported, because it is checked first.
    missingId: {
      id = R.id.adContentLl;
      AutoLinearLayout adContentLl = ViewBindings.findChildViewById(rootView, id);
      if (adContentLl == null) {
        break missingId;
      }

      id = R.id.adTipIv;
      AppCompatImageView adTipIv = ViewBindings.findChildViewById(rootView, id);
      if (adTipIv == null) {
        break missingId;
      }

      id = R.id.clickTv;
      AutoTextView clickTv = ViewBindings.findChildViewById(rootView, id);
      if (clickTv == null) {
        break missingId;
      }

      id = R.id.describeTv;
      AutoTextView describeTv = ViewBindings.findChildViewById(rootView, id);
      if (describeTv == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root of another type throws ClassCastException only
      // after the first four views were found; titleTv is checked after it.
      AutoRelativeLayout parentRl = (AutoRelativeLayout) rootView;

      id = R.id.titleTv;
      AutoTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new AdbaseBannerB2Binding((AutoRelativeLayout) rootView, adContentLl, adTipIv, clickTv,
          describeTv, parentRl, titleTv);
    }
    // Example: with titleTv missing, id is still R.id.titleTv here and the message ends with a
    // name of the form package:id/titleTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
