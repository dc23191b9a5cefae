/*
 * Receives the outcome of a native payment through result(code, msg), where code is SUCCESS (0),
 * FAIL (1) or CANCEL (2).
 */
package com.ralbetec.jalnoren.business.pay.base.listener;

public interface IPayBusinessNativePayListener {
    /**
     * 成功
     */
    int SUCCESS = 0;
    /**
     * 失败
     */
    int FAIL = 1;
    /**
     * 取消
     */
    int CANCEL = 2;

    void result(int code, String msg);
}
