package com.ralbetec.jalnoren.verify.base.interfaces;

/**
 * Description : Multi 验证类型，由 VerifyTypeManager 按 getVerifyType() 登记
 */
public interface IMultiVerify extends IVerify {
}
