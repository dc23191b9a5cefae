package com.ralbetec.jalnoren.ad.core;

import android.content.Context;

/**
 * A client-side bidding price request of one ad unit (BBAdPlatform.getBiddingPrice): the param of
 * the unit, the contexts of the platform and of the load, and who is told the price.
 */
public interface IC2sGetPriceParam {
    AdParam.Base getParam();

    Context getContext();

    Context getLoadContext();

    IAdListener.IBiddingListener getListener();
}
