/*
 * Gives RxJava observers empty default callbacks, so subclasses override only the events they need
 * and ignore the rest.
 */
package com.ralbetec.jalnoren.pc.core.network

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 网络请求处理基类
 */
abstract class BaseObserver<T> : Observer<T> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: T & Any) {
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }
}
