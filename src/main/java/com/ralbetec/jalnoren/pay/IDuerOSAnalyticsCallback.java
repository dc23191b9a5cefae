package com.ralbetec.jalnoren.pay;

/**
 * 度秘（DuerOS）渠道的统计回调，由 {@link PayConfig} 携带给该渠道的支付实现
 */
public interface IDuerOSAnalyticsCallback {
}
