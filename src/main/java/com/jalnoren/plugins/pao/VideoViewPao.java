package com.jalnoren.plugins.pao;

import com.jalnoren.base.constants.AppModuleName;
import com.jalnoren.plugins.interfaces.IVideoView;

/**
 * Describe：视频播放插件门面
 */
public class VideoViewPao extends BasePao {

    /**
     * 播放百宝箱视频
     */
    public static void playBoxMovie(String filePath) {
        IVideoView videoView = getPlugin(AppModuleName.VideoView);
        if (videoView == null) {
            return;
        }
        videoView.playBoxMovie(filePath);
    }
}
