/*
 * Binds a coupon row's root and its eight child views: an image, two layouts and five texts.
 * inflate makes no Robust patch check, unlike the a factories in this package. It looks up every
 * view before testing any of them, so a single null test covers all eight. The thrown message
 * names the layout rather than the missing id.
 */
package com.ralbetec.jalnoren.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralbetec.jalnoren.business.pay.R;

import com.meituan.robust.ChangeQuickRedirect;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class PayDialogItemBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  public final AutoRelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AutoRelativeLayout actionLayout;

  @NonNull
  public final AutoTextView actionText;

  @NonNull
  public final AutoRelativeLayout contentLayout;

  @NonNull
  public final AutoTextView descriptionText;

  @NonNull
  public final AutoTextView priceText;

  @NonNull
  public final AutoTextView subtitleText;

  @NonNull
  public final AutoTextView titleText;

  /**
   * The constructor's argument order differs from the field order: contentLayout comes before
   * actionText. Several arguments share a type, so swapping two AutoTextViews or the two
   * AutoRelativeLayouts still compiles and silently binds the wrong views.
   */
  public PayDialogItemBinding(@NonNull AutoRelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull AutoRelativeLayout actionLayout, @NonNull AutoRelativeLayout contentLayout,
      @NonNull AutoTextView actionText, @NonNull AutoTextView descriptionText,
      @NonNull AutoTextView priceText, @NonNull AutoTextView subtitleText,
      @NonNull AutoTextView titleText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.actionLayout = actionLayout;
    this.actionText = actionText;
    this.contentLayout = contentLayout;
    this.descriptionText = descriptionText;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }


  /**
   * Inflates the coupon row (paybusiness_adapter_coupon_list) without a parent.
   */
  @NonNull
  public static PayDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is inflated with no parent and is not attached, so the caller must add it to a
    // container.
    View root = inflater.inflate(R.layout.paybusiness_adapter_coupon_list, null, false);
    int id = R.id.ivCoupon;
    // findChildViewById returns null instead of throwing when an id is absent, which is why all
    // the results are checked together below.
    ImageView imageView = ViewBindings.findChildViewById(root, id);
    AutoRelativeLayout actionLayout = ViewBindings.findChildViewById(root, id = R.id.rlAction);
    AutoRelativeLayout contentLayout = ViewBindings.findChildViewById(root, id = R.id.rlContent);
    AutoTextView actionText = ViewBindings.findChildViewById(root, id = R.id.tvAction);
    AutoTextView descriptionText = ViewBindings.findChildViewById(root, id = R.id.tvDesc);
    AutoTextView priceText = ViewBindings.findChildViewById(root, id = R.id.tvPrice);
    AutoTextView subtitleText = ViewBindings.findChildViewById(root, id = R.id.tvSubtitle);
    AutoTextView titleText = ViewBindings.findChildViewById(root, id = R.id.tvTitle);
    if (imageView == null || actionLayout == null || contentLayout == null || actionText == null
        || descriptionText == null || priceText == null || subtitleText == null || titleText == null) {
      throw new NullPointerException("Missing required view in paybusiness_adapter_coupon_list");
    }
    // The root must be an AutoRelativeLayout; any other root type makes this cast throw
    // ClassCastException.
    return new PayDialogItemBinding((AutoRelativeLayout) root, imageView, actionLayout, contentLayout,
        actionText, descriptionText, priceText, subtitleText, titleText);
  }
}
