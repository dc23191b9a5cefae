package com.ralbetec.jalnoren.verify.base.interfaces;

/**
 * Description : Image 验证类型，由 VerifyTypeManager 按 getVerifyType() 登记
 */
public interface IImageVerify extends IVerify {
}
