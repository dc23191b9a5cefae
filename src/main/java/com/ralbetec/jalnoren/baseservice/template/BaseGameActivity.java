/*
 * Hosts a game engine view inside an Activity. onCreate builds a black RelativeLayout root, asks
 * EngineFactory for an engine view and sizes it to the screen's aspect ratio, and only then runs
 * the superclass onCreate and sets the root as content. Start, resume, pause, stop and
 * activity-result callbacks go to the engine view when enable() is true. Memory, key and destroy
 * callbacks only check that the engine exists. Audio focus changes pause or resume the engine and
 * call a native bridge by reflection, and isEngineViewResume stops either side from repeating.
 * Delayed tasks are armed around engine and surface teardown and call timeout hooks if teardown
 * runs long.
 */
package com.ralbetec.jalnoren.baseservice.template;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.base.proxy.ThreadManager;
import com.ralbetec.jalnoren.base.thread.TaskDisposable;
import com.ralbetec.jalnoren.engine.EngineFactory;
import com.ralbetec.jalnoren.engine.template.BaseEngineView;
import com.ralbetec.jalnoren.engine.template.ISurfaceViewDestroyListener;
import com.ralbetec.android.util.ReflectUtils;

/**
 * Description:游戏Activity基类
 */
public abstract class BaseGameActivity extends BaseActivity {

    /**
     * 销毁引擎结束消息
     */
    private TaskDisposable destroyTask;
    /**
     * 销毁Surface结束消息
     */
    private TaskDisposable surfaceViewDestroyTask;
    /**
     * 引擎是否处于resume状态
     */
    private boolean isEngineViewResume;
    /**
     * 页面容器
     */
    protected RelativeLayout rootView;
    /**
     * 引擎
     */
    protected BaseEngineView engineView;
    /**
     * 是否禁用游戏触屏事件
     */
    private boolean disableGameTouchEvent;

