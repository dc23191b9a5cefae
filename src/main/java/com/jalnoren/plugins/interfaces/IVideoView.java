package com.jalnoren.plugins.interfaces;

/**
 * Describe：视频播放插件
 */
public interface IVideoView {

    void playBoxMovie(String filePath);
}
