package com.jalnoren.interfaces;

/**
 * 视频准备好、开始渲染首帧
 */
public interface IBoxVideoStateListener {
    void onPrepared();

    void onRenderingStart();
}
