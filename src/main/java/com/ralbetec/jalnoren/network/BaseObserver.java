package com.ralbetec.jalnoren.network;

import com.ralbetec.jalnoren.network.bean.ErrorEntity;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Observer of a BaseResponse: onData gets every parsed response (the caller checks isSuccess),
 * onError gets stream errors as an ErrorEntity, and onAfter runs once after either.
 */
public abstract class BaseObserver<T> extends BaseSimpleObserver<BaseResponse<T>> {
    /** No connection, timeout or other I/O failure. */
    public static final String ERROR_NETWORK = "1004";
    /** Parsing or any other failure. */
    public static final String ERROR_UNKNOWN = "1005";

    private boolean mAfterCalled;

    public abstract void onData(BaseResponse<T> response);

    public abstract void onError(ErrorEntity errorEntity);

    public void onAfter() {
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        onData(response);
    }

    @Override
    public final void onError(Throwable e) {
        try {
            onError(toErrorEntity(e));
        } finally {
            callAfter();
        }
    }

    @Override
    public final void onComplete() {
        callAfter();
    }

    private void callAfter() {
        if (mAfterCalled) {
            return;
        }
        mAfterCalled = true;
        onAfter();
    }

    /**
     * An HTTP error status becomes errType = the status code.
     */
    public static ErrorEntity toErrorEntity(Throwable e) {
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            return new ErrorEntity(String.valueOf(httpException.code()), "网络请求失败，请稍后重试", httpException.message());
        }
        if (e instanceof IOException) {
            return new ErrorEntity(ERROR_NETWORK, "网络连接失败，请检查网络", String.valueOf(e.getMessage()));
        }
        return new ErrorEntity(ERROR_UNKNOWN, "请求异常，请稍后重试", String.valueOf(e));
    }
}
