package com.ralbetec.android.account.base.bean.pay;

/**
 * vivo 支付数据（providerCode Vivopay）。No caller reads its fields yet (see BasePayDataBean).
 */
public class VivoPayDataBean extends BasePayDataBean {
}
