/*
 * Serves a Retrofit client for one GET endpoint that returns splash data wrapped in a BBResponse
 * as an RxJava Observable. A lazily created shared instance hands it out, and getApi asks the
 * PackageDataApiManager factory for an implementation on every call.
 */
package com.jalnoren.plugin.videoview.manager;

import com.jalnoren.plugin.videoview.bean.SplashDataBean;
import com.ralbetec.jalnoren.baseservice.net.PackageDataApiManager;
import com.ralbetec.jalnoren.bbnetwork.BBResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 * Describe:开启动画管理类
 */
public class OpenCartoonManager {

    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built instance to other
     * threads.
     */
    private static volatile OpenCartoonManager instance;

    public static OpenCartoonManager getInstance() {
        if (instance == null) {
            synchronized (OpenCartoonManager.class) {
                if (instance == null) {
                    instance = new OpenCartoonManager();
                }
            }
        }
        return instance;

    }

    public OpenCartoonApi getApi() {
        return PackageDataApiManager.getInstance().create(OpenCartoonApi.class);
    }

    public interface OpenCartoonApi {
        @GET("MatrixOpenCartoon/GetOpenCartoonData")
        Observable<BBResponse<SplashDataBean>> getOpenCartoonData();

    }
}
