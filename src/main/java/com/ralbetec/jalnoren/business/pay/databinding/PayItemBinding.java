/*
 * Stores typed references to an item layout's root, content layout, divider, five icons and two
 * texts. The constructor is the only way to build it, and getRoot returns the root.
 */
package com.ralbetec.jalnoren.business.pay.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class PayItemBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  public final AutoRelativeLayout rootView;

  @NonNull
  public final AutoRelativeLayout contentLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView iconFive;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final AutoTextView firstText;

  @NonNull
  public final AutoTextView secondText;

  /**
   * The argument order is not the field order: the icons come as Five, Four, One, Three, Two, and
   * dividerView comes before contentLayout. Because the icons share a type, passing them in field
   * order compiles but binds the wrong images.
   */
  public PayItemBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull ImageView iconFive, @NonNull ImageView iconFour, @NonNull ImageView iconOne,
      @NonNull ImageView iconThree, @NonNull ImageView iconTwo, @NonNull View dividerView,
      @NonNull AutoRelativeLayout contentLayout, @NonNull AutoTextView firstText,
      @NonNull AutoTextView secondText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dividerView = dividerView;
    this.iconFive = iconFive;
    this.iconFour = iconFour;
    this.iconOne = iconOne;
    this.iconThree = iconThree;
    this.iconTwo = iconTwo;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
