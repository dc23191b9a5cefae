package com.ralbetec.jalnoren.autolayout.vpbannerbase.indicator;

import android.view.View;

import com.ralbetec.jalnoren.autolayout.vpbannerbase.config.IndicatorConfig;
import com.ralbetec.jalnoren.autolayout.vpbannerbase.listener.OnPageChangeListener;

/**
 * The page indicator of a banner: a view that follows the banner's data pages.
 */
public interface Indicator extends OnPageChangeListener {

    View getIndicatorView();

    IndicatorConfig getIndicatorConfig();

    /** The data changed: count pages, currentPosition shown. */
    void onPageChanged(int count, int currentPosition);
}
