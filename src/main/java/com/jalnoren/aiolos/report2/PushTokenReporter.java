/*
 * Sends the push token and its platform type to the server only when they differ from the pair
 * stored in InitDataStore. `reportPushToken` rejects an empty token or a type of -1. It then calls
 * `saveTokenIfChanged`, which compares the pair with the stored one and saves the new pair before
 * any request is made. The pair goes out as JSON built from PushTokenBean. A network failure or a
 * non-success status clears the stored pair, so the next report of the same token counts as
 * changed and is sent again.
 */
package com.jalnoren.aiolos.report2;

import android.content.Context;
import android.text.TextUtils;

import com.jalnoren.aiolos.cache.InitDataStore;
import com.jalnoren.aiolos.header.HttpManager;
import com.jalnoren.aiolos.pojo.PushTokenBean;
import com.jalnoren.aiolos.util.ApiUrls;
import com.jalnoren.aiolos.util.LogUtil2;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Description：推送token上报处理类
 */
public class PushTokenReporter {

    private Context context;

    public PushTokenReporter(Context context) {
        this.context = context;
    }

    /**
     * 保存token信息
     *
     * @return 返回是否数据不同了，需要提交请求了
     */
    private boolean saveTokenIfChanged(String token, int tokenType) {
        // With no header data cached yet, the pair is stored but not reported; a later call with
        // the same pair then matches the stored one and returns false.
        if (TextUtils.isEmpty(InitDataStore.getInstance().getHeaderData())) {
            LogUtil2.info("");
            InitDataStore.getInstance().setPushToken(token);
            InitDataStore.getInstance().setPushTokenPlatform(tokenType);
            return false;
        }
        String spToken = InitDataStore.getInstance().getPushToken();
        int spTokenType = InitDataStore.getInstance().getPushTokenPlatform();

        // token is known to be non-null here because reportPushToken rejects empty tokens first.
        if (token.equals(spToken) && tokenType == spTokenType) {
            return false;
        }

        // The new pair is saved before the request and rolled back by the callbacks if the request
        // fails.
        InitDataStore.getInstance().setPushToken(token);
        InitDataStore.getInstance().setPushTokenPlatform(tokenType);
        return true;
    }

    private boolean isInvalidToken(String token, int tokenType) {
        if (TextUtils.isEmpty(token)) {
            return true;
        }

        // A type of -1 is rejected just like an empty token.
        if (tokenType == -1) {
            return true;
        }

        return false;
    }

    /**
     * 上报推送token
     */
    public void reportPushToken(String token, int tokenType) {
        if (isInvalidToken(token, tokenType)) {
            LogUtil2.info("", "");
            return;
        }

        // A false result, whether from an unchanged pair or from missing header data, ends the
        // report without a request.
        if (!saveTokenIfChanged(token, tokenType)) {
            return;
        }
        // token变了，提交token请求吧
        PushTokenBean pushTokenBean = new PushTokenBean();
        pushTokenBean.setToken(token);
        pushTokenBean.setTokenType(tokenType);
        String json = new Gson().toJson(pushTokenBean);
        HttpManager.getInstance().postData(ApiUrls.getTokenUrl(), json, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil2.info("" + e.getMessage());

                // Clearing the stored pair makes the next report of this token differ, so it will
                // be retried.
                InitDataStore.getInstance().clearPushToken();
                InitDataStore.getInstance().clearPushTokenPlatform();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.isSuccessful()) {
                        LogUtil2.info("推送:数据提交完成");
                    } else {
                        InitDataStore.getInstance().clearPushToken();
                        InitDataStore.getInstance().clearPushTokenPlatform();
                    }
                    // The response is closed on both the success and the failure path.
                    response.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns the cached platform type, which is cleared after a failed report.
     */
    public int getTokenType() {
        return InitDataStore.getInstance().getPushTokenPlatform();
    }

    public String getToken() {
        return InitDataStore.getInstance().getPushToken();
    }

}
