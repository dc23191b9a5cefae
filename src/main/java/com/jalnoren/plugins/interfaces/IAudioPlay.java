package com.jalnoren.plugins.interfaces;

/**
 * Describe：音频播放页面插件
 */
public interface IAudioPlay {

    void openAudioPlayPage(int albumId);
}
