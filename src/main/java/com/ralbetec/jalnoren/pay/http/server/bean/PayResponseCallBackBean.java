/*
 * Holds a payment type and a boolean result as two public, mutable fields.
 */
package com.ralbetec.jalnoren.pay.http.server.bean;

import com.ralbetec.jalnoren.pay.PayType;

/**
 * Des：支付网络返回回调用参数
 */
public class PayResponseCallBackBean {


    public PayType payType;

    public boolean result;
}
