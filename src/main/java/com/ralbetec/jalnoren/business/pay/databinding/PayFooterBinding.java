/*
 * Holds typed references to a footer layout's root, five icons, an icon container, two dividers
 * and two texts. The class only stores views handed to its constructor and does not look any of
 * them up itself. getRoot returns the root layout.
 */
package com.ralbetec.jalnoren.business.pay.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class PayFooterBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  public final AutoRelativeLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AutoLinearLayout iconContainer;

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
  public final View dividerView;

  @NonNull
  public final AutoTextView firstText;

  @NonNull
  public final AutoTextView secondText;

  /**
   * The arguments run rootView, then the icons in the order Five, Four, One, Three, Two, then
   * iconContainer, dividerView and the two texts, with bottomDivider last. This is not the field
   * order. The five ImageViews share a type, and so do the two plain Views, so a misordered call
   * compiles unnoticed.
   */
  public PayFooterBinding(@NonNull AutoRelativeLayout rootView, @NonNull ImageView iconFive,
      @NonNull ImageView iconFour, @NonNull ImageView iconOne, @NonNull ImageView iconThree,
      @NonNull ImageView iconTwo, @NonNull AutoLinearLayout iconContainer,
      @NonNull View dividerView, @NonNull AutoTextView firstText,
      @NonNull AutoTextView secondText, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.iconContainer = iconContainer;
    this.iconFive = iconFive;
    this.iconFour = iconFour;
    this.iconOne = iconOne;
    this.iconThree = iconThree;
    this.iconTwo = iconTwo;
    this.dividerView = dividerView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
