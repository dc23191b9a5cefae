/*
 * Base RxJava observer with empty callbacks. It collects every subscription's Disposable so that
 * one release call disposes all of them.
 */
package com.ralbetec.jalnoren.membercenter.network.base;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BBObserver<T> implements Observer<T> {
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void onSubscribe(Disposable d) {
        compositeDisposable.add(d);
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {
    }

    //释放资源
    public void release() {
        // clear disposes the held subscriptions but keeps the container usable, so the observer
        // can subscribe again.
        compositeDisposable.clear();
    }
}
