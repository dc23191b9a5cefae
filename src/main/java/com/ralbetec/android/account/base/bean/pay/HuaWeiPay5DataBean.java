package com.ralbetec.android.account.base.bean.pay;

/**
 * 华为 5.0 支付数据（providerCode HmsIAPpay）。No caller reads its fields yet (see BasePayDataBean).
 */
public class HuaWeiPay5DataBean extends BasePayDataBean {
}
