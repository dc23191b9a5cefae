/*
 * Turns the outcome of a recommendation request into a single IRequestCallback call. On success
 * the caller gets the payload's data; on failure it gets a "code_message" string, whether the
 * failure comes from HTTP, from the application result, or from a transport error routed through
 * BaseCallback.onFail.
 */
package com.ralbetec.jalnoren.wmrecommend.core.network;

import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRGsonUtil;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RequestDataResultBean;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IRequestCallback;
import com.ralbetec.jalnoren.wmrecommend.core.network.base.BaseCallback;

import retrofit2.Response;

/**
 * 请求结果回调处理
 *
 */
public final class RequestResultCallback extends BaseCallback<RequestDataResultBean> {

    /**
     * 外部请求回调
     */
    public final IRequestCallback callback;


    public RequestResultCallback(IRequestCallback callback) {
        super();
        this.callback = callback;
    }


    @Override
    public void onFail(int errorCode, String errorMessage) {
        // For example, a socket timeout routed from BaseCallback arrives as code 3000 and is
        // reported as "3000_连接超时".
        callback.fail(errorCode + "_" + errorMessage);
        WMRLog.i("WMR_请求", "onFail:" + errorCode + "_" + errorMessage);
    }

    @Override
    public void handleResponse(Response<RequestDataResultBean> response) {
        // BaseCallback only calls this for successful HTTP responses, so in practice this branch
        // catches a missing body, which Gson serializes as "null", giving for example "200_null".
        if (!response.isSuccessful() || response.body() == null) {
            callback.fail(response.code() + "_" + WMRGsonUtil.getGson().toJson(response.body()));
            return;
        }
        // HTTP success is not enough: the body's own success flag decides, and otherwise its
        // result code and message are joined the same way.
        if (response.body().isSuccess()) {
            callback.success(response.body().getData());
            return;
        }
        callback.fail(response.body().getResultCode() + "_" + response.body().getResultMessage());
    }

}
