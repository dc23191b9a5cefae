package com.jalnoren.plugins.interfaces;

/**
 * Describe：Sentry 错误上报插件
 */
public interface ISentry {

    void caughtLuaError(String error);

    void caughtU3dError(String error);
}
