/*
 * Tracks a game engine's lifecycle in static flags and passes each lifecycle event on to
 * registered EngineListener objects. Engine events arrive through the anonymous
 * GameStatusHandler4App, which updates the flags and calls the listener helpers. App-side calls
 * such as startGame, intoGame, initHomePage and onGameExit send status strings back through
 * EngineMessageManager.dispatchGameStatus. The game start is issued only once both gameLoaded and
 * startGame have happened, in either order. Exceptions thrown by listeners are caught so that the
 * remaining listeners still run.
 */
package com.ralbetec.jalnoren.baseservice.engine;

import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.base.proxy.ThreadManager;
import com.ralbetec.jalnoren.engine.EngineCallbackManager;
import com.ralbetec.jalnoren.engine.EngineMessageManager;
import com.ralbetec.jalnoren.engine.GameSpUtil;
import com.ralbetec.jalnoren.engine.template.GameStatusHandler4App;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EngineManager {
    private static String TAG = "EngineManager";

    private static EngineManager instance = new EngineManager();

    /**
     * Copy-on-write list: a listener may add or remove listeners while a loop is running without a
     * ConcurrentModificationException, because each loop works on a snapshot of the list.
     */
    static final List<EngineListener> engineListenerList = new CopyOnWriteArrayList<>();

    //是否离开了欢迎页
    static boolean leaveWelcomeScene = false;
    //是否进入游戏了
    static boolean intoGame = false;
    //是否是首页
    static boolean isHomePageShowed = true;
    //游戏资源是否加载完成
    static boolean isGameLoaded = false;
    //可以开始游戏
    static boolean canStartGame = false;
    //是否已经调用了GameStart
    static boolean isGameStart = false;

    //欢迎页是否初始化过
    static boolean isHomePageInit = false;
    //是否启动过引擎（已调用engineStart）
    static boolean isEngineStart = false;
    //是否可以加载游戏（可以允许外面来控制本组件自动加载游戏）
    static boolean canLoadGame = true;

    /**
     * The handler is registered only here, so no engine event changes these flags until this
     * method has been called.
     */
    public static void initGameStatusHandler() {
        EngineMessageManager.addGameStatusHandler(gameStatusHandler);
    }

    private static final GameStatusHandler4App gameStatusHandler = new GameStatusHandler4App() {
        @Override
        public void engineStart() {
            // Recorded so that a later tryToLoadGame can call loadGame at once instead of waiting
            // for this event.
            isEngineStart = true;
            for (EngineListener engineListener : engineListenerList) {
                try {
                    engineListener.onEngineStart();
                } catch (Throwable e) {
                }
            }
            // When auto-load is off, loading waits until tryToLoadGame sets canLoadGame and calls
            // loadGame itself.
            if (canLoadGame) {
                loadGame();
            }
        }

        @Override
        public void gameStart() {
            LogUtil.d(TAG, "游戏生命周期：gameStart");
            onGameStart();
        }

        @Override
        public void leaveWelcomeScene() {
            LogUtil.d(TAG, "游戏生命周期：leaveWelcomeScene");
            leaveWelcomeScene = true;
            checkHomePage();
        }

        @Override
        public void backToWelcomeScene() {
            LogUtil.d(TAG, "游戏生命周期：backToWelcomeScene");
            leaveWelcomeScene = false;
            checkHomePage();
        }

        @Override
        public void intoGame() {
            LogUtil.d(TAG, "游戏生命周期：intoGame");
            intoGame = true;
            checkHomePage();
        }

        @Override
        public void goBackToHomePage() {
            LogUtil.d(TAG, "游戏生命周期：goBackToHomePage");
            intoGame = false;
            checkHomePage();
        }

        @Override
        public void gameLoaded() {
            LogUtil.d(TAG, "游戏生命周期：gameLoaded");
            isGameLoaded = true;
            // Clearing isGameStart allows onGameStart and tryToStartGame to run again for the
            // newly loaded game.
            isGameStart = false;
            isGameStart = false;
            onGameLoadedCallback();
            // The start attempt runs after a delay. If startGame has already set canStartGame,
            // this attempt triggers the start; otherwise the later startGame call does.
            ThreadManager.delay(new Runnable() {
                @Override
                public void run() {
                    tryToStartGame();
                }
            }, 100);
        }

        @Override
        public void gameCompleted() {
            LogUtil.d(TAG, "游戏生命周期：gameCompleted");
            for (EngineListener engineListener : engineListenerList) {
                try {
                    engineListener.onGameCompleted();
                } catch (Throwable e) {
                }
            }
        }

        @Override
        public void gameExit() {
            LogUtil.d(TAG, "游戏生命周期：gameExit");
            onGameExitCallback();
        }
    };

    public static void addListener(EngineListener engineListener) {
        // Skips duplicates so that each listener gets each callback only once.
        if (engineListenerList.contains(engineListener)) {
            return;
        }
        engineListenerList.add(engineListener);
    }

    /**
     * 有没有加载完游戏
     */
    public static boolean isGameLoaded() {
        return isGameLoaded;
    }

    /**
     * 通知游戏在欢迎页状态自动加载
     */
    public static void setAutoLoadGame(boolean canLoadGame) {
        EngineManager.canLoadGame = canLoadGame;
    }
    /**
     * 设置sp文件名
     */
    public static void setSpFileName(String spFileName) {
        GameSpUtil.setSp(spFileName);
    }

    private static void checkHomePage() {
        // Any scene change first makes sure onGameStart has fired, so its listener callbacks run
        // once before intoGame or goBackToHomePage.
        onGameStart();
        // Example: leaveWelcomeScene is true and isHomePageShowed is true, so isHomePageShowed
        // becomes false and intoGame fires once. A repeated leave event finds the flag already
        // false and fires nothing.
        if (leaveWelcomeScene || intoGame) {
            if (isHomePageShowed) {
                isHomePageShowed = false;
                intoGameCallback();
            }
        } else {
            if (!isHomePageShowed) {
                isHomePageShowed = true;
                goBackToHomePageCallback();
            }
        }
    }

    public static boolean isHomePageShow() {
        // Derived directly from the two scene flags. isHomePageShowed matches this value only
        // after checkHomePage has run.
        return !leaveWelcomeScene && !intoGame;
    }

    /**
     * 开始游戏
     */
    public static void startGame() {
        // After the game has started, this call is only logged and canStartGame stays unchanged.
        if (isGameStart) {
            LogUtil.d(TAG, "游戏生命周期：startGame 失败：多次调用startGame");
            return;
        }
        canStartGame = true;
        LogUtil.d(TAG, "游戏生命周期：开屏流程已结束 等待移除开屏");
        tryToStartGame();
    }

    /**
     * 启动加载游戏
     */
    public static void tryToLoadGame() {
        canLoadGame = true;
        // If the engine has not started yet, setting canLoadGame makes engineStart load the game
        // later.
        if (isEngineStart) {
            gameStatusHandler.loadGame();
        }
    }

    private static void tryToStartGame() {
        if (isGameStart) {
            LogUtil.d(TAG, "游戏生命周期：startGame 失败：多次调用startGame");
            return;
        }
        // Example: gameLoaded comes first while canStartGame is false, so this attempt only logs.
        // A later startGame sets canStartGame, calls this method again and triggers the start.
        if (isGameLoaded && canStartGame) {
            LogUtil.d(TAG, "游戏生命周期：通知游戏层 startGame/end_splash,等待游戏层调用initHomePage进入游戏");
            EngineCallbackManager.startGame();
        } else {
            LogUtil.d(TAG, "游戏生命周期：startGame 失败：isGameLoaded = " + isGameLoaded + "；canStartGame = " + canStartGame);
        }
    }

    public static void goBackToHomePage() {
        LogUtil.d(TAG, "欢迎页生命周期：goBackToHomePage");
        EngineMessageManager.dispatchGameStatus("6");
    }

    public static void intoGame() {
        // The status is sent only after onGameStart has set isGameStart; before that the call is
        // only logged.
        if (isGameStart) {
            LogUtil.d(TAG, "欢迎页生命周期：intoGame");
            EngineMessageManager.dispatchGameStatus("3");
        } else {
            LogUtil.d(TAG, "欢迎页生命周期：intoGame  未调用initHomePage / gameStart 不响应");
        }
    }

    /**
     * 初始化欢迎页
     */
    public static void initHomePage() {
        // Runs once. onGameStart also sets this flag, so this method dispatches nothing after the
        // game has started.
        if (isHomePageInit) {
            return;
        }
        try {
            LogUtil.d(TAG, "欢迎页生命周期：initHomePage");
            isHomePageInit = true;
            EngineMessageManager.dispatchGameStatus("2");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * 退出游戏
     */
    public static void onGameExit() {
        EngineMessageManager.dispatchGameStatus("10");
    }

    public static void onGameStart() {
        // Guarded by isGameStart, which gameLoaded clears, so the listener start callbacks run at
        // most once per load.
        if (isGameStart) {
            return;
        }
        isGameStart = true;
        isHomePageInit = true;
        for (EngineListener engineListener : engineListenerList) {
            try {
                engineListener.onGameStart();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        initHomePageCallback();
    }

    /**
     * Like the other callback helpers below, this swallows listener exceptions so that one failing
     * listener does not block the rest.
     */
    private static void onGameExitCallback() {
        for (EngineListener engineListener : engineListenerList) {
            try {
                engineListener.onGameExit();
            } catch (Throwable e) {
            }
        }
    }

    private static void onGameLoadedCallback() {
        for (EngineListener engineListener : engineListenerList) {
            try {
                engineListener.onGameLoaded();
            } catch (Throwable e) {
            }
        }
    }

    private static void initHomePageCallback() {
        for (EngineListener engineListener : engineListenerList) {
            try {
                engineListener.initHomePage();
            } catch (Throwable e) {
            }
        }
    }

    private static void intoGameCallback() {
        for (EngineListener engineListener : engineListenerList) {
            try {
                engineListener.intoGame();
            } catch (Throwable e) {
            }
        }
    }

    private static void goBackToHomePageCallback() {
        for (EngineListener engineListener : engineListenerList) {
            try {
                engineListener.goBackToHomePage();
            } catch (Throwable e) {
            }
        }
    }

    /**
     * A listener that was never added leaves the list unchanged.
     */
    public static void removeListener(EngineListener engineListener) {
        engineListenerList.remove(engineListener);
    }

}
