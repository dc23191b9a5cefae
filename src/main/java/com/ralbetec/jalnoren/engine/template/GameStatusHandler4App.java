/*
 * Status handler whose engine start hook schedules the game load through EngineHelper.delay with a
 * delay of 20. The loaded, destroy, error, pack error and pause hooks are left empty for
 * subclasses to override.
 */
package com.ralbetec.jalnoren.engine.template;

import com.ralbetec.jalnoren.engine.EngineCallbackManager;
import com.ralbetec.jalnoren.engine.EngineHelper;
import com.ralbetec.jalnoren.engine.EngineMessageManager;

/**
 * 处理游戏状态的基础类
 **/
public abstract class GameStatusHandler4App extends FullGameStatusHandler {

    /**
     * 游戏引擎启动
     */
    @Override
    public void engineStart() {
        loadGame();
    }

    public void loadGame() {
        // 启动游戏引擎
        EngineHelper.delay(new Runnable() {
            @Override
            public void run() {
                // When the splash must end first, it dispatches status "1" instead of loading.
                // Otherwise it asks the engine to load the game for getEngineType().
                if (EngineHelper.needEndSplash()) {
                    EngineMessageManager.dispatchGameStatus("1");
                } else {
                    EngineCallbackManager.loadGame(getEngineType());
                }
            }
        }, 20L);
    }

    /**
     * 游戏加载完成
     */
    @Override
    public void gameLoaded() {

    }

    /**
     * game 结束
     */
    @Override
    public void gameDestroy() {

    }

    /**
     * 游戏错误，异常
     */
    @Override
    public void gameError() {

    }

    /**
     * 游戏包错误
     */
    @Override
    public void packError() {

    }

    /**
     * Returns 0 here, so subclasses override it to choose the engine that loadGame loads.
     */
    public int getEngineType(){
        return 0;
    }

    /**
     * 游戏暂停
     */
    @Override
    public void gamePause() {

    }
}
