/*
 * Base Retrofit callback that routes every outcome either to handleResponse or to onFail, and
 * stops subclass exceptions from escaping into Retrofit's callback. Transport failures become code
 * 3000 with a readable message from getErrorMessage. Non-2xx responses become code 3000 with
 * "<status>_resopnse error". An exception thrown while handling a response becomes code 9999.
 */
package com.ralbetec.jalnoren.wmrecommend.core.network.base;

import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRNetUtil;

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

/**
 * 接口请求回调
 *
 * @param <T> 数据类
 */
public abstract class BaseCallback<T> implements Callback<T> {

    public abstract void onFail(int errorCode, String errorMessage);

    public abstract void handleResponse(Response<T> response);

    /**
     * The message is picked by exception type, and the first matching branch wins. Anything that
     * matches no branch keeps its own message, or "未知错误" when that message is null or empty.
     */
    public static String getErrorMessage(Throwable e) {
        String errorMessage = TextUtils.isEmpty(e.getMessage()) ? "未知错误" : e.getMessage();
        if (e instanceof UnknownHostException) {
            // A host lookup failure is split by connectivity, so users offline are told to check
            // their network settings.
            errorMessage = WMRNetUtil.isNetActive() ? "网络错误" : "当前无网络，请检查网络设置";
        } else if (e instanceof HttpException) {
            errorMessage = "请求失败";
        } else if (e instanceof MalformedJsonException
                || e instanceof JsonParseException
                || e instanceof JSONException) {
            errorMessage = "解析错误:" + e.getMessage();
        } else if (e instanceof ConnectException) {
            errorMessage = "连接失败";
        } else if (e instanceof TimeoutException) {
            errorMessage = "请求超时";
        } else if (e instanceof SocketTimeoutException) {
            errorMessage = "连接超时";
        } else if (e instanceof SocketException) {
            // Reached only by SocketException types not matched above; ConnectException is a
            // SocketException subclass, which is why its branch must stay before this one.
            errorMessage = "连接断开";
        } else if (e instanceof EOFException) {
            errorMessage = "解析异常";
        } else if (e instanceof SSLException) {
            errorMessage = "证书错误";
        }
        return errorMessage;
    }

    @Override
    public final void onFailure(Call<T> call, Throwable e) {
        try {
            // If the subclass's onFail throws, the error is only logged and the caller hears
            // nothing more.
            onFail(3000, getErrorMessage(e));
        } catch (Exception ex) {
            WMRLog.e("WMR_请求", ex.getMessage());
        }
    }

    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        try {
            // Non-2xx responses never reach handleResponse. For example, a 404 yields onFail(3000,
            // "404_resopnse error").
            if (response.isSuccessful()) {
                handleResponse(response);
            } else {
                // This inner try stops an exception from onFail here being re-reported as a 9999
                // failure by the outer catch.
                try {
                    onFail(3000, (response.code() + "_resopnse error"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                // The exception message may be null and is passed on unchanged.
                onFail(9999, e.getMessage());
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

    }
}
