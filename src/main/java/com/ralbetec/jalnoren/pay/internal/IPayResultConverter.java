package com.ralbetec.jalnoren.pay.internal;

import java.util.Map;

/**
 * 把渠道返回的原始结果转换为统一的支付结果
 */
public interface IPayResultConverter<T> {
    T convert(Map<String, String> result);
}
