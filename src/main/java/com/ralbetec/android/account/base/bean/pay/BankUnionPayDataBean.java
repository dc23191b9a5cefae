package com.ralbetec.android.account.base.bean.pay;

/**
 * 中国银联支付数据（providerCode UnionPay）。No caller reads its fields yet (see BasePayDataBean).
 */
public class BankUnionPayDataBean extends BasePayDataBean {
}
