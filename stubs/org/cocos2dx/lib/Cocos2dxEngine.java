/*
 * Stand-in for the game engine's native library, which the app reaches through the JNI methods of
 * com.jalnoren.bbmodule.system.jni.CallNative. No engine is built here: it keeps, in order, every
 * call the app made into the game (function name first, then its arguments).
 * Like the engine, it reports its lifecycle to the app's bridge
 * (com.ralbetec.jalnoren.engine.EngineMessageManager.sendMessage("gameStatus", code), called by
 * name as the native side does, from the engine's own thread): "0" once the renderer first runs,
 * "1" when the app's LoadGame action has loaded the game, "2" when its StartGame action has
 * started it.
 */
package org.cocos2dx.lib;

import android.os.Handler;
import android.os.HandlerThread;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class Cocos2dxEngine {
    private static final List<String[]> calls = new ArrayList<>();
    private static final String BRIDGE = "com.ralbetec.jalnoren.engine.EngineMessageManager";
    private static Handler engineHandler;
    private static boolean started;

    private Cocos2dxEngine() {
    }

    public static synchronized void call(String function, String... args) {
        String[] entry = new String[args.length + 1];
        entry[0] = function;
        System.arraycopy(args, 0, entry, 1, args.length);
        calls.add(entry);
        for (String arg : args) {
            if (arg == null) {
                continue;
            }
            if (arg.contains("\"action\":\"LoadGame\"") || arg.equals("LoadGame")) {
                reportGameStatus("1");
            } else if (arg.contains("\"action\":\"StartGame\"") || arg.equals("StartGame")) {
                reportGameStatus("2");
            }
        }
    }

    /**
     * The renderer runs for the first time: the engine has started.
     */
    static synchronized void onRendererStarted() {
        if (!started) {
            started = true;
            reportGameStatus("0");
        }
    }

    private static synchronized void reportGameStatus(final String code) {
        if (engineHandler == null) {
            HandlerThread thread = new HandlerThread("Cocos2dxEngine");
            thread.start();
            engineHandler = new Handler(thread.getLooper());
        }
        engineHandler.post(() -> {
            try {
                Method sendMessage = Class.forName(BRIDGE).getMethod("sendMessage", String.class, String.class);
                sendMessage.invoke(null, "gameStatus", code);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public static synchronized List<String[]> getCalls() {
        return new ArrayList<>(calls);
    }
}
