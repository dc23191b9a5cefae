package com.ralbetec.android.account.base.bean.pay;

/**
 * 联想支付数据（providerCode LenovoPay）。No caller reads its fields yet (see BasePayDataBean).
 */
public class LenovoPayDataBean extends BasePayDataBean {
}
