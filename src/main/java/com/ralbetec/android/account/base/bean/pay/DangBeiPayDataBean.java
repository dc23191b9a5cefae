package com.ralbetec.android.account.base.bean.pay;

/**
 * 当贝支付数据（providerCode Dangbeipay）。No caller reads its fields yet (see BasePayDataBean).
 */
public class DangBeiPayDataBean extends BasePayDataBean {
}
