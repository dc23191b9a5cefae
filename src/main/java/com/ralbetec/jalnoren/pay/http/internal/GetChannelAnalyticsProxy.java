/*
 * Wraps a channel-list callback so each result goes first to the caller's callback and is then
 * recorded as an analytics event through PayHttpConfig. Each step is skipped when its target or
 * the analytics callback is null. A failure records its message along with the fail key.
 */
package com.ralbetec.jalnoren.pay.http.internal;

import com.ralbetec.jalnoren.pay.http.IGetChannelCallback;
import com.ralbetec.jalnoren.pay.http.PayChannelBean;
import com.ralbetec.jalnoren.pay.http.PayHttpConfig;

import java.util.List;

public class GetChannelAnalyticsProxy implements IGetChannelCallback {
    private PayHttpConfig payHttpConfig;
    private IGetChannelCallback target;

    public GetChannelAnalyticsProxy(IGetChannelCallback target, PayHttpConfig payHttpConfig) {
        this.target = target;
        this.payHttpConfig = payHttpConfig;
    }

    @Override
    public void onSuccess(List<PayChannelBean> list) {
        // The caller is notified before the event is recorded, so an exception from the target
        // leaves the event unrecorded.
        if (target != null) {
            target.onSuccess(list);
        }
        if (payHttpConfig != null && payHttpConfig.getAnalyticsCallback() != null) {
            payHttpConfig.getAnalyticsCallback().recordEvent(AiolosKey.KEY_GETPAYCHANNEL_SUCCESS);
        }
    }

    @Override
    public void onFail(String msg) {
        if (target != null) {
            target.onFail(msg);
        }
        if (payHttpConfig != null && payHttpConfig.getAnalyticsCallback() != null) {
            payHttpConfig.getAnalyticsCallback().recordEvent(AiolosKey.KEY_GETPAYCHANNEL_FAIL, msg);
        }
    }
}
