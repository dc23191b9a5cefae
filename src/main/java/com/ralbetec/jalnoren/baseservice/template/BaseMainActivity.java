/*
 * Forwards this home-page activity's lifecycle, window attach and detach, and back-key release to
 * the BBHomePageLifecycleManager singleton. It also registers the activity with
 * HomePageShowManager, keyed by its concrete class name, from onCreate until onDestroy. Each hook
 * lets the superclass run first and then stops unless enable() returns true; onDestroy reverses
 * this and notifies before calling super.
 */
package com.ralbetec.jalnoren.baseservice.template;

import android.os.Bundle;
import android.view.KeyEvent;

import com.ralbetec.jalnoren.baseservice.BBHomePageLifecycleManager;
import com.ralbetec.jalnoren.baseservice.homepage.HomePageShowManager;
import com.ralbetec.jalnoren.baseservice.homepage.OnHomePageShowListener;

public abstract class BaseMainActivity extends BaseActivity implements OnHomePageShowListener {

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!enable()) { return; }
        BBHomePageLifecycleManager.getInstance().onHomePageAttachedToWindow();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!enable()) { return; }
        // Registered before the lifecycle manager hears of creation, so listeners reacting to
        // onHomePageCreate can already look the page up.
        HomePageShowManager.setHomePage(getClass().getName(), this);
        HomePageShowManager.getChainEventManager().bindActivity(this);
        BBHomePageLifecycleManager.getInstance().onHomePageCreate(this, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Listeners hear of destruction while the page is still registered and bound; only then is
        // the entry cleared and the activity unbound, before the superclass tears down.
        if (enable()) {
            BBHomePageLifecycleManager.getInstance().onHomePageDestroy(this);
            HomePageShowManager.setHomePage(getClass().getName(), null);
            HomePageShowManager.getChainEventManager().unbindActivity();
        }
        super.onDestroy();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!enable()) { return; }
        BBHomePageLifecycleManager.getInstance().onHomePageDetachedFromWindow();
    }

    @Override
    public boolean onInterceptKeyEvent(KeyEvent event) {
        // Only the release of the back key is routed; the press and all other keys return false.
        if (enable() && event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return BBHomePageLifecycleManager.getInstance().onHomePageBackPressed();
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!enable()) { return; }
        BBHomePageLifecycleManager.getInstance().onHomePagePause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!enable()) { return; }
        BBHomePageLifecycleManager.getInstance().onHomePageResume(this);
        // The show notification follows the resume broadcast, so listeners see resume first.
        HomePageShowManager.onHomePageShow(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!enable()) { return; }
        BBHomePageLifecycleManager.getInstance().onHomePageStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (!enable()) { return; }
        BBHomePageLifecycleManager.getInstance().onHomePageStop(this);
    }
}
