package com.ralbetec.jalnoren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceView;

import com.jalnoren.app.App;
import com.jalnoren.utils.ApkUtil;
import com.ralbetec.jalnoren.baseservice.AppModuleManager;
import com.ralbetec.jalnoren.baseservice.impl.AgreementManager;
import com.ralbetec.jalnoren.baseservice.engine.EngineListener;
import com.ralbetec.jalnoren.baseservice.engine.EngineManager;

import org.cocos2dx.lib.Cocos2dxEngine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The game activity as the MainActivity start step opens it: Main shows the engine view, the
 * engine reports start and loaded, and once the start chain asks for the game it reports game
 * start, which reaches the app's engine listeners.
 */
@RunWith(RobolectricTestRunner.class)
public class MainEngineTest {

    @Test
    public void mainShowsEngineAndTheGameStarts() throws Exception {
        final List<String> events = new ArrayList<>();
        EngineManager.addListener(new EngineListener() {
            @Override
            public void onEngineStart() {
                events.add("engine start");
            }

            @Override
            public void onGameLoaded() {
                events.add("loaded");
            }

            @Override
            public void onGameStart() {
                events.add("game start");
            }
        });
        ApkUtil.setIsNormalStart();
        // A user who agreed to the privacy policy on an earlier start.
        AgreementManager.get().enableUserInfo(true);
        AppModuleManager.get().initSDK();
        idleUntil(AppModuleManager.get()::hasInitSDK);

        Main main = Robolectric.buildActivity(Main.class, new Intent(App.get(), Main.class)).setup().get();
        assertSame(main, App.get().mainActivity);
        assertTrue(App.get().isMainAct(main));
        SurfaceView surface = main.getGameSurfaceView();
        assertNotNull("no engine view", surface);

        idleUntil(() -> events.contains("loaded"));
        // The last start step asks the engine to start the game.
        EngineManager.startGame();
        idleUntil(() -> events.contains("game start"));
        assertEquals("engine start", events.get(0));
        assertTrue(events.indexOf("loaded") < events.indexOf("game start"));
        boolean askedToLoad = false;
        for (String[] call : Cocos2dxEngine.getCalls()) {
            askedToLoad |= String.join(" ", call).contains("LoadGame");
        }
        assertTrue(askedToLoad);
    }

    private interface Condition {
        boolean holds();
    }

    private static void idleUntil(Condition condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.holds() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.holds());
    }
}
