/*
 * Picks a verification layout id by orientation, returning 0 unless overridden.
 */
package com.ralbetec.jalnoren.verify.base.config;

/**
 * Description : 行为配置
 */
public interface IVerifyUiConfig {

    default int getVerifyLayoutId(boolean isVct) {
        return 0;
    }

    default int getVerifyLayoutId(boolean isVct, boolean isPwdSetScene) {
        // Ignores isPwdSetScene and delegates, so overriding only the one-argument form covers
        // both.
        return getVerifyLayoutId(isVct);
    }
}
