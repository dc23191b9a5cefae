package com.ralbetec.jalnoren.business.pay.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

/**
 * Holds the views of one pay dialog item. Every field is final and is set once by the constructor.
 */
public final class PayDialogItemBinding implements ViewBinding {
  /**
   * Static hook read by the Robust patch proxy; it must stay public and static.
   */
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
   * The argument order differs from the field order: contentLayout comes before actionText.
   * Several arguments share a type, so swapping them still compiles and binds the wrong view.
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
    // This is the same object as rootView. It is typed as View to satisfy ViewBinding.
    return rootView;
  }

}