    /**
     * 构造BaseEngineView
     */
    private void initEngine() {
        // While disableGameTouchEvent is set, intercepting returns true, so touch events stop at
        // rootView and never reach the engine view or any other child.
        rootView = new RelativeLayout(this) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent event) {
                if (disableGameTouchEvent) {
                    return true;
                }
                return super.onInterceptTouchEvent(event);
            }
        };
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        //黑色背景
        rootView.setBackgroundColor(0xff000000);
        // When saveEngineView() is true, the engine is created with the application context
        // instead of this activity; onDestroy passes the same flag to engineView.onDestroy.
        try {
            //创建引擎
            engineView = EngineFactory.createEngineView(getEngineType(), saveEngineView() ? getApplicationContext() : BaseGameActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // In release builds a missing engine leaves rootView as an empty black layout. Every later
        // engine call is null-checked.
        if (engineView == null) {
            onEngineViewNoFind();
            LogUtil.printBorder().e("EngineManager", "BaseEngineView 创建失败 请检查是否已注入对应SDK");
            // The onEngineViewNoFind hook and the log have already run, so in debug builds the
            // failure throws only after them.
            if (BBHelper.isDebug()) {
                throw new RuntimeException("BaseEngineView Create Failed,please check weather the module is init ?");
            }
            return;
        }
        //配置引擎属性
        if (engineView.getGameSurfaceView() != null) {
            // Both Z-order flags are cleared, so the game surface draws behind the window instead
            // of on top of it or as a media overlay.
            engineView.getGameSurfaceView().setZOrderOnTop(false);
            engineView.getGameSurfaceView().setZOrderMediaOverlay(false);
        }
        // The two callbacks bracket surface teardown: the first arms the surface timeout and the
        // second cancels it, so onSurfaceViewDestroyTimeOut runs only if destruction outlasts
        // getSurfaceViewDestroyTime().
        engineView.setSurfaceViewDestroyListener(new ISurfaceViewDestroyListener() {
            @Override
            public void beforeSurfaceDestroyed() {
                startSurfaceViewDestroyTask();
            }

            @Override
            public void afterSurfaceDestroyed() {
                endSurfaceViewDestroyTask();
            }
        });
        engineView.setScreenOrientation(isScreenVertical());
        engineView.onCreate(this);

        // The engine fills the root by default; these params are replaced below only when the
        // screen ratio falls outside the game's allowed range.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //适配
        try {
            float realGameRatio = getGameRatio();
            float realMinGameRatio = getMinGameRatio();
            // The ratio is height over width as a float, e.g. a 1080x2340 screen gives about 2.17.
            float currentScreenRatio = 1f * getScreenHeight() / getScreenWidth();
            // Screen taller than the game: for example, with ratio 1.78 on a vertical 1080x2340
            // screen, the engine gets full width and a height of 1080*1.78 ≈ 1922, centered. In
            // landscape, the width becomes screenWidth*ratio instead.
            if (realGameRatio > 0 && realGameRatio < currentScreenRatio) {
                // The background view is added before the engine view, so it sits beneath it and
                // fills the bands left around the centered game.
                View gameRootView = createBackgroundView(this);
                if (gameRootView == null) {
                    gameRootView = new RatioLinearLayout(this);
                }
                rootView.addView(gameRootView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                layoutParams = new RelativeLayout.LayoutParams(isScreenVertical() ? ViewGroup.LayoutParams.MATCH_PARENT : (int) (getScreenWidth() * realGameRatio), isScreenVertical() ? (int) (getScreenWidth() * realGameRatio) : ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            } else if (realMinGameRatio > 0 && realMinGameRatio > currentScreenRatio) {
                // Screen wider than the minimum ratio allows: for example, with min ratio 1.5 on a
                // vertical 1440x1920 screen (ratio 1.33), the width becomes 1920/1.5 = 1280,
                // centered, with full height.
                View gameRootView = createBackgroundView(this);
                if (gameRootView == null) {
                    gameRootView = new RatioLinearLayout(this);
                }
                rootView.addView(gameRootView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                layoutParams = new RelativeLayout.LayoutParams(isScreenVertical() ? (int) (getScreenHeight() / realMinGameRatio) : ViewGroup.LayoutParams.MATCH_PARENT, !isScreenVertical() ? (int) (getScreenHeight() / realMinGameRatio) : ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            }
        } catch (Exception e) {
            // If an override throws here, the engine is still attached below with whatever
            // layoutParams holds at that point.
            e.printStackTrace();
        }
        engineView.setLayoutParams(layoutParams);
        rootView.addView(engineView);
    }

    /**
     * 开启引擎销毁任务
     */
    private void startDestroyTask() {
        // The task is armed only for a positive time. A repeat call while one is pending keeps the
        // first task, not a second one.
        if (getDestroyTime() > 0) {
            if (destroyTask == null) {
                destroyTask = ThreadManager.delay(new Runnable() {
                    @Override
                    public void run() {
                        onDestroyTimeOut();
                    }
                }, getDestroyTime());
            }
        }
    }

    /**
     * 结束引擎销毁任务
     */
    private void endDestroyTask() {
        try {
            if (destroyTask != null) {
                destroyTask.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The reference is cleared even if cancel throws, so the next startDestroyTask can arm a
        // fresh task.
        destroyTask = null;
    }

    /**
     * This follows the same rule as startDestroyTask, but for the surface timeout: it arms only
     * for a positive time and only when no task is pending.
     */
    private void startSurfaceViewDestroyTask() {
        if (getSurfaceViewDestroyTime() > 0) {
            if (surfaceViewDestroyTask == null) {
                surfaceViewDestroyTask = ThreadManager.delay(new Runnable() {
                    @Override
                    public void run() {
                        onSurfaceViewDestroyTimeOut();
                    }
                }, getSurfaceViewDestroyTime());
            }
        }
    }

    private void endSurfaceViewDestroyTask() {
        try {
            if (surfaceViewDestroyTask != null) {
                surfaceViewDestroyTask.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The reference is cleared even if cancel fails, so a later beforeSurfaceDestroyed can arm
        // again.
        surfaceViewDestroyTask = null;
    }

    /**
     * 是否竖屏
     */
    public abstract boolean isScreenVertical();

    /**
     * 获取当前引擎类型
     */
    public abstract int getEngineType();

    /**
     * 获取当前游戏宽度
     */
    public abstract int getScreenWidth();

    /**
     * 获取当前游戏高度
     */
    public abstract int getScreenHeight();

    /**
     * 获取当前游戏比率
     */
    public abstract float getGameRatio();

    /**
     * 最小游戏比率
     */
    public float getMinGameRatio() {
        // A value of 0 turns off the minimum-ratio branch in initEngine, since that branch needs a
        // positive value.
        return 0;
    }

    /**
     * 引擎销毁时间
     */
    public int getDestroyTime() {
        // This delay goes to ThreadManager.delay before engine teardown; returning 0 or less
        // disables the timeout.
        return 4800;
    }

    /**
     * 保存EngineView
     */
    public boolean saveEngineView() {
        // A value of true makes initEngine create the engine with the application context and is
        // passed on to engineView.onDestroy.
        return false;
    }

    /**
     * 游戏背景View，如果返回null，默认使用RatioLinearLayout占位
     */
    public View createBackgroundView(Context context) {
        return null;
    }

    /**
     * 开始添加引擎
     */
    public void addEngineView() {
        // This shows rootView, which holds the engine view and any background view that initEngine
        // added.
        setContentView(rootView);
    }

    /**
     * initEngine runs before super.onCreate and whether or not enable() holds, so rootView is
     * always set for onDestroy, even when the rest of setup is skipped.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        //初始化引擎
        initEngine();
        super.onCreate(savedInstanceState);
        if (!enable()) {
            return;
        }
        // Subclasses get this hook after super.onCreate and before rootView becomes the content
        // view.
        beforeSetContentView(savedInstanceState);
        addEngineView();
    }

    public void beforeSetContentView(Bundle savedInstanceState) {
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!enable()) {
            return;
        }
        try {
            if (engineView != null) {
                engineView.onStart(this);
            }
        } catch (Exception e) {
            // Debug builds rethrow engine failures; release builds only print them and keep the
            // activity running.
            if (BBHelper.isDebug()) {
                throw e;
            }
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!enable()) {
            return;
        }
        try {
            if (engineView != null) {
                engineView.onResume(this);
                // The flag records that the engine is resumed, so audioFocus won't resume it a
                // second time.
                isEngineViewResume = true;
            }
        } catch (Exception e) {
            if (BBHelper.isDebug()) {
                throw e;
            }
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!enable()) {
            return;
        }
        try {
            if (engineView != null) {
                engineView.onPause(this);
                // The flag records that the engine is paused, so audioUnFocus won't pause it a
                // second time.
                isEngineViewResume = false;
            }
        } catch (Exception e) {
            if (BBHelper.isDebug()) {
                throw e;
            }
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (!enable()) {
            return;
        }
        try {
            if (engineView != null) {
                engineView.onStop(this);
            }
        } catch (Exception e) {
            if (BBHelper.isDebug()) {
                throw e;
            }
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        try {
            // The destroy timer is armed before teardown and cancelled after engineView.onDestroy
            // returns; if that call runs past getDestroyTime(), onDestroyTimeOut is called.
            startDestroyTask();
            // The engine view is detached from the layout before its own onDestroy runs.
            rootView.removeAllViews();
            if (engineView != null) {
                engineView.onDestroy(this, saveEngineView());
            }
            endDestroyTask();
            engineView = null;
        } catch (Exception e) {
            if (BBHelper.isDebug()) {
                throw e;
            }
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Memory callbacks are not gated by enable(); they only need the engine to exist.
        if (engineView != null) {
            engineView.onLowMemory();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (engineView != null) {
            engineView.onTrimMemory(level);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The engine sees the key first, and a true result consumes it before the Activity's
        // default handling.
        if (engineView != null) {
            if (engineView.onKeyDown(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (engineView != null) {
            if (engineView.onKeyUp(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!enable()) {
            return;
        }
        try {
            if (engineView != null) {
                engineView.onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            if (BBHelper.isDebug()) {
                throw e;
            }
            e.printStackTrace();
        }
    }

    // 通过反射方式获取CallNative类并调用其方法
    public void audioFocus() {
        try {
            // On regaining focus, the engine resumes first, only if it is paused, and then the
            // native audioFocus is called by reflection.
            if (engineView != null && !isEngineViewResume) {
                engineView.onResume(this);
                isEngineViewResume = true;
            }
            ReflectUtils.invokeStaticMethod("com.jalnoren.bbmodule.system.jni.CallNative", "audioFocus", new Object[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 通过反射方式获取CallNative类并调用其方法
    public void audioUnFocus() {
        try {
            // On losing focus, the order is reversed: the native audioUnFocus is called first,
            // then the engine pauses if it is resumed.
            ReflectUtils.invokeStaticMethod("com.jalnoren.bbmodule.system.jni.CallNative", "audioUnFocus", new Object[0]);
            if (engineView != null && isEngineViewResume) {
                engineView.onPause(this);
                isEngineViewResume = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean registerAudioFocusChangeListener() {
        return false;
    }

    @Override
    public void pauseMusic() {
        // Music pause is tied to audio unfocus, which pauses the engine too. resumeMusic does the
        // reverse through audioFocus.
        super.pauseMusic();
        try {
            audioUnFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resumeMusic() {
        super.resumeMusic();
        try {
            audioFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public BaseEngineView getEngineView() {
        return engineView;
    }

    public View getGameRootLayout() {
        return rootView;
    }

    public int getSurfaceViewDestroyTime() {
        // This delay applies to surface teardown; returning 0 or less turns off
        // onSurfaceViewDestroyTimeOut.
        return 4000;
    }

    /**
     * The flag is read on every touch by the onInterceptTouchEvent override of rootView.
     */
    public void disableGameTouchEvent(boolean disable) {
        this.disableGameTouchEvent = disable;
    }

    /**
     * 引擎销毁超时监听
     */
    public void onDestroyTimeOut() {

    }

    /**
     * 引擎未创建成功监听
     */
    public void onEngineViewNoFind() {

    }

    /**
     * SurfaceView销毁超时监听
     */
    public void onSurfaceViewDestroyTimeOut() {

    }

    /**
     * surfaceView震动
     */
    public void surfaceViewShake() {
        // Padding goes to 1 and straight back to 0, so the net padding is unchanged and only a
        // relayout is requested. Nothing happens if engineView is null.
        if (engineView == null) {
            return;
        }
        engineView.setPadding(1, 0, 1, 0);
        engineView.setPadding(0, 0, 0, 0);
    }
}
