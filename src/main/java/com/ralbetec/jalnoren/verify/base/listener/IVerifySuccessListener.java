package com.ralbetec.jalnoren.verify.base.listener;

/**
 * 验证成功回调
 */
public interface IVerifySuccessListener {

    /**
     * @param noValidation true 时未经作答即通过（免验证），false 为答对通过
     */
    void onVerifySuccess(boolean noValidation);
}
