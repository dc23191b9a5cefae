package com.jalnoren.plugins.interfaces;

/**
 * Describe：九宫格 Logo 插件
 */
public interface INineLogo {

    boolean isBackPressed();
}
