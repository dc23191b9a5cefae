/*
 * Adapts Retrofit's callback into two abstract hooks: onSuccess for a successful HTTP response,
 * and onFail with an int code and a message for everything else. Non-2xx responses and transport
 * failures both map to code 3000, while an exception thrown while handling a success maps to 9999.
 * Exceptions thrown by onFail itself are caught and printed or logged. The static
 * getExceptionMessage turns a Throwable into a short user-facing Chinese message.
 */
package com.ralbetec.jalnoren.pay.http.internal;

import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.ralbetec.jalnoren.pay.http.util.NetworkUtils;
import com.ralbetec.jalnoren.pay.internal.LogUtil;

import java.io.EOFException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLException;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

public abstract class BBCallback<T> implements retrofit2.Callback<T> {

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // Retrofit counts a response as successful when its status code is in the 2xx range.
            if (response.isSuccessful()) {
                onSuccess(call, response);
            } else {
                // This inner try keeps an exception from onFail out of the outer catch, so it
                // cannot trigger a second onFail with 9999.
                try {
                    // The message is the HTTP status plus a fixed suffix, so a 404 becomes
                    // "404_resopnse error".
                    onFail(3000, response.code() + "_resopnse error");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                // This is reached mainly when onSuccess throws. The subclass then gets code 9999
                // with the exception's message, which may be null.
                onFail(9999, e.getMessage());
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        try {
            // Failures with no response use the same 3000 code as non-2xx responses, so the code
            // alone does not tell the two apart.
            onFail(3000, getExceptionMessage(t));
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    /**
     * success
     *
     * @param t
     */
    public abstract void onSuccess(Call<T> call, Response<T> t) throws Exception;

    /**
     * fail
     *
     * @param code
     * @param msg
     */
    public abstract void onFail(int code, String msg) throws Exception;

    /**
     * @param e 异常参数
     */
    public static String getExceptionMessage(Throwable e) {
        // This default is kept only when the throwable has no message and matches none of the
        // types below. e must be non-null.
        String msg = "未知错误";
        if (!TextUtils.isEmpty(e.getMessage())) {
            msg = e.getMessage();
        }
        // A matching branch replaces the throwable's own message. The order matters because
        // ConnectException is a subclass of SocketException and would otherwise get the generic
        // disconnect text.
        if (e instanceof UnknownHostException) {
            // An unknown host gives a "no network" hint when the device has no connection, and a
            // generic network error otherwise.
            if (!NetworkUtils.isNetworkConnected()) {
                msg = "当前无网络，请检查网络设置";
            } else {
                msg = "网络错误";
            }
        } else if (e instanceof HttpException) {
            msg = "请求失败";
        } else if (e instanceof MalformedJsonException
                || e instanceof JsonParseException
                || e instanceof JSONException) {
            // Parse errors keep the original message after a colon, so a JSONException "bad"
            // becomes the parse-error prefix followed by ":bad".
            msg = "解析错误" + ":" + e.getMessage();
        } else if (e instanceof ConnectException) {
            msg = "连接失败";
        } else if (e instanceof TimeoutException) {
            msg = "请求超时";
        } else if (e instanceof SocketTimeoutException) {
            msg = "连接超时";
        } else if (e instanceof SocketException) {
            msg = "连接断开";
        } else if (e instanceof EOFException) {
            msg = "解析异常";
        } else if (e instanceof SSLException) {
            msg = "证书错误";
        }
        return msg;
    }
}
