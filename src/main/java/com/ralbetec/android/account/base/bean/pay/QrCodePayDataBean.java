package com.ralbetec.android.account.base.bean.pay;

/**
 * 二维码支付数据（providerCode Nativepay）。No caller reads its fields yet (see BasePayDataBean).
 */
public class QrCodePayDataBean extends BasePayDataBean {
}
