package com.ralbetec.jalnoren.baseservice.interfaces;

import android.app.Activity;
import android.os.Bundle;

/**
 * Description: 首页的生命周期控制接口
 */
public interface IBBHomePageLifecycle {
    /**
     * Activity's onCreate()
     *
     * @param activity             操作的上下文
     * @param savedInstanceState   状态值
     */
    void onHomePageCreate(Activity activity, Bundle savedInstanceState);

    /**
     * Activity's onStart()
     *
     * @param activity             操作的上下文
     */
    default void onHomePageStart(Activity activity) {
    }

    /**
     * Activity's onResume()
     *
     * @param activity             操作的上下文
     */
    default void onHomePageResume(Activity activity) {
    }

    /**
     * Fragment's onShow or Hide 首页是否显示
     */
    default void onHomePageShow(boolean isFirstShow) {
        // Overriding this default drops the first-show hook unless the override calls
        // onHomePageFirstShow itself.
        if (isFirstShow) {
            onHomePageFirstShow();
        }
    }

    /**
     * 首页第一次显示时
     */
    default void onHomePageFirstShow() {
    }

    /**
     * Activity's onPause()
     *
     * @param activity             操作的上下文
     */
    default void onHomePagePause(Activity activity) {
    }

    /**
     * Activity's onStop()
     *
     * @param activity             操作的上下文
     */
    default void onHomePageStop(Activity activity) {
    }

    /**
     * Activity's onDestroy()
     *
     * @param activity             操作的上下文
     */
    default void onHomePageDestroy(Activity activity) {
    }

    /**
     * backPress
     *
     * @return 是否返回成功
     */
    default boolean onHomePageBackPressed() {
        // The default false means the press was not consumed. Return true only when the home page
        // handled the back press.
        return false;
    }

    /**
     * onAttachedToWindow
     */
    default void onHomePageAttachedToWindow() {
    }

    /**
     * onDetachedFromWindow
     */
    default void onHomePageDetachedFromWindow() {
    }
}
