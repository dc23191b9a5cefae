package com.ralbetec.jalnoren.pay.http;

import java.util.List;

/**
 * 获取支付通道的回调。
 */
public interface IGetChannelCallback {
    void onSuccess(List<PayChannelBean> list);

    void onFail(String msg);
}
