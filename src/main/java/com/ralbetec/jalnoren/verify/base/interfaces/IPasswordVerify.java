package com.ralbetec.jalnoren.verify.base.interfaces;

/**
 * Description : 密码验证类型，另有设置/修改密码弹窗 getTargetDialog
 */
public interface IPasswordVerify extends IVerify {
}
