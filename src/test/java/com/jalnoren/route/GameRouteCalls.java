package com.jalnoren.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.jalnoren.app.App;
import com.jalnoren.utils.ApkUtil;
import com.ralbetec.jalnoren.Main;
import com.ralbetec.jalnoren.baseservice.AppModuleManager;
import com.ralbetec.jalnoren.baseservice.impl.AgreementManager;
import com.ralbetec.jalnoren.engine.EngineMessageManager;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Test helper for the game's route calls: the start as a returning user up to Main in front, and
 * the game's openProtocol message with its answer.
 */
final class GameRouteCalls {
    private GameRouteCalls() {
    }

    static ActivityController<Main> startToMain() throws Exception {
        ApkUtil.setIsNormalStart();
        AgreementManager.get().enableUserInfo(true);
        if (!AppModuleManager.get().hasInitSDK()) {
            // As SplashAct does after the agreement: the user's grant and the analytics, then the SDKs.
            App.get().dealInfo();
            AppModuleManager.get().initSDK();
        }
        idleUntil(AppModuleManager.get()::hasInitSDK);
        return Robolectric.buildActivity(Main.class, new Intent(App.get(), Main.class)).setup();
    }

    static JSONObject route(String url) throws Exception {
        return new JSONObject(EngineMessageManager.sendMessage("openProtocol", "jalnoren://" + url));
    }

    /** The data of a successful answer, as the game reads it. */
    static String data(String url) throws Exception {
        JSONObject answer = route(url);
        assertEquals(url + " " + answer, 1, answer.getInt("status"));
        return answer.getString("data");
    }

    /** The data of a successful answer that is a JSON string, decoded. */
    static String text(String url) throws Exception {
        return new JSONObject("{\"v\":" + data(url) + "}").getString("v");
    }

    static int status(String url) throws Exception {
        return route(url).getInt("status");
    }

    interface Condition {
        boolean holds();
    }

    static void idleUntil(Condition condition) throws InterruptedException {
        idleUntil(condition, 30000);
    }

    static void idleUntil(Condition condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.holds() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.holds());
    }
}
