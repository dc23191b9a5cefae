/*
 * Forwards every Android activity lifecycle event for an application to the listeners held by the
 * inherited manager. One shared INSTANCE owns a single callbacks object. registerLifecycle hands
 * that object to an Application. From then on, each callback logs the activity's class name and
 * passes its own arguments unchanged to every listener through forEachListener. Listeners join or
 * leave through addListener and removeListener, which call straight through to the base class.
 */
package com.ralbetec.jalnoren.baseservice;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.baseservice.interfaces.IBBActivityLifecycle;
import com.ralbetec.jalnoren.baseservice.template.BaseModuleLifecycleManager;

/**
 * &#064;Describe Activity 周期管理
 *
 */
public final class BBActivityLifecycleManager extends BaseModuleLifecycleManager<IBBActivityLifecycle> {
    /**
     * Built eagerly when the class loads, so getInstance never returns null and every caller
     * shares this one manager.
     */
    private static final BBActivityLifecycleManager INSTANCE = new BBActivityLifecycleManager();

    public static BBActivityLifecycleManager getInstance() {
        return INSTANCE;
    }

    /**
     * Kept in a field so that the same object is handed to registerActivityLifecycleCallbacks. All
     * seven methods follow one pattern: log when the activity is non-null, then notify the
     * listeners.
     */
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // The null check guards only the log line; listeners are still called, even with a
            // null activity.
            if (activity != null) {
                LogUtil.printBorder().d("AppHelper","onActivityCreated",activity.getClass().getName());
            }
            // The lambda returns false after each listener; all seven callbacks give
            // forEachListener this same value.
            BBActivityLifecycleManager.this.forEachListener(lifecycle ->{
                lifecycle.onActivityCreated(activity,savedInstanceState);
                return false;
            });
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (activity != null) {
                LogUtil.printBorder().d("AppHelper","onActivityDestroyed",activity.getClass().getName());
            }
            BBActivityLifecycleManager.this.forEachListener(lifecycle ->{
                lifecycle.onActivityDestroyed(activity);
                return false;
            });
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (activity != null) {
                LogUtil.printBorder().d("AppHelper","onActivityPaused",activity.getClass().getName());
            }
            BBActivityLifecycleManager.this.forEachListener(lifecycle ->{
                lifecycle.onActivityPaused(activity);
                return false;
            });
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (activity != null) {
                LogUtil.printBorder().d("AppHelper","onActivityResumed",activity.getClass().getName());
            }
            BBActivityLifecycleManager.this.forEachListener(lifecycle ->{
                lifecycle.onActivityResumed(activity);
                return false;
            });
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            if (activity != null) {
                // Unlike the other callbacks, this log line also includes the outState bundle.
                LogUtil.printBorder().d("AppHelper","onActivitySaveInstanceState",activity.getClass().getName(),outState);
            }
            BBActivityLifecycleManager.this.forEachListener(lifecycle ->{
                lifecycle.onActivitySaveInstanceState(activity,outState);
                return false;
            });
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (activity != null) {
                LogUtil.printBorder().d("AppHelper","onActivityStarted",activity.getClass().getName());
            }
            BBActivityLifecycleManager.this.forEachListener(lifecycle ->{
                lifecycle.onActivityStarted(activity);
                return false;
            });
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (activity != null) {
                LogUtil.printBorder().d("AppHelper","onActivityStopped",activity.getClass().getName());
            }
            BBActivityLifecycleManager.this.forEachListener(lifecycle ->{
                lifecycle.onActivityStopped(activity);
                return false;
            });
        }
    };

    /**
     * None of the callbacks above fire until this runs with a non-null Application. A null
     * argument returns without registering anything.
     */
    public void registerLifecycle(Application application) {
        if (application == null) {
            return;
        }
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }


    @Override
    public void addListener(IBBActivityLifecycle listener) {
        super.addListener(listener);
    }

    @Override
    public void removeListener(IBBActivityLifecycle listener) {
        super.removeListener(listener);
    }

    /**
     * Answers true on every call, overriding the base-class hook for this manager.
     */
    @Override
    public boolean callbackOnNewThread() {
        return true;
    }
}
