package com.jalnoren.plugins.interfaces;

/**
 * Describe：欢迎页（MagicView）插件
 */
public interface IMagicView {

    void openInsufficientSpaceActivity();
}
