package com.ralbetec.jalnoren.pay.http;

/**
 * 原生支付结果：code 0 成功，1 失败（含已购买），2 取消
 */
public interface INativePayListener {
    void result(int code, String message);
}
