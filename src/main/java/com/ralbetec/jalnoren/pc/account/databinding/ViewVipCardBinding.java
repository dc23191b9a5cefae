/*
 * Binds the view_vip_card layout, whose AutoRelativeLayout root contains btnOpenVip, two nested
 * AutoRelativeLayouts and eight more AutoTextViews, all required. bind resolves eleven IDs in a
 * fixed order and stops at the first absent one, reporting it by resource name; the root doubles
 * as the container field. inflate only creates the tree, optionally attaches it and delegates to
 * bind, and each static method first lets PatchProxy answer through changeQuickRedirect.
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
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

/**
 * VIP
 */
public final class ViewVipCardBinding implements ViewBinding {
  /**
   * The only redirect PatchProxy receives from this class; nothing here assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Typed as AutoRelativeLayout so getRoot can narrow its return type; it is the same object as
   * container.
   */
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final AutoTextView btnOpenVip;

  /**
   * Not searched for: bind fills it by casting the root, so it and getRoot refer to one view.
   */
  @NonNull
  public final AutoRelativeLayout container;

  @NonNull
  public final AutoRelativeLayout container10More;

  @NonNull
  public final AutoRelativeLayout containerUnOpen;

  @NonNull
  public final AutoTextView titleCenter;

  @NonNull
  public final AutoTextView titleCenterMore;

  @NonNull
  public final AutoTextView titleLeft;

  @NonNull
  public final AutoTextView titleLeftMore;

  @NonNull
  public final AutoTextView titleRight;

  @NonNull
  public final AutoTextView titleRightMore;

  @NonNull
  public final AutoTextView tvHintPay;

  @NonNull
  public final AutoTextView tvHintTime;

  /**
   * Stores the twelve public views and the root as given; bind passes the root in both the
   * rootView and container positions.
   */
  private ViewVipCardBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull AutoTextView btnOpenVip, @NonNull AutoRelativeLayout container,
      @NonNull AutoRelativeLayout container10More, @NonNull AutoRelativeLayout containerUnOpen,
      @NonNull AutoTextView titleCenter, @NonNull AutoTextView titleCenterMore,
      @NonNull AutoTextView titleLeft, @NonNull AutoTextView titleLeftMore,
      @NonNull AutoTextView titleRight, @NonNull AutoTextView titleRightMore,
      @NonNull AutoTextView tvHintPay, @NonNull AutoTextView tvHintTime) {
    this.rootView = rootView;
    this.btnOpenVip = btnOpenVip;
    this.container = container;
    this.container10More = container10More;
    this.containerUnOpen = containerUnOpen;
    this.titleCenter = titleCenter;
    this.titleCenterMore = titleCenterMore;
    this.titleLeft = titleLeft;
    this.titleLeftMore = titleLeftMore;
    this.titleRight = titleRight;
    this.titleRightMore = titleRightMore;
    this.tvHintPay = tvHintPay;
    this.tvHintTime = tvHintTime;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The proxy gets this method's argument, signature string and parameter types; a supported
    // result is cast to ViewVipCardBinding and returned directly.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class},
        ViewVipCardBinding.class);
    if (result.isSupported) {
      return (ViewVipCardBinding) result.result;
    }
    // Delegates with no parent and no attaching, so the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        ViewVipCardBinding.class);
    if (result.isSupported) {
      return (ViewVipCardBinding) result.result;
    }
    // attachToRoot is false so inflate returns the card root itself; a supplied parent still
    // provides layout parameters for it.
    View root = inflater.inflate(R.layout.view_vip_card, parent, false);
    // Attaching needs a non-null parent; with a null parent and true, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVipCardBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, "bind(View)", new Class[]{View.class}, ViewVipCardBinding.class);
    if (result.isSupported) {
      return (ViewVipCardBinding) result.result;
    }
    // Each lookup first stores its ID here, and the code after the labeled block uses it to report
    // the failure.
    int id;
    missingId: {
      id = R.id.btnOpenVip;
      AutoTextView btnOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenVip == null) {
        break missingId;
      }

      // findChildViewById searches only beneath rootView, so container comes from casting the
      // root; a root of another type throws ClassCastException once btnOpenVip has been found.
      AutoRelativeLayout container = (AutoRelativeLayout) rootView;

      id = R.id.container10More;
      AutoRelativeLayout container10More = ViewBindings.findChildViewById(rootView, id);
      if (container10More == null) {
        break missingId;
      }

      id = R.id.containerUnOpen;
      AutoRelativeLayout containerUnOpen = ViewBindings.findChildViewById(rootView, id);
      if (containerUnOpen == null) {
        break missingId;
      }

      id = R.id.titleCenter;
      AutoTextView titleCenter = ViewBindings.findChildViewById(rootView, id);
      if (titleCenter == null) {
        break missingId;
      }

      id = R.id.titleCenterMore;
      AutoTextView titleCenterMore = ViewBindings.findChildViewById(rootView, id);
      if (titleCenterMore == null) {
        break missingId;
      }

      id = R.id.titleLeft;
      AutoTextView titleLeft = ViewBindings.findChildViewById(rootView, id);
      if (titleLeft == null) {
        break missingId;
      }

      id = R.id.titleLeftMore;
      AutoTextView titleLeftMore = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftMore == null) {
        break missingId;
      }

      id = R.id.titleRight;
      AutoTextView titleRight = ViewBindings.findChildViewById(rootView, id);
      if (titleRight == null) {
        break missingId;
      }

      id = R.id.titleRightMore;
      AutoTextView titleRightMore = ViewBindings.findChildViewById(rootView, id);
      if (titleRightMore == null) {
        break missingId;
      }

      id = R.id.tvHintPay;
      AutoTextView tvHintPay = ViewBindings.findChildViewById(rootView, id);
      if (tvHintPay == null) {
        break missingId;
      }

      id = R.id.tvHintTime;
      AutoTextView tvHintTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHintTime == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null.
      return new ViewVipCardBinding((AutoRelativeLayout) rootView, btnOpenVip, container,
          container10More, containerUnOpen, titleCenter, titleCenterMore, titleLeft, titleLeftMore,
          titleRight, titleRightMore, tvHintPay, tvHintTime);
    }
    // Example: if the first six lookups succeed and titleLeftMore is absent, id is
    // R.id.titleLeftMore, the remaining four IDs are never checked, and the message ends with a
    // name of the form package:id/titleLeftMore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
