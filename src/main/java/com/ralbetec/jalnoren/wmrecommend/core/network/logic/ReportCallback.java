/*
 * Plugs into BaseCallback's two hooks: handleResponse for a received Retrofit response and onFail
 * for a failed call. Both hooks log, and both pass a result or an error string on to the wrapped
 * IRequestCallback.
 */
package com.ralbetec.jalnoren.wmrecommend.core.network.logic;

import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRGsonUtil;
import com.ralbetec.jalnoren.wmrecommend.core.bean.ReportDataResultBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.ResultDataBean;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IRequestCallback;
import com.ralbetec.jalnoren.wmrecommend.core.network.NetworkImpl;
import com.ralbetec.jalnoren.wmrecommend.core.network.base.BaseCallback;

import retrofit2.Response;

/**
 * Turns a report response into exactly one success or fail call on the IRequestCallback. It then
 * clears the isReporting flag.
 */
public final class ReportCallback extends BaseCallback<ReportDataResultBean> {

    public final ReportState requestState;
    public final IRequestCallback callback;

    public ReportCallback(IRequestCallback callback) {
        // This holds the shared ReportState.INSTANCE object, so clearing isReporting here changes that
        // shared instance.
        this.requestState = ReportState.INSTANCE;
        this.callback = callback;
    }

    @Override
    public final void handleResponse(Response<ReportDataResultBean> response) {
        // Success needs both an HTTP 2xx status and a non-null body. Otherwise the message is the
        // HTTP code joined to the body's JSON, for example 500_null when the body is null.
        if (response.isSuccessful() && response.body() != null) {
            ReportDataResultBean resultBean = response.body();
            if (resultBean.isSuccess()) {
                ResultDataBean data = resultBean.getData();
                // The short log line appears only in debug mode and only when data is present. The
                // JSON log line after it runs in every case.
                if (NetworkImpl.getInstance().getConfig().isDebug() && data != null) {
                    WMRLog.i("WMR_请求", "上报成功");
                }
                WMRLog.json("WMR_请求", "上报成功:", response.body());
                callback.success(resultBean.getData());
            } else {
                // A 2xx response whose body reports failure becomes resultCode_resultMessage, for
                // example 2_busy.
                callback.fail(response.body().getResultCode() + "_" + response.body().getResultMessage());
            }
        } else {
            callback.fail(response.code() + "_" + WMRGsonUtil.getGson().toJson(response.body()));
        }
        // The flag is reset after every branch above, whether the report succeeded or failed.
        requestState.isReporting = false;
    }

    @Override
    public final void onFail(int code, String message) {
        WMRLog.i("WMR_请求", "onFail:" + code + "_" + message);
        // The message uses the same code_message shape as the HTTP-failure branch, so the callback
        // sees one format for both kinds of failure.
        callback.fail(code + "_" + message);
        requestState.isReporting = false;
    }
}
