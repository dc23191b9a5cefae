package com.jalnoren.plugin.videool.manager;

import com.jalnoren.utils.GameCallbackManager;

/**
 * 功能：将Mv播放成功与失败的状态值回调给游戏
 */
public class PlayMovieCallbackSender {
    //MV成功回调状态值
    public static final int STATUS_SUCCESS = 1;
    //MV失败回调状态值
    public static final int STATUS_FAILED = 0;

    /**
     * 发送播放完成或者播放出错的通知
     *
     * @param status 回调状态 {@link #STATUS_SUCCESS} 表示 播放完成 {@link #STATUS_FAILED} 表示 播放错误
     */
    public static void sendPlayMovieResult(int status) {
        // The status is sent as a decimal string, e.g. STATUS_SUCCESS gives "1".
        GameCallbackManager.gameCallback("PLAY_MOVIE_CALLBACK", "GLOBAL_PLAY_MOVIE_OK", "" + status);
    }
}
