/*
 * Stores typed references to a root layout, a divider, two icons, and two shadowed views with
 * their texts, all passed to the constructor. getRoot returns the root layout.
 */
package com.ralbetec.jalnoren.business.pay.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralbetec.jalnoren.autolayout.widget.AutoRoundShadowView;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class RoundShadowBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  public final AutoRelativeLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final AutoRoundShadowView firstShadowView;

  @NonNull
  public final AutoTextView firstText;

  @NonNull
  public final AutoRoundShadowView secondShadowView;

  @NonNull
  public final AutoTextView secondText;

  /**
   * The pairs are not symmetric: firstShadowView comes before firstText, but secondText comes
   * before secondShadowView. firstText and secondText share a type and sit side by side, as do
   * iconOne and iconTwo, so swapping either pair compiles and binds the wrong views.
   */
  public RoundShadowBinding(@NonNull AutoRelativeLayout rootView, @NonNull ImageView iconOne,
      @NonNull ImageView iconTwo, @NonNull View dividerView,
      @NonNull AutoRoundShadowView firstShadowView, @NonNull AutoTextView firstText,
      @NonNull AutoTextView secondText, @NonNull AutoRoundShadowView secondShadowView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.firstShadowView = firstShadowView;
    this.firstText = firstText;
    this.secondShadowView = secondShadowView;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
