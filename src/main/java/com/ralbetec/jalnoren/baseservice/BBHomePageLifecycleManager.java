/*
 * Fans home-page lifecycle events out to registered IBBHomePageLifecycle listeners through the
 * base class's iteration helpers. Each event method logs under BBAppHelper.TAG, then wraps the
 * matching listener call in a Callback and hands it to forEachListener. Back-press differs: it
 * uses someListener and returns that boolean to its caller. One eagerly created instance is
 * shared, and BBAppHelper.init registers it with BBLifecycleManager for IBBHomePageLifecycle.
 */
package com.ralbetec.jalnoren.baseservice;

import android.app.Activity;
import android.os.Bundle;

import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.baseservice.interfaces.IBBHomePageLifecycle;
import com.ralbetec.jalnoren.baseservice.template.BaseModuleLifecycleManager;
import com.ralbetec.android.base.util.LanguageUtil;

public final class BBHomePageLifecycleManager extends BaseModuleLifecycleManager<IBBHomePageLifecycle> {

    /**
     * Created at class load and never reassigned here, so getInstance never returns null.
     */
    private static BBHomePageLifecycleManager INSTANCE = new BBHomePageLifecycleManager();

    public static BBHomePageLifecycleManager getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean callbackOnNewThread() {
        return true;
    }

    public void onHomePageAttachedToWindow() {
        LogUtil.printBorder().d(BBAppHelper.TAG, "onHomePageAttachedToWindow");
        forEachListener(new Callback<IBBHomePageLifecycle>() {
            @Override
            public boolean onResult(IBBHomePageLifecycle lifecycle) {
                lifecycle.onHomePageAttachedToWindow();
                // Returning false is the pattern every forEachListener callback here follows; only
                // the back-press callback returns a listener's own answer.
                return false;
            }
        });
    }

    public boolean onHomePageBackPressed() {
        LogUtil.printBorder().d(BBAppHelper.TAG, "onHomePageBackPressed");
        return someListener(new Callback<IBBHomePageLifecycle>() {
            @Override
            public boolean onResult(IBBHomePageLifecycle lifecycle) {
                // The listener's own result goes to someListener, whose return value this method
                // passes back to the caller.
                return lifecycle.onHomePageBackPressed();
            }
        });
    }

    /**
     * Parameters are final because the anonymous Callback captures them; the same activity and
     * bundle reach every listener invocation.
     */
    public void onHomePageCreate(final Activity activity, final Bundle savedInstanceState) {
        // LanguageUtil.refreshLanguage runs before any listener is notified, and only in this
        // create event, not in the other lifecycle events.
        LanguageUtil.refreshLanguage();
        LogUtil.printBorder().d(BBAppHelper.TAG, "onHomePageCreate");
        forEachListener(new Callback<IBBHomePageLifecycle>() {
            @Override
            public boolean onResult(IBBHomePageLifecycle lifecycle) {
                lifecycle.onHomePageCreate(activity, savedInstanceState);
                return false;
            }
        });
    }

    public void onHomePageDestroy(final Activity activity) {
        LogUtil.printBorder().d(BBAppHelper.TAG, "onHomePageDestroy");
        forEachListener(new Callback<IBBHomePageLifecycle>() {
            @Override
            public boolean onResult(IBBHomePageLifecycle lifecycle) {
                lifecycle.onHomePageDestroy(activity);
                return false;
            }
        });
    }

    public void onHomePageDetachedFromWindow() {
        LogUtil.printBorder().d(BBAppHelper.TAG, "onHomePageDetachedFromWindow");
        forEachListener(new Callback<IBBHomePageLifecycle>() {
            @Override
            public boolean onResult(IBBHomePageLifecycle lifecycle) {
                lifecycle.onHomePageDetachedFromWindow();
                return false;
            }
        });
    }

    public void onHomePagePause(final Activity activity) {
        LogUtil.printBorder().d(BBAppHelper.TAG, "onHomePagePause");
        forEachListener(new Callback<IBBHomePageLifecycle>() {
            @Override
            public boolean onResult(IBBHomePageLifecycle lifecycle) {
                lifecycle.onHomePagePause(activity);
                return false;
            }
        });
    }

    public void onHomePageResume(final Activity activity) {
        LogUtil.printBorder().d(BBAppHelper.TAG, "onHomePageResume");
        forEachListener(new Callback<IBBHomePageLifecycle>() {
            @Override
            public boolean onResult(IBBHomePageLifecycle lifecycle) {
                lifecycle.onHomePageResume(activity);
                return false;
            }
        });
    }

    /**
     * firstShow is passed through unchanged, letting listeners tell the first display from later
     * ones.
     */
    public void onHomePageShow(final boolean firstShow) {
        LogUtil.printBorder().d(BBAppHelper.TAG, "onHomePageFirstShow");
        forEachListener(new Callback<IBBHomePageLifecycle>() {
            @Override
            public boolean onResult(IBBHomePageLifecycle lifecycle) {
                lifecycle.onHomePageShow(firstShow);
                return false;
            }
        });
    }

    public void onHomePageStart(final Activity activity) {
        LogUtil.printBorder().d(BBAppHelper.TAG, "onHomePageStart");
        forEachListener(new Callback<IBBHomePageLifecycle>() {
            @Override
            public boolean onResult(IBBHomePageLifecycle lifecycle) {
                lifecycle.onHomePageStart(activity);
                return false;
            }
        });
    }

    public void onHomePageStop(final Activity activity) {
        LogUtil.printBorder().d(BBAppHelper.TAG, "onHomePageStop");
        forEachListener(new Callback<IBBHomePageLifecycle>() {
            @Override
            public boolean onResult(IBBHomePageLifecycle lifecycle) {
                lifecycle.onHomePageStop(activity);
                return false;
            }
        });
    }
}
