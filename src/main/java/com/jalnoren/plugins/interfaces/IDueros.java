package com.jalnoren.plugins.interfaces;

/**
 * Describe：小度（DuerOS）插件
 */
public interface IDueros {

    void clickAppWithDueros(String botId);
}
