package com.jalnoren.interfaces;

import android.view.SurfaceView;

/**
 * 游戏主页面提供给业务的游戏视图操作
 */
public interface IGameCallback {

    /**
     * 游戏的 SurfaceView，取不到时为 null
     */
    SurfaceView getGameSurfaceView();

    /**
     * 设置游戏视图的内边距
     */
    void setGamePadding(int left, int top, int right, int bottom);

    /**
     * 游戏视图的左内边距
     */
    int getLeftPadding();
}
