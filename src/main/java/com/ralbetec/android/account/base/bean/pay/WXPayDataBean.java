package com.ralbetec.android.account.base.bean.pay;

/**
 * 微信支付数据（providerCode Weixinpay）。No caller reads its fields yet (see BasePayDataBean).
 */
public class WXPayDataBean extends BasePayDataBean {
}
