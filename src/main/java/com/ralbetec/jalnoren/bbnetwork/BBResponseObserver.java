/*
 * Routes each Retrofit Response to callbacks. A successful response with a body reaches
 * onSuccess(T). Error codes, null bodies, stream errors and exceptions thrown from callbacks all
 * end in onFail, with messages prefixed by the HTTP code, -999 or -995. The final Rx methods catch
 * everything thrown by subclass code, and rewrapped errors are reported through NetworkUtil and
 * printed.
 */
package com.ralbetec.jalnoren.bbnetwork;

import com.ralbetec.jalnoren.bbnetwork.util.NetworkUtil;

import retrofit2.Response;

/**
 * 网络请求结果单一数据观察者类
 *
 * @param <T> 响应数据类型
 */
@SuppressWarnings("unused")
public abstract class BBResponseObserver<T> extends BBObserver<Response<T>> {

    /**
     * 响应成功
     *
     * @param response 响应数据
     */
    @Override
    public final void onNext(Response<T> response) {
        try {
            if (response.isSuccessful()) {
                onSuccess(response);
            } else {
                // For example, a 404 status yields the message "404_response error".
                onFail(response, new Throwable(response.code() + "_" + "response error"));
            }

        } catch (Throwable throwable) {
            // Exceptions from onSuccess or onFail land here; a second failure inside onFail is
            // reported and printed rather than rethrown.
            throwable = catchError(throwable);
            throwable.printStackTrace();
            try {
                onFail(response, throwable);
            } catch (Throwable e) {
                catchError(e).printStackTrace();
            }
        }
    }

    /**
     * 请求失败
     *
     * @param e 失败信息
     */
    @Override
    public final void onError(Throwable e) {
        try {
            // A stream error has no Response, so onFail gets null and a "-999_" message built from
            // the original error's message.
            onFail(null, new Throwable("-999_" + e.getMessage()));
        } catch (Throwable throwable) {
            catchError(throwable).printStackTrace();
        }
    }

    /**
     * 无后续请求
     */
    @Override
    public final void onComplete() {
        try{
            onCompleted();
        }catch (Throwable throwable){
            catchError(throwable).printStackTrace();
        }

    }

    /**
     * 请求成功回调
     *
     * @param response 后台响应数据
     */
    public void onSuccess(Response<T> response) {
        // A successful status with no body, such as 204, is treated as a failure.
        if (response.body() != null) {
            onSuccess(response.body());
        } else {
            onFail(response, new Throwable(response.code() + "_" + "resopnse error"));
        }
    }

    /**
     * 请求成功后的业务逻辑
     *
     * @param data 响应结果
     */
    public void onSuccess(T data) {

    }

    /**
     * 后台请求失败或返回数据错误
     *
     * @param response 失败响应结果，请求异常时为空。
     * @param e        失败信息
     */
    public void onFail(Response<T> response, Throwable e) {
        onFail(e);
    }


    /**
     * 后台请求失败或返回数据错误，不区分网络错误还是响应体错误
     *
     * @param e 错误信息
     */
    public void onFail(Throwable e) {

    }

    /**
     * 完成请求后临时处理的数据及资源，在最后执行
     */
    public void onCompleted() {

    }

    /**
     * 包装回调中抛出的异常并上报
     */
    private Throwable catchError(Throwable throwable) {
        // The wrapper keeps the original stack trace, but only the original's toString text,
        // behind a -995_ prefix.
        Throwable error = new Throwable("-995_" + throwable.toString());
        error.setStackTrace(throwable.getStackTrace());
        NetworkUtil.uncaughtException("BBNetwork", error);
        return error;
    }
}
