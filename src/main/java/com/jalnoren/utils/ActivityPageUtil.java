package com.jalnoren.utils;

import android.app.Activity;

import com.jalnoren.app.App;

/**
 * 按页面判断：游戏主页面、播放页面、计入使用时长的页面
 */
public class ActivityPageUtil {
    /**
     * 视频、儿歌播放页面所在的插件包
     */
    private static final String PLAYER_PACKAGE = "com.jalnoren.plugin.videool.";

    public static boolean isMainAct(Activity activity) {
        return App.get().isMainAct(activity);
    }

    /**
     * @param activityName Activity.toString()
     */
    public static boolean isMainAct(String activityName) {
        return App.get().isMainAct(App.get().getActivityByString(activityName));
    }

    /**
     * 视频、儿歌播放页面
     */
    public static boolean isAudioPlayActivity(Activity activity) {
        return activity != null && activity.getClass().getName().startsWith(PLAYER_PACKAGE);
    }

    /**
     * 当前页面计入使用时长：游戏主页面或播放页面
     */
    public static boolean isUseTimeAct() {
        Activity current = App.get().getCurAct();
        return isMainAct(current) || isAudioPlayActivity(current);
    }
}
