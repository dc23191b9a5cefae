/*
 * Reports a third-party payment result: success with its BBPayOrderInfo, failure with a code and a
 * message, or cancellation.
 */
package com.ralbetec.jalnoren.business.pay.base.listener;

import com.ralbetec.jalnoren.business.pay.base.bean.BBPayOrderInfo;

/**
 * Desc : 第三方充值回调监听
 */
public interface IThirdPayListener {
    void paySuccess(BBPayOrderInfo bbPayOrderInfo);
    void payFailure(int code, String msg);
    void payCancel();
}
