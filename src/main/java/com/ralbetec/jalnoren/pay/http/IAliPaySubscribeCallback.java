/*
 * Receives an Alipay subscription query result: the server's subscribe beans on success, or an
 * error message string.
 */
package com.ralbetec.jalnoren.pay.http;

import com.ralbetec.jalnoren.pay.http.server.platform.bean.PlatformQueryAliPaySubscriptionResponsetBean;

import java.util.List;

public interface IAliPaySubscribeCallback {
    void onSuccess(List<PlatformQueryAliPaySubscriptionResponsetBean.SubscribeBean> data);

    void onFail(String errorMessage);
}
