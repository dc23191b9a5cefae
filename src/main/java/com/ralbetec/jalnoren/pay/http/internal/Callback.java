/*
 * Generic result callback: success with a value of type T, or fail with a message.
 */
package com.ralbetec.jalnoren.pay.http.internal;

public interface Callback<T> {
    void success(T t);

    void fail(String msg);
}
