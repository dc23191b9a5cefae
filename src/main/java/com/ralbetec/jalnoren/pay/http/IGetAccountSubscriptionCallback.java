/*
 * Callback for an account subscription lookup, receiving server subscribe beans on success or a
 * message string on failure.
 */
package com.ralbetec.jalnoren.pay.http;

import com.ralbetec.jalnoren.pay.http.server.platform.bean.PlatformAccountSubscriptionResponseBean;

import java.util.List;

public interface IGetAccountSubscriptionCallback {
    void onSuccess(List<PlatformAccountSubscriptionResponseBean.SubscribeBean> data);

    void onFail(String msg);
}
