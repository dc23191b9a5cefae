package com.ralbetec.jalnoren.ad.strategy.common;

import com.ralbetec.jalnoren.ad.core.AdError;
import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean;
import com.ralbetec.jalnoren.ad.core.bean.AdPlacement;

import java.util.List;

/**
 * Result of a placement load (BaseAdLoadManager.loadAd): the unit that filled it with its ads, a
 * failure, or a later fill of an auto-refreshing placement.
 */
public interface LoadListener {
    void onLoad(AdParam.Base param, AdPlacement.AdUnit adUnit, List<AdNativeBean> beanList);

    void onFail(AdError adError);

    void onAutoRefreshLoad();
}
