/*
 * Status handler that drives one game run. register stores the config string and adds the handler
 * to EngineMessageManager, and unRegister removes it. Engine start sets that config and loads the
 * game after a delay, and game loaded starts it after a further delay. Exit, error and pack error
 * all end in the abstract exit().
 */
package com.ralbetec.jalnoren.engine.template;

import com.ralbetec.jalnoren.engine.EngineCallbackManager;
import com.ralbetec.jalnoren.engine.EngineHelper;
import com.ralbetec.jalnoren.engine.EngineMessageManager;

/**
 * 简单的游戏状态处理类
 **/
public abstract class SimpleGameStatusHandler extends GameStatusHandler {
    /**
     * Holds the config string from the latest register or reload call. The delayed engineStart
     * task reads it when it runs, not when it is scheduled.
     */
    String mGameConfig;
    boolean hasRegister = false;

    public void register(String gameConfig) {
        mGameConfig = gameConfig;
        EngineMessageManager.addGameStatusHandler(this);
        hasRegister = true;
    }

    public void unRegister() {
        hasRegister = false;
        EngineMessageManager.removeGameStatusHandler(this);
    }

    /**
     * Stores the new config even when not registered, so a later engineStart uses it, but the load
     * call happens only while registered.
     */
    public void reload(String gameConfig) {
        mGameConfig = gameConfig;
        if (!hasRegister) {
            return;
        }
        EngineCallbackManager.loadGame(gameConfig);
    }

    /**
     * 游戏引擎启动
     */
    @Override
    public void engineStart() {
        // 启动游戏引擎
        EngineHelper.delay(new Runnable() {
            @Override
            public void run() {
                EngineHelper.setGameConfig(mGameConfig);
                // When the splash must end first, it dispatches status "1" instead of loading with
                // the stored config.
                if (EngineHelper.needEndSplash()) {
                    EngineMessageManager.dispatchGameStatus("1");
                } else {
                    EngineCallbackManager.loadGame(getEngineType(), mGameConfig);
                }
            }
        }, 20L);
    }

    /**
     * 游戏加载完成
     */
    @Override
    public void gameLoaded() {
        EngineHelper.delay(new Runnable() {
            @Override
            public void run() {
                EngineCallbackManager.startGame(getEngineType());
            }
        }, 20L);
    }

    /**
     * 游戏暂停
     */
    @Override
    public void gamePause() {

    }

    /**
     * 游戏退出 (结束游戏)
     */
    @Override
    public void gameExit() {
        // Notifies the engine before handing control to the subclass exit().
        EngineCallbackManager.existGame();
        exit();
    }

    /**
     * 游戏错误，异常，退出游戏 (结束游戏)
     */
    @Override
    public void gameError() {
        exit();
    }

    /**
     * 游戏包错误退出游戏
     */
    @Override
    public void packError() {
        // Pack errors take the same path as game errors and end in exit().
        gameError();
    }

    /**
     * game 结束
     */
    @Override
    public void gameDestroy() {

    }

    /**
     * Returns 0 here, so subclasses override it to choose the engine used in the load and start
     * calls.
     */
    public int getEngineType(){
        return 0;
    }

    public abstract void exit();
}
