/*
 * Static holder of the home-page show chain; setHomePage must run first, because onHomePageShow
 * returns at once when no listener is registered. onHomePageShow builds the start data from the
 * listener, adds the activity's intent extras under EXTRAS_KEY and starts the chain. When the
 * chain's callback runs, it notifies the lifecycle manager and asks the listener to show the page.
 * The isFirst flag is shared by both steps and stays true until one show is handled.
 */
package com.ralbetec.jalnoren.baseservice.homepage;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.ralbetec.jalnoren.base.chainevent.ChainEvent;
import com.ralbetec.jalnoren.base.chainevent.ChainEventInterceptor;
import com.ralbetec.jalnoren.base.chainevent.IChainEventCallback;
import com.ralbetec.jalnoren.base.chainevent.SingleChainEventManager;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.baseservice.BBHomePageLifecycleManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 管理首页展示链
 */
public final class HomePageShowManager {
    public static final String TAG = "首页弹窗链";
    public static final String EXTRAS_KEY = "home_bundle";
    private static final SingleChainEventManager chainEventManager = new SingleChainEventManager(TAG);

    private static OnHomePageShowListener homePageShowListener;
    private static String homePageName;

    /**
     * Cleared only inside the chain callback, once the listener accepts the show or no listener is
     * set by then.
     */
    private static boolean isFirst = true;

    /**
     * 是否是第一次展示首页
     */
    private static boolean isFirstToShow() {
        return isFirst;
    }

    public static SingleChainEventManager getChainEventManager() {
        return chainEventManager;
    }

    /**
     * 添加拦截器
     */
    public static void addInterceptor(ChainEventInterceptor interceptor) {
        if (interceptor == null) {
            return;
        }
        chainEventManager.addInterceptor(interceptor);
    }

    /**
     * 移除拦截器
     */
    public static void removeInterceptor(ChainEventInterceptor interceptor) {
        if (interceptor == null) {
            return;
        }
        chainEventManager.removeInterceptor(interceptor);
    }

    /**
     * 首页完成加载，其他事件此时开始走拦截器事件
     *
     * @param context 首页页面
     */
    public static void onHomePageShow(final Activity context) {
        if (homePageShowListener == null) {
            return;
        }

        Map<String, Object> initData = homePageShowListener.getHomePageShowParams(isFirstToShow());
        // A null map is replaced only when an activity is given; with a null activity, whatever
        // the listener returned, even null, goes to startEvent unchanged.
        if (context != null) {
            if (initData == null) {
                initData = new HashMap<>();
            }
            // getExtras() can be null, so interceptors may read a null Bundle under this key.
            initData.put(EXTRAS_KEY, context.getIntent().getExtras());
        }

        if (!chainEventManager.startEvent(initData, new IChainEventCallback() {
            @Override
            public void onResult(boolean isSuccess, boolean isInterrupt, ChainEvent chainEvent) {
                LogUtil.printBorder().d("AppHelper", "开始展示首页");
                // The lifecycle manager is told before the listener decides, so it can see isFirst
                // as true on several calls if the listener keeps returning false.
                BBHomePageLifecycleManager.getInstance().onHomePageShow(isFirstToShow());//首页生命周期管理：首页展示
                if (homePageShowListener != null) {
                    Bundle bundle = null;
                    try {
                        // A wrong type under the key is swallowed and leaves the bundle null.
                        bundle = (Bundle) chainEvent.get(EXTRAS_KEY);
                    } catch (Exception e) {

                    }
                    if (!homePageShowListener.showHomePage(isFirstToShow(), bundle)) {
                        //检测false，说明首页展示没处理，本次不算展示首页，下次外部展示首页的时候再走
                        return;
                    }
                }
                isFirst = false;
            }
        })) {
            // When startEvent returns false, the manager is resumed instead.
            chainEventManager.resume();
        }

    }

    /**
     * homePageMsg is compared with an activity's fully qualified class name in isMainActivity.
     */
    public static void setHomePage(String homePageMsg, OnHomePageShowListener onHomePageShowListener) {
        homePageName = homePageMsg;
        homePageShowListener = onHomePageShowListener;
    }

    public static boolean isMainActivity(Activity activity) {
        if (activity == null) {
            return false;
        }
        // Before setHomePage runs, homePageName is null, so this is false for every activity.
        return TextUtils.equals(homePageName, activity.getClass().getName());
    }

}
