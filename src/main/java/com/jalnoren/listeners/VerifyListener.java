package com.jalnoren.listeners;

/**
 * 家长验证结果
 */
public interface VerifyListener {
    void verifySuccessful();

    /**
     * @param isLocked 验证是否已被锁定
     */
    void verifyFailure(boolean isLocked);
}
