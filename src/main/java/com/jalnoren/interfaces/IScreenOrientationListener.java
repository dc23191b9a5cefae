/*
 * Callback that receives a screen orientation and a device orientation together.
 */
package com.jalnoren.interfaces;

/**
 * 手机屏幕方向变化
 */
public interface IScreenOrientationListener {
    void changeOrientation(int screenOrientation, int deviceOrientation);
}
