/*
 * Runs one client-to-server price bid for a single ad unit. startBidRequest stores the unit and
 * callback, builds a per-unit copy of the request's load parameters, and posts a getBiddingPrice
 * call to the UI thread with a listener. The listener reaches the handler only through a
 * SoftReference and forwards onC2SBidResult into handleResult. handleResult writes the price or
 * error onto the unit through processAdUnit, then reports success or failure with the request id.
 * curAdUnit, paramFromAdUnit, mBiddingCallback and mStartBiddingTime are shared between the start
 * call and the asynchronous result, so startBidRequest must set them before any result arrives.
 */
package com.ralbetec.jalnoren.ad.strategy.c2s;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.AdParam.Base;
import com.ralbetec.jalnoren.ad.core.AdProviderType;
import com.ralbetec.jalnoren.ad.core.BAdInfo;
import com.ralbetec.jalnoren.ad.core.BBAdPlatform;
import com.ralbetec.jalnoren.ad.core.BiddingResult;
import com.ralbetec.jalnoren.ad.core.IAdListener.IBiddingListener;
import com.ralbetec.jalnoren.ad.core.IC2sGetPriceParam;
import com.ralbetec.jalnoren.ad.core.bean.AdPlacement.AdUnit;
import com.ralbetec.jalnoren.ad.core.common.ThreadHelper;
import com.ralbetec.jalnoren.ad.core.internal.util.AdBusinessUtils;
import com.ralbetec.jalnoren.ad.core.internal.util.JsonUtil;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

public class C2SHeadBiddingHandler extends BaseHeadBiddingHandler {
    public static final String TAG = "C2SHeadBiddingHandler";
    private Base paramFromAdUnit;
    private AdUnit curAdUnit;
    private long mStartBiddingTime;
    private IBiddingRequestCallback mBiddingCallback;
    /**
     * When true, handleResult still updates the ad unit but skips the callback.
     */
    private AtomicBoolean isFinishHB = new AtomicBoolean(false);

    public C2SHeadBiddingHandler(HeadBiddingRequest headBiddingRequest) {
        super(headBiddingRequest);
    }

    /**
     * Returns null when param is null or when cloning or copying throws; otherwise it returns a
     * clone whose provider, app, unit, trigger, key, hybrid and placement fields come from the
     * unit and request.
     */
    private Base getParamFromAdUnit(Base param, AdUnit adUnit, HeadBiddingRequest request) {
        if (param == null) {
            return null;
        }
        try {
            Base newParam = (Base) param.clone();
            newParam.setAdProviderType(adUnit.getAdProviderType());
            newParam.setAppId(adUnit.getAppId());
            newParam.setAdUnitId(adUnit.getUnitId());
            newParam.setTriggerType(adUnit.getTriggerType());
            if(request != null){
                newParam.setPlacementId(request.placementId);
            }
            newParam.setAppKey(adUnit.getAppKey());
            newParam.setHybridType(adUnit.getHybridType());
            newParam.setOwnData(JsonUtil.toJson(adUnit));
            AdBusinessUtils.copyParamForReferenceType(param, newParam);
            // Gives the new param its own empty synchronized list instead of whatever list the
            // clone carried.
            newParam.setDestParamList(Collections.synchronizedList(new ArrayList<>()));

            // Example: bidding type 2 with price C2S mode on marks the param independent, while
            // any other type leaves the flag as cloned.
            if (adUnit.getBiddingType() == 2 && newParam.isPriceC2SMode()) {
                newParam.setIndependentC2S(true);
            }
            return newParam;
        } catch (Exception e) {
            LogUtil.eP(request !=null?request.placementId:"", () -> "getParamFromAdUnit:" + e.getMessage());
        }
        return null;
    }

