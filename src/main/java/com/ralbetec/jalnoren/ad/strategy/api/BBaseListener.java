package com.ralbetec.jalnoren.ad.strategy.api;

import com.ralbetec.jalnoren.ad.core.AdError;

/**
 * What every ad listener of the strategy API is told: a load or show that failed.
 */
public interface BBaseListener {
    void onFail(AdError adError);
}
