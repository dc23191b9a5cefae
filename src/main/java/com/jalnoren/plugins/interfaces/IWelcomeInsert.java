package com.jalnoren.plugins.interfaces;

/**
 * Describe：欢迎页插屏插件
 */
public interface IWelcomeInsert {
}
