/*
 * Observer for Retrofit Response streams that routes every outcome to onSuccess, onFail or
 * onCompleted. Exceptions thrown by these hooks are caught and printed and are never rethrown into
 * the stream. A 2xx response with a body reaches onSuccess(T). Every other outcome reaches onFail,
 * and a stream error arrives there with a null Response.
 */
package com.ralbetec.jalnoren.membercenter.network.base;

import retrofit2.Response;

public abstract class BBResponseObserver<T> extends BBObserver<Response<T>> {

    private Throwable catchError(Throwable e) {
        // Wraps the error with the "-995_" prefix on its message while keeping the original stack
        // trace.
        Throwable exception = new Throwable("-995_" + e.toString());
        exception.setStackTrace(e.getStackTrace());
        return exception;
    }

    @Override
    public final void onNext(Response<T> response) {
        try {
            if (response.isSuccessful()) {
                onSuccess(response);
            } else {
                // Non-2xx status, for example 404, fails with the message "404_response error".
                onFail(response, new Throwable(response.code() + "_response error"));
            }
        } catch (Throwable e) {
            // An exception thrown by onSuccess or onFail goes back to onFail once. A second
            // failure is only printed.
            Throwable throwable = catchError(e);
            throwable.printStackTrace();
            try {
                onFail(response, throwable);
            } catch (Throwable e1) {
                catchError(e1).printStackTrace();
            }
        }
    }

    /**
     * A successful status with a null body is still reported as a failure.
     */
    public void onSuccess(Response<T> response) {
        if (response.body() != null) {
            onSuccess(response.body());
        } else {
            onFail(response, new Throwable(response.code() + "_resopnse error"));
        }
    }

    public void onSuccess(T t) {
    }

    @Override
    public final void onError(Throwable e) {
        try {
            // Stream-level errors carry no Response, so overrides of this onFail must accept null.
            onFail(null, new Throwable("-999_" + e.getMessage()));
        } catch (Throwable e1) {
            catchError(e1).printStackTrace();
        }
    }

    @Override
    public final void onComplete() {
        try {
            onCompleted();
        } catch (Throwable e) {
            catchError(e).printStackTrace();
        }
    }

    public void onCompleted() {
    }

    public void onFail(Response<T> response, Throwable e) {
        onFail(e);
    }

    public void onFail(Throwable e) {

    }
}
