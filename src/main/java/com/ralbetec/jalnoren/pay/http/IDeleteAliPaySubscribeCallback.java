/*
 * Result of deleting an Alipay subscription; fail passes a CODE_FAIL constant and a message.
 */
package com.ralbetec.jalnoren.pay.http;

public interface IDeleteAliPaySubscribeCallback {
    void success(Boolean aBoolean);

    int CODE_FAIL_OHTER = 1;
    int CODE_FAIL_HAS_DONE = 2;

    void fail(int code, String errorMessage);
}
