package com.ralbetec.jalnoren.pay.internal;

import com.ralbetec.jalnoren.pay.ISuccessCallback;

import java.util.List;

/**
 * 支持订阅（自动续费）的渠道支付实现
 */
public abstract class AbstractSubscriptionPay extends AbstractPay {

    public abstract void querySubscription(ISuccessCallback<List<SubscriptionBean>> callback);

    public abstract void cancelSubscription(String productId, String contractCode, ISuccessCallback<Boolean> callback);
}
