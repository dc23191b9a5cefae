package com.ralbetec.jalnoren.bbmarket.network.logic;

import com.ralbetec.jalnoren.bbmarket.network.bean.RequestSilentDownloadResultBean;

import retrofit2.Call;

/**
 * 跳转市场deeplink请求的状态：1 请求中，2 请求已结束
 */
public final class LaunchState {
    public static final LaunchState instance = new LaunchState();

    public volatile int status;
    public volatile Call<RequestSilentDownloadResultBean> call;
}
