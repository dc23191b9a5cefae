package com.jalnoren.plugins.interfaces;

/**
 * Describe：外语语音下载插件
 */
public interface IGoogleDownloadSound {

    /**
     * 游戏获取语音资源路径
     */
    String gameGetSoundPath();

    /**
     * 是否展示语音下载页面
     */
    boolean isShowLoadingView();

    /**
     * 展示语音下载页面
     */
    void showLoadingView();
}
