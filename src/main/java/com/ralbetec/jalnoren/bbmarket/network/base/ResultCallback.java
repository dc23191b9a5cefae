/*
 * Base Retrofit callback that reduces every outcome to two abstract hooks. A 2xx response goes to
 * onSuccess. Network failures, non-2xx statuses and exceptions thrown by onSuccess go to onError
 * with a readable message and a numeric code. Subclasses implement only those two hooks, since
 * onFailure and onResponse are final.
 */
package com.ralbetec.jalnoren.bbmarket.network.base;

import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.ralbetec.jalnoren.bbmarket.util.LogUtil2;
import com.ralbetec.jalnoren.bbmarket.util.NetworkUtil2;

import java.io.EOFException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLException;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public abstract class ResultCallback<T> implements Callback<T> {
    @Override
    public final void onFailure(Call<T> call, Throwable throwable) {
        try {
            // Transport and conversion failures use code 3000. An exception thrown by onError
            // itself is logged, not rethrown.
            onError(getErrorMessage(throwable), 3000);
        } catch (Exception e) {
            LogUtil2.logMessage("e", "BBM_请求", e.getMessage());
        }
    }

    /**
     * th must be non-null. The message starts as the throwable's own message, or an unknown-error
     * text when that is empty, and is then replaced by type. Only the UnknownHostException case
     * checks connectivity, choosing a no-network text when the device is offline.
     */
    public static String getErrorMessage(Throwable th) {
        String message;
        if (!TextUtils.isEmpty(th.getMessage())) {
            message = th.getMessage();
        } else {
            message = "未知错误";
        }

        if (th instanceof UnknownHostException) {
            message = !NetworkUtil2.isNetworkAvailable() ? "当前无网络，请检查网络设置" : "网络错误";
        } else if (th instanceof HttpException) {
            message = "请求失败";
        } else if (th instanceof MalformedJsonException || th instanceof JsonParseException || th instanceof JSONException) {
            message = "解析错误:" + th.getMessage();
        } else if (th instanceof ConnectException) {
            message = "连接失败";
        } else if (th instanceof TimeoutException) {
            message = "请求超时";
        } else if (th instanceof SocketTimeoutException) {
            message = "连接超时";
        } else if (th instanceof SocketException) {
            message = "连接断开";
        } else if (th instanceof EOFException) {
            message = "解析异常";
        } else if (th instanceof SSLException) {
            message = "证书错误";
        }
        return message;
    }

    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        try {
            if (response.isSuccessful()) {
                onSuccess(response);
            } else {
                try {
                    // Non-2xx statuses also use code 3000; for example, a 404 gives the message
                    // "404_resopnse error".
                    onError(response.code() + "_resopnse error", 3000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            // Reached only when isSuccessful or onSuccess throws, because onError failures above
            // are caught on their own. These cases are reported with code 9999.
            e.printStackTrace();
            try {
                onError(e.getMessage(), 9999);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    public abstract void onSuccess(Response<T> response);

    public abstract void onError(String message, int errorCode);
}
