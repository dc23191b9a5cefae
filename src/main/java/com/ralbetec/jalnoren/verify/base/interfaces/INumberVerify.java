package com.ralbetec.jalnoren.verify.base.interfaces;

/**
 * Description : Number 验证类型，由 VerifyTypeManager 按 getVerifyType() 登记
 */
public interface INumberVerify extends IVerify {
}
