package com.ralbetec.jalnoren.bbmarket.network.logic;

import android.text.TextUtils;

import com.ralbetec.jalnoren.bbmarket.bean.AppInfoData;
import com.ralbetec.jalnoren.bbmarket.manager.SilentMarketConfig;
import com.ralbetec.jalnoren.bbmarket.network.base.ResultCallback;
import com.ralbetec.jalnoren.bbmarket.network.bean.RequestSourceAppDataResultBean;
import com.ralbetec.jalnoren.bbmarket.util.JsonUtil2;
import com.ralbetec.jalnoren.bbmarket.util.LogUtil2;

import retrofit2.Response;

/**
 * @desc:    获取源App参数结果回调
 */
public final class SourceAppDataCallback extends ResultCallback<RequestSourceAppDataResultBean> {
    public final SourceAppState manager;

    public SourceAppDataCallback(SourceAppState manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(Response<RequestSourceAppDataResultBean> response) {
        String content;
        if (response.isSuccessful() && response.body() != null) {
            RequestSourceAppDataResultBean resultBean = response.body();
            if (resultBean.isSuccess()) {
                // Gson writes a null appData as the string "null", not "". The isEmpty check
                // passes, and fromJson then yields null, which the check below catches.
                String data = JsonUtil2.writeGson.toJson(resultBean.getData().getAppData());
                content = "请求源App数据成功:" + data;
                LogUtil2.logMessage("i", "BBM_请求", content);

                if (TextUtils.isEmpty(data)) {
                    content = "源app数据为空";
                    LogUtil2.logMessage("i", "BBM_请求", content);
                    return;
                }

                AppInfoData appInfoData = JsonUtil2.readGson.fromJson(data, AppInfoData.class);
                if (appInfoData == null) {
                    content = "源app数据 appInfoData == null";
                    LogUtil2.logMessage("i", "BBM_请求", content);
                    return;
                }

                SilentMarketConfig directConfig = SilentMarketConfig.getInstance();
                directConfig.directData = appInfoData.getMarketDirectData();
                LogUtil2.logMessage("i", "BBM_CORE", "直投数据:" + directConfig.directData);
                // Direct data is stored with 2, silent data with 1.
                directConfig.setMarketVersion(directConfig.directData, 2);

                // Same singleton as directConfig.
                SilentMarketConfig silentConfig = SilentMarketConfig.getInstance();
                silentConfig.silentData = appInfoData.getMarketSilentData();
                LogUtil2.logMessage("i", "BBM_CORE", "静默下载数据:" + silentConfig.silentData);
                silentConfig.setMarketVersion(silentConfig.silentData, 1);
            } else {
                content = "源app数据请求失败：" + response.body().getResultCode() + "_" + response.body().getResultMessage();
                LogUtil2.logMessage("i", "BBM_请求", content);
            }
        } else {
            // Reached for a non-2xx status or an empty body. A null body is logged as "null".
            content = "源app数据请求失败：" + response.code() + "_" + JsonUtil2.writeGson.toJson(response.body());
            LogUtil2.logMessage("i", "BBM_请求", content);
        }
        manager.requesting = false;
    }

    @Override
    public void onError(String s, int code) {
        LogUtil2.logMessage("i", "BBM_请求", "源app数据onFail:" + code + "_" + s);
        manager.requesting = false;
    }
}
