/*
 * Builds a network service through BBNetwork with an OkHttp client taken from
 * OkHttpClientByCloned's shared builder when it has one, or from a fresh default builder
 * otherwise. It exposes a single GET call whose whole target URL is supplied by the caller.
 */
package com.ralbetec.jalnoren.ad.apibase.net;

import com.ralbetec.jalnoren.network.BBNetwork;

import io.reactivex.Observable;

import okhttp3.OkHttpClient;
import okhttp3.OkHttpClientByCloned;

import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Desc: API层网络明细
 */
public class ApiBaseModel {
    private ApiBaseService ownAdModelService;

    public ApiBaseModel() {
        new OkHttpClientByCloned();
        OkHttpClient.Builder builder = OkHttpClientByCloned.getBuilder();
        if (null == builder) {
            builder = new OkHttpClient.Builder();
        }
        try {
            ownAdModelService = BBNetwork.getInstance().create(ApiBaseService.class, builder.build());
        } catch (IllegalStateException e) {
            //BBNetwork 创建失败时，设置默认域名后重试一次
            BBNetwork.getInstance().setBaseUrl("http://adapi.example");
            // If this second create also throws IllegalStateException, it is not caught and the
            // exception leaves the constructor.
            ownAdModelService = BBNetwork.getInstance().create(ApiBaseService.class, builder.build());
            e.printStackTrace();
        }
    }

    public Observable<String> reportAd(String urlStr) {
        return ownAdModelService.reportAd(urlStr);
    }

    public interface ApiBaseService {
        @GET
        Observable<String> reportAd(@Url String urlStr);
    }
}
