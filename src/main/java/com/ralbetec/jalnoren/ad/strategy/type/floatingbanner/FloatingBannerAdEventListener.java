package com.ralbetec.jalnoren.ad.strategy.type.floatingbanner;

import com.ralbetec.jalnoren.ad.core.AdError;
import com.ralbetec.jalnoren.ad.core.BAdInfo;
import com.ralbetec.jalnoren.ad.core.internal.strategy.base.BaseAdEventListener;

/**
 * Show events of a floating banner while it is on screen; onRenderFail when it could not be shown.
 */
public interface FloatingBannerAdEventListener extends BaseAdEventListener {
    void onShow(BAdInfo adInfo);

    void onClick(BAdInfo adInfo);

    void onClose(BAdInfo adInfo);

    void onRenderFail(BAdInfo adInfo, AdError adError);
}
