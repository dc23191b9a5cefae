package com.ralbetec.android.account.base.bean.pay;

/**
 * 小米支付数据（providerCode MIpay）。No caller reads its fields yet (see BasePayDataBean).
 */
public class MiPayDataBean extends BasePayDataBean {
}
