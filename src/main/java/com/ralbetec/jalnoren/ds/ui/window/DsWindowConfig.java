/*
 * Mutable holder for a window's bounds, opacity (0.6 by default), and lock and show flags.
 */
package com.ralbetec.jalnoren.ds.ui.window;

public class DsWindowConfig {
    public int x, y, width, height;
    public float alpha = 0.6f;
    public boolean isLock, isShow;
}
