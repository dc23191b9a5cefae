package com.jalnoren.plugins.interfaces;

/**
 * Describe：游戏暂停场景插件
 */
public interface IScenePause {

    void showPauseScene();
}
