package com.ralbetec.jalnoren.verify.base.listener;

/**
 * Description : 验证组件的业务回调，由宿主实现
 */
public interface IVerifyBusiness {
    //家长设置或修改了密码
    void onPasswordChange(String newPassword);
}
