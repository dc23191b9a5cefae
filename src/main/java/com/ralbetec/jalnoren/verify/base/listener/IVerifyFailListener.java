package com.ralbetec.jalnoren.verify.base.listener;

/**
 * 验证失败回调
 */
public interface IVerifyFailListener {

    /**
     * @param isCancel true 为用户取消（关闭验证），false 为验证未通过
     */
    void onVerifyFail(boolean isCancel);
}
