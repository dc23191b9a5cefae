package com.jalnoren.plugin.videoview.splashview;

import android.app.Activity;

/**
 * Lifecycle a splash view exposes to its host: attach, pause and resume with the app, remove.
 */
public interface ISplashViewLifecycle {

    /**
     * 渲染开屏View
     *
     * @param activity 宿主Activity
     */
    void bindView(Activity activity);

    /**
     * 视频播放状态
     *
     * @return 是否在播放
     */
    boolean isPlaying();

    /**
     * 应用退到后台
     */
    void onBackground();

    /**
     * 应用从后台恢复
     */
    void onResume();

    /**
     * 移除视图
     */
    void removeView();

    public static void onCreate() {
    }
}
