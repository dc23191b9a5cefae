/*
 * Stand-in for the Cocos2d-x Java glue (org.cocos2dx.lib), which ships inside the game engine
 * build and is served by no registry. The engine is not rebuilt here; this keeps the helper state
 * the engine view sets up: the context, the enabled flag, the view listener and the
 * activity-result listeners.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.LinkedHashSet;
import java.util.Set;

public class Cocos2dxHelper {
    private static Context sContext;
    private static boolean sEnable;
    private static Cocos2dxHelperListener sListener;
    private static final Set<PreferenceManager.OnActivityResultListener> onActivityResultListeners = new LinkedHashSet<>();

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sEnable = true;
    }

    public static Cocos2dxGLSurfaceView createSurfaceView(Context context) {
        return new Cocos2dxGLSurfaceView(context);
    }

    public static void setCocos2dxHelperListener(Cocos2dxHelperListener listener) {
        sListener = listener;
    }

    public static void setEnable(boolean enable) {
        sEnable = enable;
    }

    public static Set<PreferenceManager.OnActivityResultListener> getOnActivityResultListeners() {
        return onActivityResultListeners;
    }

    /**
     * What the engine asks of the view that hosts it.
     */
    public interface Cocos2dxHelperListener {
        void showDialog(String title, String message);

        void showEditTextDialog(String title, String content, int inputMode, int inputFlag, int returnType, int maxLength);

        void runOnGLThread(Runnable runnable);
    }
}
