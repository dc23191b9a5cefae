package com.ralbetec.jalnoren.pay.alipay;

import com.ralbetec.jalnoren.pay.PayType;
import com.ralbetec.jalnoren.pay.internal.AbstractPayParams;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付宝支付参数：服务端下发的是已签名的订单串，原样交给 PayTask.payV2
 */
public class AliPayParams extends AbstractPayParams {

    public static final String KEY_ORDER_STR = getKey(PayType.ALIPAY, "orderStr");

    @Override
    public Map<String, Object> build(String orderStr) {
        Map<String, Object> parameters = new HashMap<>(1);
        parameters.put(KEY_ORDER_STR, orderStr);
        return parameters;
    }
}
