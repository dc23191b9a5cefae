/*
 * Sends JSON POST requests through a RequestService created by BBNetwork on first use and then
 * reused. Each call runs on the IO scheduler and delivers the Response to the caller's observer on
 * the Android main thread.
 */
package com.ralbetec.jalnoren.pc.core.network

import com.ralbetec.jalnoren.network.BBNetwork

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

import retrofit2.Response

/**
 * 网络请求管理类
 */
internal object RequestManager {
    private var instance: RequestService? = null

    /**
     * 获取请求服务
     */
    private fun get(): RequestService {
        if (instance == null) {
            synchronized(RequestService::class.java) {
                // The second check inside the lock stops a thread that waited on it from creating
                // a second service.
                if (instance == null) {
                    instance = BBNetwork.getInstance().create(RequestService::class.java)
                }
            }
        }
        return instance!!
    }

    fun postRequest(url: String, params: String, observer: Observer<Response<String>>) {
        // params goes out verbatim as the body, labelled as UTF-8 JSON.
        val parameters = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params)
        val service = get()
        service.postRequest(url, parameters)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
}
