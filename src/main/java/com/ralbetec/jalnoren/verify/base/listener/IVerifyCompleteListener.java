package com.ralbetec.jalnoren.verify.base.listener;

/**
 * 验证结束回调，成功或失败回调之后调用
 */
public interface IVerifyCompleteListener {

    void onVerifyComplete();
}
