package com.ralbetec.jalnoren.autolayout.vpbannerbase.listener;

/**
 * Page events of a banner; positions are data positions, not pager positions.
 */
public interface OnPageChangeListener {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
