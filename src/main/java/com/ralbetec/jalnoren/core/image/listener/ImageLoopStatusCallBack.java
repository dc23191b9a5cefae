package com.ralbetec.jalnoren.core.image.listener;

/**
 * 动图循环播放状态回调，由 BaseWebpGlideService.setParams 接收
 */
public abstract class ImageLoopStatusCallBack {

    /**
     * 动图播放完设定的循环次数
     */
    public abstract void onEnd();
}
