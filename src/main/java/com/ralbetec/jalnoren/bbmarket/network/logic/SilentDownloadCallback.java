/*
 * Handles the reply to a deep-link request for an app market page. A successful body with a
 * non-empty app URL is opened as an ACTION_VIEW intent. An empty URL or a failed launch falls back
 * to the jumper's openMarket. Request and server failures go to FallbackJumpCallback.onFailure.
 * The jumper and both package names are read from the FallbackJumpCallback passed to the
 * constructor.
 */
package com.ralbetec.jalnoren.bbmarket.network.logic;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ralbetec.jalnoren.bbmarket.network.DownloadCallback;
import com.ralbetec.jalnoren.bbmarket.network.base.ResultCallback;
import com.ralbetec.jalnoren.bbmarket.network.bean.RequestSilentDownloadResultBean;
import com.ralbetec.jalnoren.bbmarket.network.bean.SilentDownloadData;
import com.ralbetec.jalnoren.bbmarket.util.BBMCoreUtil;
import com.ralbetec.jalnoren.bbmarket.util.JsonUtil2;
import com.ralbetec.jalnoren.bbmarket.util.LogUtil2;

import retrofit2.Response;

/**
 * 请求deeplink，获取到则优先通过deeplink打开，否则使用默认方式跳转市场
 */
public final class SilentDownloadCallback extends ResultCallback<RequestSilentDownloadResultBean> {

    /**
     * Shared LaunchState singleton. Every path through onError and onSuccess ends by setting its
     * status to 2, including a deep link that was started.
     */
    public final LaunchState state;
    /**
     * Declared as DownloadCallback, but the constructor only ever assigns a FallbackJumpCallback.
     */
    public final DownloadCallback callback;

    /**
     * The parameter type is FallbackJumpCallback because the methods below cast callback back to
     * that type. Any other DownloadCallback would throw ClassCastException.
     */
    public SilentDownloadCallback(final FallbackJumpCallback callback) {
        this.state = LaunchState.instance;
        this.callback = callback;
    }

    @Override
    public void onError(String msg, int code) {
        ((FallbackJumpCallback) callback).onFailure(code + "_" + msg);
        LogUtil2.logMessage("i", "BBM_请求", "onFail:" + code + "_" + msg);
        state.status = 2;
    }

    @Override
    public void onSuccess(final Response<RequestSilentDownloadResultBean> response) {
        // Three outcomes. An HTTP success whose body reports isSuccess goes on to the link. A body
        // that reports failure passes its result code and message to onFailure. A non-2xx status
        // or a missing body passes the HTTP code and the Gson-serialized body to onFailure.
        if (response.isSuccessful() && response.body() != null) {
            if (response.body().isSuccess()) {
                final SilentDownloadData data = response.body().getData();
                LogUtil2.logMessage("i", "BBM_请求", "请求成功:" + JsonUtil2.gson.toJson(data.getAppUrl()));
                final String appUrl = data.getAppUrl();
                final FallbackJumpCallback downloadCallback = (FallbackJumpCallback) callback;
                // The raw URL is logged before the empty check, so an empty or null link is still
                // recorded.
                downloadCallback.jumper.logJump(appUrl);
                if (TextUtils.isEmpty(appUrl)) {
                    downloadCallback.jumper.logJump("link为空使用默认跳转");
                } else {
                    downloadCallback.jumper.logJump("获取deeplink");
                    try {
                        final Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(appUrl));
                        // NEW_TASK is needed because the intent is started from the context
                        // returned by BBMCoreUtil, which is not necessarily an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        BBMCoreUtil.getContext().startActivity(intent);
                        // Returning here skips the market fallback below once the deep link has
                        // been handed to the system.
                        state.status = 2;
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                final MarketJumper jumper = downloadCallback.jumper;
                jumper.openMarket(downloadCallback.callerPkgName, downloadCallback.installPkgName, jumper.getMarketPackage());
            } else {
                ((FallbackJumpCallback) callback).onFailure(response.body().getResultCode() + "_" + response.body().getResultMessage());
            }
        } else {
            ((FallbackJumpCallback) callback).onFailure(response.code() + "_" + JsonUtil2.gson.toJson(response.body()));
        }
        state.status = 2;
    }
}
