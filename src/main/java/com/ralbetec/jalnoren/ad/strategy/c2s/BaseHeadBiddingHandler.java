/*
 * Abstract base for a head-bidding handler tied to one HeadBiddingRequest. Subclasses start a bid
 * for an ad unit and then record the result on it.
 */
package com.ralbetec.jalnoren.ad.strategy.c2s;

import com.ralbetec.jalnoren.ad.core.BiddingResult;
import com.ralbetec.jalnoren.ad.core.bean.AdPlacement.AdUnit;

public abstract class BaseHeadBiddingHandler {
    protected HeadBiddingRequest mRequest;

    public BaseHeadBiddingHandler(HeadBiddingRequest mRequest) {
        this.mRequest = mRequest;
    }

    public abstract void startBidRequest(AdUnit adUnit, IBiddingRequestCallback callback);

    /**
     * elapsed is the bid duration supplied by the caller, and a subclass may ignore it.
     */
    public abstract void processAdUnit(AdUnit adUnit, BiddingResult result, long elapsed);
}
