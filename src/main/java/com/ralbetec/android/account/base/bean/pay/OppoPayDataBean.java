package com.ralbetec.android.account.base.bean.pay;

/**
 * OPPO 支付数据（providerCode OPPOpay）。No caller reads its fields yet (see BasePayDataBean).
 */
public class OppoPayDataBean extends BasePayDataBean {
}
