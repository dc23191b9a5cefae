package com.jalnoren.plugins.interfaces;

/**
 * Describe：Cocos 游戏包组件
 */
public interface ICocosPack {

    /**
     * 打开游戏
     *
     * @param paramsJson 游戏参数（json）
     */
    void openGame(String paramsJson);
}
