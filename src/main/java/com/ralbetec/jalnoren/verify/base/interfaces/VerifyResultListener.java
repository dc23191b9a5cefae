package com.ralbetec.jalnoren.verify.base.interfaces;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 验证结果回调
 */
public abstract class VerifyResultListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 必须实现
     * 验证成功回调
     */
    public abstract void onVerifySuccess();

    /**
     * 默认实现空
     *
     * @param isLocked true 被锁的 , false 错误的
     */
    public void onVerifyFail(boolean isLocked) {
    }

    /**
     * Failure and completion callbacks are optional no-ops; only success must be implemented.
     */
    public void onVerifyComplete() {
    }
}
