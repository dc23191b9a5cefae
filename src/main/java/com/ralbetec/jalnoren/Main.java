/*
 * Hosts the home page inside a plugin activity, passing lifecycle and notch events on to
 * HomePageManager and recording each lifecycle step under the crash-report key "appState".
 * onCreate registers an EngineListener with EngineManager. The listener's three callbacks each
 * post a HomePageManager call to the UI thread: go back to the home page, enter the game, or
 * initialise the home page. onDestroy unregisters that same listener instance, so the field must
 * still hold the one added in onCreate. Every override except registerOrientationEventListener
 * first asks Robust's PatchProxy whether a patch replaces its body, and returns early when one
 * does.
 */
package com.ralbetec.jalnoren;

import android.os.Bundle;
import android.view.MotionEvent;

import com.jalnoren.app.AppGlobal;
import com.jalnoren.homepage.HomePageManager;
import com.jalnoren.interfaces.IScreenOrientationListener;
import com.jalnoren.managers.CrashExtraInfoManager;
import com.jalnoren.plugin.main.activity.PluginActivity;
import com.jalnoren.plugins.pao.AdBasePao;
import com.jalnoren.utils.BBLogUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.baseservice.AppModuleManager;
import com.ralbetec.jalnoren.baseservice.engine.EngineListener;
import com.ralbetec.jalnoren.baseservice.engine.EngineManager;
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil;

/**
 * 游戏入口页面
 */
public class Main extends PluginActivity {
    /**
     * PatchProxy.proxy checks this redirect slot in each method; when isSupported comes back true,
     * the method returns the patched result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private IScreenOrientationListener screenOrientationListener;

    /**
     * Keeps the exact listener instance added in onCreate so that onDestroy can remove it. If this
     * is overwritten without removing the old one, the old listener stays attached to
     * EngineManager.
     */
    private EngineListener engineListener;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The return type is given as Boolean.TYPE, so a patched result arrives boxed in
        // result.result and is unboxed on return.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, "dispatchTouchEvent(MotionEvent)", new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Every touch on this screen resets the ad standby timer before normal dispatch, so idle
        // time is counted from the most recent touch.
        AdBasePao.Companion.resetStandbyTime();
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "finish()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.finish();
    }

    @Override
    public int getEngineType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getEngineType()", new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Reports engine type 2 when the app bundles the module named "Cocos2dxPack", and 0
        // otherwise. For example, a build without that module gives the plugin base 0.
        return AppModuleManager.get().containModuleInApp("Cocos2dxPack") ? 2 : 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "onCreate(Bundle)", new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the crash label, startup log and home-page setup happen
        // only once the base activity has been created.
        CrashExtraInfoManager.INSTANCE.setExtraInfo("appState", "进入首页");
        BBLogUtil.startupFlow("Main#onCreate");
        AppGlobal.hasMain = true;
        HomePageManager.getInstance().onHomePageCreate(this);
        // Each callback only logs and then posts its HomePageManager call through
        // HandlerUtil.runOnUiThread. As a result, HomePageManager is driven on the UI thread
        // whatever thread the engine calls from.
        EngineManager.addListener(engineListener = new EngineListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void goBackToHomePage() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "goBackToHomePage()", new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                LogUtil.e("****************************goBackToHomePage***********************");
                HandlerUtil.runOnUiThread(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        HomePageManager.getInstance().goBackToHomePage();
                    }
                });
            }

            @Override
            public void intoGame() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "intoGame()", new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                LogUtil.e("****************************intoGame***********************");
                HandlerUtil.runOnUiThread(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        HomePageManager.getInstance().intoGame();
                    }
                });
            }

            @Override
            public void onGameStart() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onGameStart()", new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                LogUtil.e("****************************onGameStart***********************");
                // onGameStart maps to initHomePage, not to intoGame. The game-start event
                // re-initialises the home page rather than entering the game.
                HandlerUtil.runOnUiThread(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        HomePageManager.getInstance().initHomePage();
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onDestroy()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The home page is torn down and the listener removed before super.onDestroy, so later
        // engine events no longer reach this instance. The "appState" label is written after the
        // base teardown.
        HomePageManager.getInstance().onHomePageDestroy(this);
        EngineManager.removeListener(engineListener);
        super.onDestroy();
        CrashExtraInfoManager.INSTANCE.setExtraInfo("appState", "Main_onDestroy");
    }

    @Override
    public void onNotchUpdate(int statusBarMaxHeight, int leftInsets, int rightInsets, int bottomInsets) {
        if (PatchProxy.proxy(new Object[]{new Integer(statusBarMaxHeight), new Integer(leftInsets), new Integer(rightInsets), new Integer(bottomInsets)}, this, changeQuickRedirect, false, "onNotchUpdate(int,int,int,int)", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The base class handles the insets first, then HomePageManager gets the same four values
        // unchanged.
        super.onNotchUpdate(statusBarMaxHeight, leftInsets, rightInsets, bottomInsets);
        HomePageManager.getInstance().onNotchUpdate(statusBarMaxHeight, leftInsets, rightInsets, bottomInsets);
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onPause()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        CrashExtraInfoManager.INSTANCE.setExtraInfo("appState", "Main_onPause");
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onRestart()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onRestart();
        CrashExtraInfoManager.INSTANCE.setExtraInfo("appState", "Main_onRestart");
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onResume()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        BBLogUtil.startupFlow("Main#onResume");
        CrashExtraInfoManager.INSTANCE.setExtraInfo("appState", "Main_onResume");
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onStop()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        CrashExtraInfoManager.INSTANCE.setExtraInfo("appState", "Main_onStop");
    }

    /**
     * Returns true without going through PatchProxy, so a patch cannot change this answer. It
     * always opts into the base class's orientation event registration.
     */
    @Override
    public boolean registerOrientationEventListener() {
        return true;
    }

    @Override
    public boolean showHomePage(boolean showWelcome, Bundle savedState) {
        // The boolean is packed as a Byte for the patch argument array: showWelcome=true passes 1
        // and false passes 0. The declared parameter type stays Boolean.TYPE.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(showWelcome ? (byte) 1 : (byte) 0), savedState}, this, changeQuickRedirect, false, "showHomePage(boolean,Bundle)", new Class[]{Boolean.TYPE, Bundle.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        LogUtil.e("****************************showHomePage***********************");
        return super.showHomePage(showWelcome, savedState);
    }
}
