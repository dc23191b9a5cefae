package com.jalnoren.plugins.interfaces;

/**
 * Describe：头条渠道插件
 */
public interface ITTChannel {

    String getChannel();
}
