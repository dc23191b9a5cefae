package com.ralbetec.jalnoren.baseservice.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.persist.core.PersistConfig;
import com.ralbetec.jalnoren.cocos2dx.BBCocos2dxConfig;
import com.ralbetec.jalnoren.engine.CommonActionHelper;
import com.ralbetec.jalnoren.engine.EngineCallbackManager;
import com.ralbetec.jalnoren.engine.EngineHelper;
import com.ralbetec.jalnoren.engine.EngineMessageManager;
import com.ralbetec.jalnoren.engine.template.CustomMessageManager;

import org.cocos2dx.lib.Cocos2dxEngine;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The engine bridge: game messages (EngineMessageManager.sendMessage) reach the game lifecycle,
 * protocol, common-action and custom handlers; Java answers reach the Cocos2d-x engine through
 * EngineFactory, Cocos2dxEngineImpl and CallNative.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EngineBridgeTest {

    private final List<String> events = Collections.synchronizedList(new ArrayList<>());
    private final EngineListener recorder = new EngineListener() {
        @Override
        public void onEngineStart() {
            events.add("engineStart");
        }

        @Override
        public void onGameLoaded() {
            events.add("gameLoaded");
        }

        @Override
        public void onGameStart() {
            events.add("gameStart");
        }

        @Override
        public void intoGame() {
            events.add("intoGame");
        }

        @Override
        public void goBackToHomePage() {
            events.add("goBackToHomePage");
        }

        @Override
        public void onGameCompleted() {
            events.add("gameCompleted");
        }

        @Override
        public void onGameExit() {
            events.add("gameExit");
        }
    };

    @Before
    public void setUp() throws Exception {
        // Let engine replies started by earlier tests of this sandbox arrive before the reset.
        int seen = -1;
        long end = System.currentTimeMillis() + 2000;
        while (seen != Cocos2dxEngine.getCalls().size() && System.currentTimeMillis() < end) {
            seen = Cocos2dxEngine.getCalls().size();
            shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS);
            Thread.sleep(300);
        }
        Application app = RuntimeEnvironment.getApplication();
        BBModuleManager.init(app, false);
        BBHelper.init(app);
        PersistConfig.init();
        BBCocos2dxConfig.initCocos2dx();
        resetEngineManager();
        EngineManager.initGameStatusHandler();
        EngineManager.addListener(recorder);
    }

    @After
    public void tearDown() {
        EngineManager.removeListener(recorder);
        resetEngineManager();
    }

    /**
     * EngineManager keeps its state in statics, shared by every test of this sandbox: each test
     * starts and ends with the state of a fresh process.
     */
    private static void resetEngineManager() {
        EngineManager.leaveWelcomeScene = false;
        EngineManager.intoGame = false;
        EngineManager.isHomePageShowed = true;
        EngineManager.isGameLoaded = false;
        EngineManager.canStartGame = false;
        EngineManager.isGameStart = false;
        EngineManager.isHomePageInit = false;
        EngineManager.isEngineStart = false;
        EngineManager.canLoadGame = true;
    }

    @Test
    public void gameLifecycleStartsTheGameOnceLoadedAndAskedAndTracksTheHomePage() throws Exception {
        // The game's status codes are sent here as the game sends them; the app does not ask the
        // engine to load, so the engine's own replies stay out of it.
        EngineManager.canLoadGame = false;
        int before = Cocos2dxEngine.getCalls().size();
        // Into game is refused until the game has started.
        EngineManager.intoGame();

        assertEquals("", EngineMessageManager.sendMessage("gameStatus", "0"));
        // The start-up steps ask for the game before it has loaded: nothing starts yet.
        EngineManager.startGame();
        assertFalse(dump(before), engineGot(before, "StartGame"));
        // Once the game reports it loaded, the app starts it.
        assertEquals("", EngineMessageManager.sendMessage("gameStatus", "1"));
        assertEquals(List.of("engineStart", "gameLoaded"), events);
        waitForEngineCall(before, "StartGame");
        EngineMessageManager.sendMessage("gameStatus", "2");

        EngineManager.intoGame();
        assertFalse(EngineManager.isHomePageShow());
        EngineManager.intoGame();
        EngineManager.goBackToHomePage();
        assertTrue(EngineManager.isHomePageShow());
        EngineMessageManager.sendMessage("gameStatus", "11");

        assertEquals(List.of("engineStart", "gameLoaded", "gameStart", "intoGame", "goBackToHomePage",
                "gameCompleted", "gameExit"), events);
        // A second startGame after the start does not start the game again.
        EngineManager.startGame();
        assertEquals(1, countEngineCalls(before, "StartGame"));
    }

    @Test
    public void oldSplashFlowEndsTheSplashOnceBeforeTheGameCanBeStarted() throws Exception {
        // Keep EngineManager from loading or starting the game on the engine-start status that
        // startSplash reports.
        EngineManager.canLoadGame = false;
        int before = Cocos2dxEngine.getCalls().size();
        EngineHelper.startSplash();

        EngineCallbackManager.startGame(1);
        List<String[]> calls = Cocos2dxEngine.getCalls();
        assertEquals(before + 1, calls.size());
        assertEquals("cocos2dCallback", calls.get(before)[0]);
        assertEquals("END_SPLASH", calls.get(before)[1]);
        assertFalse(engineGot(before, "StartGame"));

        EngineCallbackManager.startGame(1);
        assertEquals(1, countEngineCalls(before, "StartGame"));
    }

    @Test
    public void protocolCommonActionAndCustomMessagesReachTheirHandlers() {
        EngineMessageManager.setProtocolHandler(protocol -> "routed:" + protocol);
        assertEquals("routed:jalnoren://a/b", EngineMessageManager.sendMessage("openProtocol", "jalnoren://a/b"));

        // A handler for the action wins over the general one; a null answer falls back to it.
        EngineMessageManager.setCommonActionHandler((action, params, callbackName) -> "general:" + action + ":" + callbackName);
        EngineMessageManager.setCommonActionHandler("share", (action, params, callbackName) -> "share:" + params);
        EngineMessageManager.setCommonActionHandler("quiet", (action, params, callbackName) -> null);
        try {
            assertEquals("share:{\"a\":1}", EngineMessageManager.sendMessage("commonAction",
                    "{\"action\":\"share\",\"params\":\"{\\\"a\\\":1}\",\"callbackName\":\"cb\"}"));
            assertEquals("general:quiet:cb2", EngineMessageManager.sendMessage("commonAction",
                    "{\"action\":\"quiet\",\"callbackName\":\"cb2\"}"));
            assertEquals("general:null:null", EngineMessageManager.sendMessage("commonAction", "not json"));
        } finally {
            CommonActionHelper.removeCommonActionHandler("share");
            CommonActionHelper.removeCommonActionHandler("quiet");
            EngineMessageManager.setCommonActionHandler(null);
        }
        assertEquals("", EngineMessageManager.sendMessage("commonAction", "{\"action\":\"share\"}"));

        CustomMessageManager.getInstance().addMessageHandler("test_custom", data -> "custom:" + data);
        try {
            assertEquals("custom:v", EngineMessageManager.sendMessage("test_custom", "v"));
            assertEquals("", EngineMessageManager.sendMessage("test_unknown", "v"));
            assertEquals("", EngineMessageManager.sendMessage("", "v"));
        } finally {
            CustomMessageManager.getInstance().removeMessageHandler("test_custom");
        }
    }

    private String dump(int from) {
        StringBuilder sb = new StringBuilder(events.toString());
        List<String[]> calls = Cocos2dxEngine.getCalls();
        for (String[] call : calls.subList(from, calls.size())) {
            sb.append(" | ").append(String.join(",", call));
        }
        return sb.toString();
    }

    private boolean engineGot(int from, String action) {
        return countEngineCalls(from, action) > 0;
    }

    private int countEngineCalls(int from, String action) {
        int count = 0;
        List<String[]> calls = Cocos2dxEngine.getCalls();
        for (String[] call : calls.subList(from, calls.size())) {
            if ("commonCallback".equals(call[0]) && "BBCocos_CommonCallback".equals(call[1])
                    && call[2].contains("\"action\":\"" + action + "\"")) {
                count++;
            }
        }
        return count;
    }

    private void waitForEngineCall(int from, String action) throws InterruptedException {
        long end = System.currentTimeMillis() + 3000;
        while (!engineGot(from, action) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue("engine got " + action, engineGot(from, action));
    }
}
