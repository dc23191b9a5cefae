package com.ralbetec.android.account.base.bean.pay;

/**
 * 华为支付数据（providerCode Hmspay）。No caller reads its fields yet (see BasePayDataBean).
 */
public class HuaWeiPayDataBean extends BasePayDataBean {
}
