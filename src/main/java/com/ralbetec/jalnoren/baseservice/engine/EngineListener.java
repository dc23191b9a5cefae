package com.ralbetec.jalnoren.baseservice.engine;

/**
 * 游戏引擎生命周期监听，由 EngineManager 分发，只需实现关心的事件
 */
public interface EngineListener {
    /**
     * 游戏引擎启动
     */
    default void onEngineStart() {
    }

    /**
     * 游戏资源加载完成
     */
    default void onGameLoaded() {
    }

    /**
     * 游戏开始（首页已初始化）
     */
    default void onGameStart() {
    }

    /**
     * 初始化首页
     */
    default void initHomePage() {
    }

    /**
     * 从首页进入游戏
     */
    default void intoGame() {
    }

    /**
     * 回到首页
     */
    default void goBackToHomePage() {
    }

    /**
     * 游戏通关
     */
    default void onGameCompleted() {
    }

    /**
     * 游戏退出
     */
    default void onGameExit() {
    }
}
