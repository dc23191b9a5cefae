package com.ralbetec.jalnoren.core.image.listener;

/**
 * 带加载资源类型的图片加载回调
 *
 * @param <T> 加载得到的资源类型
 */
public interface ImageLoaderListenerEx<T> extends ImageLoaderListener {
}