    @Override
    public void processAdUnit(AdUnit adUnit, BiddingResult result, long elapsed) {
        // On success the result price is cast to float. On failure the price becomes 0 and the
        // message falls back to "bid error" when it is null or empty; elapsed is not used here.
        if (result.isSuccess) {
            adUnit.setPrice((float) result.price);
        } else {
            adUnit.setPrice(0f);
            adUnit.setBiddingErrorMsg(TextUtils.isEmpty(result.errorMsg) ? "bid error" : result.errorMsg);
        }
    }

    /**
     * Synchronized so results arriving on different threads run one at a time. The ad unit is
     * updated even when the callback is skipped.
     */
    private synchronized void handleResult(boolean isSuccess, BiddingResult result) {
        processAdUnit(curAdUnit, result, SystemClock.elapsedRealtime() - mStartBiddingTime);
        if (!isFinishHB.get() && mBiddingCallback != null) {
            String requestId = mRequest.requestId;
            if (isSuccess) {
                mBiddingCallback.onSuccess(requestId, curAdUnit, paramFromAdUnit);
            } else {
                mBiddingCallback.onFailed(requestId, curAdUnit);
            }
        }
    }

    @Override
    public void startBidRequest(AdUnit adUnit, IBiddingRequestCallback callback) {
        mBiddingCallback = callback;
        // Clears any message left on the unit by an earlier failed bid.
        adUnit.biddingErrorMsg = "";
        curAdUnit = adUnit;
        // Measured on the monotonic elapsed clock, so wall-clock changes do not affect the
        // duration.
        mStartBiddingTime = SystemClock.elapsedRealtime();
        paramFromAdUnit = getParamFromAdUnit(mRequest.loadParams.getParam(), adUnit, mRequest);
        final C2SHeadBiddingCallback c2SHeadBiddingCallback = new C2SHeadBiddingCallback(this);
        // Any Throwable from the platform call is turned into a failed result and sent through the
        // same listener path, so the callback still receives onFailed.
        ThreadHelper.postUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    BBAdPlatform.getInstance().getBiddingPrice(new IC2sGetPriceParam() {
                        @Override
                        public AdParam.Base getParam() {
                            return paramFromAdUnit;
                        }

                        @Override
                        public Context getContext() {
                            return mRequest.context;
                        }

                        @Override
                        public Context getLoadContext() {
                            return mRequest.loadParams.getContext();
                        }

                        @Override
                        public IBiddingListener getListener() {
                            return c2SHeadBiddingCallback;
                        }
                    });
                } catch (Throwable throwable) {
                    if(c2SHeadBiddingCallback != null) {
                        c2SHeadBiddingCallback.onC2SBidResult(BiddingResult.fail("biddingResult error"));
                    }
                }
            }
        });

    }

    /**
     * Static and holding only a SoftReference, so a pending platform call does not keep the
     * handler alive. If the handler has been collected, the result is dropped and the callback is
     * never called.
     */
    private static class C2SHeadBiddingCallback implements IBiddingListener {

        private SoftReference<C2SHeadBiddingHandler> softReference;

        public C2SHeadBiddingCallback(C2SHeadBiddingHandler handler) {
            this.softReference = new SoftReference<>(handler);
        }

        /**
         * Only onC2SBidResult affects the handler; the other listener events are ignored.
         */
        @Override
        public void onFail(AdProviderType adProviderType, int errorCode, String errorMsg) {
        }

        @Override
        public void onFailAll(int errorCode, String errorMsg) {

        }

        @Override
        public void onRequest(AdProviderType adProviderType) {

        }

        @Override
        public void onRequestFail(AdProviderType adProviderType, int errorCode, String errorMsg) {

        }

        @Override
        public void onRenderFail(AdProviderType adProviderType, BAdInfo adInfo, int errorCode, String errorMsg) {

        }

        @Override
        public void onC2SBidResult(BiddingResult biddingResult) {
            if (softReference != null) {
                C2SHeadBiddingHandler loadSuccess = softReference.get();
                if (loadSuccess != null) {
                    loadSuccess.handleResult(biddingResult.isSuccess, biddingResult);
                }
            }
        }
    }

}
