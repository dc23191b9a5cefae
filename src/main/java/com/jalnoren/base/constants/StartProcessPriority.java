/*
 * Holds priority numbers for starting modules. Every field is a mutable static int, and START_GAME
 * has no initialiser, so it is zero.
 */
package com.jalnoren.base.constants;

/**
 * Description：启动每个Module的优先级
 */
public class StartProcessPriority {
    /**
     * 不需要启动的
     */
    public static int START_GAME;
    //闪屏
    public static int SPLASH = 900;
    public static int GoogleDownloadSoundLoading = 800;

    //启动视频的
    public static int VideoView = 1000;

    public static int PRE_MAIN = 2000;
    public static int MAIN = 100;
}
