/*
 * Creates a service for the annotated interface through the shared BBNetwork instance. It then
 * exposes two GET calls that report ad clicks and views to full URLs, each returning the response
 * body as an Observable String. The constructor chooses an HTTP client builder and creates the
 * service. If that throws IllegalStateException, it sets a base URL and creates the service again.
 */
package com.ralbetec.jalnoren.ad.own.internal;

import com.ralbetec.jalnoren.network.BBNetwork;

import io.reactivex.Observable;

import okhttp3.OkHttpClient;
import okhttp3.OkHttpClientByCloned;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;

public class OwnAdModel {
    private OwnAdModelService ownAdModelService;

    public OwnAdModel() {
        OkHttpClient.Builder builder = new OkHttpClientByCloned().getBuilder();
        // Falls back to a plain builder when the cloned one is null, so build() below never runs
        // on null.
        if (builder == null) {
            builder = new OkHttpClient.Builder();
        }
        try {
            ownAdModelService = BBNetwork.getInstance()
                    .create(OwnAdModelService.class, builder.build());
        } catch (IllegalStateException e) {
            // 设置默认 baseUrl 后重试
            BBNetwork.getInstance().setBaseUrl("http://ads.example");
            // The base URL is set before this retry because the first create failed on
            // IllegalStateException; a second failure here is not caught and leaves the
            // constructor.
            ownAdModelService = BBNetwork.getInstance()
                    .create(OwnAdModelService.class, builder.build());
            e.printStackTrace();
        }
    }

    public Observable<String> getOwnAdClick(String url) {
        return ownAdModelService.getOwnAdClick(url);
    }

    public Observable<String> getOwnAdView(String url) {
        return ownAdModelService.getOwnAdView(url);
    }

    public interface OwnAdModelService {
        @Headers({
                "dynamic-header:com.ralbetec.jalnoren.ad.strategy.server.base.AdHeader"
        })
        @GET
        Observable<String> getOwnAdClick(@Url String subUrl);

        @Headers({
                "dynamic-header:com.ralbetec.jalnoren.ad.strategy.server.base.AdHeader"
        })
        @GET
        Observable<String> getOwnAdView(@Url String subUrl);
    }
}
