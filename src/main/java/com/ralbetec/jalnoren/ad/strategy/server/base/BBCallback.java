/*
 * Adapts Retrofit's Callback into two outcomes for ad requests. onSuccess receives only responses
 * whose status is 2xx, and every other case reaches onFail with a code from CommonErrorCode and a
 * message. Transport failures are turned into short user-facing text by getExceptionMessage, and
 * non-2xx responses report their HTTP status. Exceptions thrown by onSuccess are caught and
 * reported as CODE_CODE_EXCEPTION, and Exceptions thrown by onFail are caught and printed or
 * logged rather than passed to Retrofit.
 */
package com.ralbetec.jalnoren.ad.strategy.server.base;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ad.core.internal.util.NetworkUtils;
import com.ralbetec.jalnoren.ad.core.internal.util.StackTraceUtil;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;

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

public abstract class BBCallback<T> implements Callback<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract void onSuccess(Call<T> call, Response<T> response);

    public abstract void onFail(int code, String errorMessage);

    /**
     * 获取异常提示
     *
     * @param e 不同类型的异常
     */
    public static String getExceptionMessage(Throwable e) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{e}, null, changeQuickRedirect, true, "getExceptionMessage(Throwable)", new Class[]{Throwable.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        String msg;
        // Starts from the full stack trace text, or a fixed unknown-error text for null. The chain
        // below replaces it for recognized types, so only unrecognized exceptions keep the stack
        // trace.
        if (e != null) {
            msg = StackTraceUtil.ex2String(e);
        } else {
            msg = "未知错误";
        }

        if (e instanceof UnknownHostException) {
            // For an unknown host, the text depends on whether the network is active, which
            // separates being offline from other network errors.
            msg = !NetworkUtils.isNetActive() ? "当前无网络，请检查网络设置" : "网络错误";
        } else if (e instanceof HttpException) {
            msg = "请求失败";
        } else if (e instanceof MalformedJsonException
                || e instanceof JsonParseException
                || e instanceof JSONException) {
            // Parse errors keep their stack trace, appended after a fixed prefix.
            msg = "解析错误:" + StackTraceUtil.ex2String(e);
        } else if (e instanceof ConnectException) {
            // ConnectException is a SocketException subclass, so it must be tested before the
            // SocketException branch, or it would get the disconnect text.
            msg = "连接失败";
        } else if (e instanceof TimeoutException) {
            msg = "请求超时";
        } else if (e instanceof SocketTimeoutException) {
            // SocketTimeoutException is not a java.util.concurrent TimeoutException, so it reaches
            // its own branch here.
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

    @Override
    public void onFailure(Call<T> call, Throwable t) {

        if (PatchProxy.proxy(new Object[]{call, t}, this, changeQuickRedirect, false, "onFailure(Call,Throwable)", new Class[]{Call.class, Throwable.class}, void.class).isSupported) {
            return;
        }

        try {
            // Every failure delivered here uses CODE_RESPONSE_FAIL, the same code as a non-2xx
            // status; only the message differs.
            onFail(CommonErrorCode.CODE_RESPONSE_FAIL, getExceptionMessage(t));
        } catch (Exception e) {
            LogUtil.e(() -> "Http", e);
        }
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {

        if (PatchProxy.proxy(new Object[]{call, response}, this, changeQuickRedirect, false, "onResponse(Call,Response)", new Class[]{Call.class, Response.class}, void.class).isSupported) {
            return;
        }

        try {
            if (response.isSuccessful()) {
                onSuccess(call, response);
            } else {
                try {
                    // For example, a 404 status gives the message "404_resopnse error".
                    onFail(CommonErrorCode.CODE_RESPONSE_FAIL, response.code() + "_resopnse error");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            try {
                // Reached when onSuccess throws; getMessage can be null, so onFail must accept a
                // null message.
                onFail(CommonErrorCode.CODE_CODE_EXCEPTION, e.getMessage());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
