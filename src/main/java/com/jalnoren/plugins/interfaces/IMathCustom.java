package com.jalnoren.plugins.interfaces;

/**
 * Describe：数学定制插件
 */
public interface IMathCustom {

    void playVideo(String videoPath);
}
