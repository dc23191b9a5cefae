package com.jalnoren.plugins.interfaces;

/**
 * Describe：家长验证插件
 */
public interface IVerify {

    void showFlowRemindSetting(int requestCode);
}
