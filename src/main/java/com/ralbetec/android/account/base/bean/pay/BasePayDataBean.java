package com.ralbetec.android.account.base.bean.pay;

import com.ralbetec.android.account.base.interfaces.IOrderPayData;

/**
 * 支付数据 bean 的基类。No caller reads a field of the pay data yet, so it declares none; Gson
 * skips the server's fields until a reader needs them.
 */
public class BasePayDataBean implements IOrderPayData {
}
