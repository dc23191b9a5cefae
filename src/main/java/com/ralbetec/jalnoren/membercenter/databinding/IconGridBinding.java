/*
 * Holds typed references to four image views, two rounded frames, two plain divider views and one
 * label under an AutoRelativeLayout root. The constructor only stores what it is given, in an
 * order that interleaves frames and dividers with the icons, and getRoot returns the root.
 */
package com.ralbetec.jalnoren.membercenter.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralbetec.jalnoren.autolayout.widget.AutoRoundRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class IconGridBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final ImageView iconFour;
    public final AutoRelativeLayout root;
    public final AutoRoundRelativeLayout frameOne;
    public final AutoRoundRelativeLayout frameTwo;
    public final AutoTextView labelText;
    /**
     * Declared as plain View, so any view type can be passed for either divider.
     */
    public final View dividerOne;
    public final View dividerTwo;

    /**
     * Argument order differs from field order: frameOne comes after iconTwo, and dividerOne after
     * iconThree. Callers must follow this signature rather than the field list, and same-type
     * swaps such as the two dividers compile silently.
     */
    public IconGridBinding(AutoRelativeLayout root,
                           ImageView iconOne,
                           ImageView iconTwo,
                           AutoRoundRelativeLayout frameOne,
                           ImageView iconThree,
                           View dividerOne,
                           ImageView iconFour,
                           AutoTextView labelText,
                           View dividerTwo,
                           AutoRoundRelativeLayout frameTwo) {
        this.root = root;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.frameOne = frameOne;
        this.iconThree = iconThree;
        this.dividerOne = dividerOne;
        this.iconFour = iconFour;
        this.labelText = labelText;
        this.dividerTwo = dividerTwo;
        this.frameTwo = frameTwo;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
