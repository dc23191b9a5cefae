package com.jalnoren.plugins.interfaces;

/**
 * Describe：华为渠道信息插件
 */
public interface IHwChannel {

    String[] getChannelInfo();
}
