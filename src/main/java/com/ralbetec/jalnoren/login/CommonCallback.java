package com.ralbetec.jalnoren.login;

/**
 * 一般接口回调
 */
public interface CommonCallback {

    /**
     * 一般接口回调
     */
    void onResult(boolean success);
}
