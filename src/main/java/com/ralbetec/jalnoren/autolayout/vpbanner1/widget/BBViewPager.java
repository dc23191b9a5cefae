package com.ralbetec.jalnoren.autolayout.vpbanner1.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of BBVpBanner1.
 */
public class BBViewPager extends ViewPager {

    public BBViewPager(Context context) {
        super(context);
    }

    public BBViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Moves the pages by offset (a fraction of the page width, positive towards the next page)
     * as a drag would, then lets the pager settle on the page the drag leads to.
     */
    public void setPageScrollOffset(float offset) {
        if (getAdapter() == null || getWidth() == 0 || !beginFakeDrag()) {
            return;
        }
        fakeDragBy(-offset * getWidth());
        endFakeDrag();
    }
}
