package com.jalnoren.plugins.interfaces;

/**
 * Describe：音乐盒定制插件
 */
public interface IMusicBoxCustom {

    void playVideo(String videoPath);
}
