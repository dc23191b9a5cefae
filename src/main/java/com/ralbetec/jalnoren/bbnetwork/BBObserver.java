/*
 * Base Rx observer that collects its subscriptions into one shared disposable set. Subclasses
 * override the empty callbacks, and release() clears every subscription gathered so far.
 */
package com.ralbetec.jalnoren.bbnetwork;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * BBNetWork类库观察者抽象类
 *
 * @param <T>
 * @see BBResponseObserver
 */
public abstract class BBObserver<T> implements Observer<T> {
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * 响应完成
     */
    @Override
    public void onComplete() {
    }

    /**
     * 订阅。如果有主动获取数据的需求，可复写此函数后手动获取
     *
     * @see Disposable
     */
    @Override
    public void onSubscribe(Disposable d) {
        // Keeps each subscription so release() can dispose it; an override that skips super leaves
        // it untracked.
        compositeDisposable.add(d);
    }
    /**
     * 请求失败
     *
     * @param e 失败信息
     */
    @Override
    public void onError(Throwable e) {

    }

    /**
     * 后台响应成功
     *
     * @param response 响应数据
     */
    @Override
    public void onNext(T response) {

    }

    /**
     * 释放请求过程占用的资源
     */
    public void release() {
        // clear() disposes the held subscriptions but keeps the set usable for later
        // subscriptions.
        compositeDisposable.clear();
    }
}
