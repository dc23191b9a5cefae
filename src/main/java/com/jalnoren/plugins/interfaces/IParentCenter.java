package com.jalnoren.plugins.interfaces;

import android.app.Activity;

/**
 * Describe：家长中心插件。各家长中心插件只实现自己负责的部分，个性化推荐由设置插件负责；
 * 其余插件保持个性化推荐开启（与本地存储的默认值一致）。
 */
public interface IParentCenter {

    default void showPersonalizedRecommendationsPage(Activity activity, String trigger) {
    }

    default boolean getAdPersonalizedState() {
        return true;
    }

    default boolean getMediaPersonalizedState() {
        return true;
    }

    default void onPersonalizedRecommendationsPageExplore() {
    }
}
