package com.ralbetec.android.account.base.bean.pay;

/**
 * 阿里精灵支付数据（providerCode AliGeniepay）。No caller reads its fields yet (see BasePayDataBean).
 */
public class AliGeniePayDataBean extends BasePayDataBean {
}
