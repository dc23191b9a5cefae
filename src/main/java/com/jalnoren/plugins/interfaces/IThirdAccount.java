package com.jalnoren.plugins.interfaces;

/**
 * Describe：第三方账号插件
 */
public interface IThirdAccount {
}
