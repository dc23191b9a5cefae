package com.ralbetec.jalnoren.ad.strategy.c2s;

import android.content.Context;

import com.ralbetec.jalnoren.ad.strategy.common.LoadParams;

/**
 * One client-side head-bidding round of a placement load: the load it belongs to and its ids, as
 * the bidding handlers read them.
 */
public class HeadBiddingRequest {
    public Context context;
    public String requestId;
    public String placementId;
    public LoadParams loadParams;
}
