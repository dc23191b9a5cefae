package com.ralbetec.jalnoren.base.interfaces;

/**
 * 某类生命周期监听的管理器
 *
 * @param <T> 监听类型
 */
public interface IBBLifecycleManager<T> {

    void addListener(T listener);

    void removeListener(T listener);
}
