/*
 * Bundles the views of a coupon item row under typed final fields, so adapter code can set texts,
 * images and visibility without lookups. The class does no lookups itself. Whoever builds it
 * passes all fourteen views to the constructor, which stores them unchecked, and getRoot hands
 * back the root layout.
 */
package com.ralbetec.jalnoren.membercenter.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralbetec.jalnoren.autolayout.widget.AutoRoundTextView;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class CouponItemBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Returned by getRoot as the row's top-level view.
     */
    public final AutoRelativeLayout root;
    public final AutoRelativeLayout content;
    public final ImageView icon;
    public final AutoTextView titleText;
    /**
     * tagOne, tagTwo and tagThree are separate rounded text views, so each tag can be shown,
     * hidden or sized on its own.
     */
    public final AutoRoundTextView tagOne;
    public final AutoRoundTextView tagTwo;
    public final AutoRoundTextView tagThree;
    public final ImageView badgeIcon;
    public final AutoLinearLayout priceBox;
    public final AutoTextView priceText;
    public final AutoTextView priceUnit;
    /**
     * A plain AutoTextView, kept apart from priceText and priceUnit so it can be hidden without
     * touching them.
     */
    public final AutoTextView originalPrice;
    public final AutoTextView descText;
    public final AutoTextView hintText;

    /**
     * Parameter order follows field order one to one. Swapping two views of the same type, such as
     * priceText and priceUnit, still compiles but binds the wrong view.
     */
    public CouponItemBinding(AutoRelativeLayout root,
                             AutoRelativeLayout content,
                             ImageView icon,
                             AutoTextView titleText,
                             AutoRoundTextView tagOne,
                             AutoRoundTextView tagTwo,
                             AutoRoundTextView tagThree,
                             ImageView badgeIcon,
                             AutoLinearLayout priceBox,
                             AutoTextView priceText,
                             AutoTextView priceUnit,
                             AutoTextView originalPrice,
                             AutoTextView descText,
                             AutoTextView hintText) {
        this.root = root;
        this.content = content;
        this.icon = icon;
        this.titleText = titleText;
        this.tagOne = tagOne;
        this.tagTwo = tagTwo;
        this.tagThree = tagThree;
        this.badgeIcon = badgeIcon;
        this.priceBox = priceBox;
        this.priceText = priceText;
        this.priceUnit = priceUnit;
        this.originalPrice = originalPrice;
        this.descText = descText;
        this.hintText = hintText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
