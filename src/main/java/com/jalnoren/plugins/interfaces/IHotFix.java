package com.jalnoren.plugins.interfaces;

/**
 * Describe：热修复插件
 */
public interface IHotFix {

    String getGamePatchPath(int type);
}
