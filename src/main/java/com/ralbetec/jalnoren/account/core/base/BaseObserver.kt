/*
 * Observer with empty callbacks; subclasses override only what they need, and errors are dropped
 * unless onError is overridden.
 */
package com.ralbetec.jalnoren.account.core.base

import rx.Observer

abstract class BaseObserver<T> : Observer<T> {


    override fun onCompleted() {

    }

    override fun onError(e: Throwable) {

    }

    override fun onNext(t: T) {
    }


}
