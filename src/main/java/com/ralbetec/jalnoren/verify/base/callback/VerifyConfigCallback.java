package com.ralbetec.jalnoren.verify.base.callback;

/**
 * 验证配置回调
 */
public interface VerifyConfigCallback {

    /**
     * @return 是否限制流量
     */
    boolean limitTraffic();
}
