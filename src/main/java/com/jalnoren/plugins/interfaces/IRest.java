package com.jalnoren.plugins.interfaces;

/**
 * Describe：休息插件
 */
public interface IRest {

    void showRest();

    void firstToRest();

    boolean isInRest();

    void downloadRestStory();
}
