package com.ralbetec.jalnoren.core.image.listener;

/**
 * 图片加载结果回调
 */
public interface ImageLoaderListener {

    void onSuccess();

    void onError();
}
