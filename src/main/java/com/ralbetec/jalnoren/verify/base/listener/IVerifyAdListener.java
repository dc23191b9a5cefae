package com.ralbetec.jalnoren.verify.base.listener;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.core.util.Consumer;
import androidx.lifecycle.Lifecycle;

/**
 * @desc:广告监听
 */
public interface IVerifyAdListener {

    /**
     * 展示广告
     *
     * @param activity     activity
     * @param adContainer  adContainer
     * @param loadListener loadListener
     * @return 是否展示成功
     */
    default boolean showAd(Activity activity, ViewGroup adContainer, Consumer<Integer> loadListener) {
        // Every default reports no ad shown, so a listener that overrides nothing leaves the ad
        // container unused.
        return false;
    }

    /**
     * 展示广告
     *
     * @param activity    activity
     * @param adContainer adContainer
     * @return 是否展示成功
     */
    default boolean showAd(Activity activity, ViewGroup adContainer) {
        return false;
    }

    /**
     * 是否展示广告
     */
    default boolean isShowAd() {
        // False unless overridden. The hooks below are empty, so implementers override only what
        // they need.
        return false;
    }

    /**
     * 结束广告
     */
    default void finishActivity() {

    }


    /**
     * page 声明周期
     *
     * @param activity activity
     * @param event    event
     */
    default void onLifeEvent(Activity activity, Lifecycle.Event event) {

    }

    /**
     * page  onDestroy
     */
    default void onDestroy() {

    }


}
