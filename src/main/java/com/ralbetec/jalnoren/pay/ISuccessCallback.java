package com.ralbetec.jalnoren.pay;

/**
 * 异步操作的结果回调：成功时带回结果，失败时带回异常。
 */
public interface ISuccessCallback<T> {
    void onSuccess(T result);

    void onFail(Exception e);
}
