package com.ralbetec.jalnoren.pay.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 支付页生命周期观察：按 Activity 类名登记观察者（例如微信支付回到支付页时确认结果）
 */
public class BBPayHelper {

    public interface LifecycleObserver {
        void onActivityOnResume();

        void onActivityOnStart();

        void onActivityStop();
    }

    private static final Map<String, LifecycleObserver> observerMap = new ConcurrentHashMap<>();

    private static Application.ActivityLifecycleCallbacks sCallbacks;

    public static synchronized void registerLifecycleCallbacks(Application application) {
        if (application == null || sCallbacks != null) {
            return;
        }
        sCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                LifecycleObserver observer = observerMap.get(activity.getClass().getName());
                if (observer != null) {
                    observer.onActivityOnStart();
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                LifecycleObserver observer = observerMap.get(activity.getClass().getName());
                if (observer != null) {
                    observer.onActivityOnResume();
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                LifecycleObserver observer = observerMap.get(activity.getClass().getName());
                if (observer != null) {
                    observer.onActivityStop();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        };
        application.registerActivityLifecycleCallbacks(sCallbacks);
    }

    public static void registerObserver(String activityName, LifecycleObserver observer) {
        observerMap.put(activityName, observer);
    }

    public static void unregisterObserver(String activityName) {
        observerMap.remove(activityName);
    }

    public static void clearObserver() {
        observerMap.clear();
    }
}
