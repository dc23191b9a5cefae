package com.ralbetec.jalnoren.pay.internal;

/**
 * 单值结果回调
 */
public interface IResultCallback<T> {
    void onResult(T result);
}
