package com.ralbetec.jalnoren.ad.strategy.c2s;

import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.bean.AdPlacement;

import java.util.List;

/**
 * Results of a head-bidding round: each unit that bid (with the param to load it) or failed, then
 * the units that won, or null when none did.
 */
public interface IBiddingRequestCallback {
    void onSuccess(String requestId, AdPlacement.AdUnit adUnit, AdParam.Base param);

    void onFailed(String requestId, AdPlacement.AdUnit adUnit);

    void onFinished(String requestId, List<AdPlacement.AdUnit> successList);
}
