package com.ralbetec.android.account.base.bean.pay;

/**
 * 支付宝支付数据（providerCode Alipay）。No caller reads its fields yet (see BasePayDataBean).
 */
public class AliPayDataBean extends BasePayDataBean {
}
