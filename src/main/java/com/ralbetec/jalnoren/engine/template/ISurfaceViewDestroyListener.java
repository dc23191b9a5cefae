package com.ralbetec.jalnoren.engine.template;

/**
 * 引擎 SurfaceView 释放前后的监听
 */
public interface ISurfaceViewDestroyListener {
    void beforeSurfaceDestroyed();

    void afterSurfaceDestroyed();
}
