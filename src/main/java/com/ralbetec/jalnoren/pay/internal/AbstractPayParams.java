package com.ralbetec.jalnoren.pay.internal;

import com.ralbetec.jalnoren.pay.PayType;

import java.util.Map;

/**
 * 支付参数：把服务端下发的支付 JSON 转为渠道实现读取的参数表；键名带渠道前缀，各渠道互不覆盖
 */
public abstract class AbstractPayParams {

    public static String getKey(PayType payType, String key) {
        return payType.name() + "_" + key;
    }

    public abstract Map<String, Object> build(String payJson);
}
