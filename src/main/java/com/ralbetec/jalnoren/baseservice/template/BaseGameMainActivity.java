/*
 * Turns the game activity into a home page. After the superclass handles the engine, each
 * lifecycle step is reported to the BBHomePageLifecycleManager singleton when enable() is true.
 * The instance also registers itself with HomePageShowManager under its class name. When
 * autoDispatchHomePageShowEvent() holds, an engine listener reports a home-page show when the game
 * starts, and every resume restarts the chain event manager.
 */
package com.ralbetec.jalnoren.baseservice.template;

import android.os.Bundle;
import android.view.KeyEvent;

import com.ralbetec.jalnoren.baseservice.BBHomePageLifecycleManager;
import com.ralbetec.jalnoren.baseservice.engine.EngineListener;
import com.ralbetec.jalnoren.baseservice.engine.EngineManager;
import com.ralbetec.jalnoren.baseservice.homepage.HomePageShowManager;
import com.ralbetec.jalnoren.baseservice.homepage.OnHomePageShowListener;

/**
 * Description:游戏主页基类，继承于BaseGameActivity,对Main页面生命周期做了进一步封装
 */
public abstract class BaseGameMainActivity extends BaseGameActivity implements OnHomePageShowListener {

    private EngineListener mGameStartListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!enable()) {
            return;
        }
        // The entry is keyed by the runtime class name and is reset to null in onDestroy.
        HomePageShowManager.setHomePage(getClass().getName(), this);
        BBHomePageLifecycleManager.getInstance().onHomePageCreate(this, savedInstanceState);
        if (autoDispatchHomePageShowEvent()) {
            // Each onCreate adds a new listener, and onDestroy removes it. A game start reports
            // this instance as shown until it is destroyed.
            mGameStartListener = new EngineListener() {
                @Override
                public void onGameStart() {
                    HomePageShowManager.onHomePageShow(BaseGameMainActivity.this);
                }
            };
            EngineManager.addListener(mGameStartListener);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!enable()) {
            return;
        }
        BBHomePageLifecycleManager.getInstance().onHomePageStart(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!enable()) {
            return;
        }
        BBHomePageLifecycleManager.getInstance().onHomePageResume(this);
        if (autoDispatchHomePageShowEvent()) {
            // Each resume resumes the home-page chain events, but only when automatic dispatch is
            // on.
            HomePageShowManager.getChainEventManager().resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!enable()) {
            return;
        }
        BBHomePageLifecycleManager.getInstance().onHomePagePause(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (!enable()) {
            return;
        }
        BBHomePageLifecycleManager.getInstance().onHomePageStop(this);
    }

    @Override
    public void onDestroy() {
        // Home-page cleanup runs before super.onDestroy tears down the engine. It is skipped when
        // enable() is false, as registration in onCreate was.
        if (enable()) {
            BBHomePageLifecycleManager.getInstance().onHomePageDestroy(this);
            HomePageShowManager.setHomePage(getClass().getName(), null);
            if (mGameStartListener != null) {
                EngineManager.removeListener(mGameStartListener);
                mGameStartListener = null;
            }
        }
        super.onDestroy();
    }

    @Override
    public boolean autoDispatchHomePageShowEvent() {
        return true;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!enable()) {
            return;
        }
        BBHomePageLifecycleManager.getInstance().onHomePageAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!enable()) {
            return;
        }
        BBHomePageLifecycleManager.getInstance().onHomePageDetachedFromWindow();
    }

    @Override
    public boolean onInterceptKeyEvent(KeyEvent event) {
        // Only a back-key release while enabled reaches the lifecycle manager, whose result is
        // returned; every other key event returns false.
        if (enable() && event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return BBHomePageLifecycleManager.getInstance().onHomePageBackPressed();
        }
        return false;
    }
}
