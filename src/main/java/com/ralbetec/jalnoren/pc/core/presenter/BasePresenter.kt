/*
 * Keeps a nullable view target and sends JSON POST requests through RequestManager, wrapping each
 * caller observer in a RequestInfo. The reified post overloads capture the response type with a
 * TypeToken and delegate to the general post. That method's observer tracks every subscription in
 * one CompositeDisposable, and detached clears the target and disposes them all.
 */
package com.ralbetec.jalnoren.pc.core.presenter

import android.text.TextUtils

import com.google.gson.reflect.TypeToken
import com.ralbetec.jalnoren.pc.core.network.BaseObserver
import com.ralbetec.jalnoren.pc.core.network.RequestInfo
import com.ralbetec.jalnoren.pc.core.network.RequestManager

import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import org.json.JSONObject

import retrofit2.Response

abstract class BasePresenter<T1> constructor(t: T1?) {
    private val mCompositeDisposable: CompositeDisposable
    private var target: T1? = null

    /**
     * 关联target
     *
     * @param mView 视图
     */
    open fun attach(mView: T1?) {
        this.target = mView
    }

    /**
     * 解除绑定
     */
    fun detached() {
        target = null
        // Once disposed, the composite disposes anything added later, so a post after this is
        // cancelled as soon as it subscribes.
        dispose()
    }

    /**
     * 关闭
     */
    private fun dispose() {
        if (!mCompositeDisposable.isDisposed) {
            mCompositeDisposable.dispose()
        }
    }

    fun getTarget(): T1? {
        return target
    }

    fun addDisposable(disposable: Disposable) {
        mCompositeDisposable.add(disposable)
    }

    init {
        target = t
        mCompositeDisposable = CompositeDisposable()
    }

    fun setTarget(target: T1?) {
        this.target = target
    }

    inline fun <reified T2> post(url: String, json: JSONObject?, ob: BaseObserver<T2>?) {
        // The anonymous subclass keeps the full generic type, such as List<Foo>, for Gson to parse
        // into.
        val type = object : TypeToken<T2>() {}.type
        val request = RequestInfo<T2>(type, ob)
        // A null json becomes the text "null" here.
        post(url, json.toString(), request)
    }

    inline fun <reified T2> post(url: String, json: String, ob: BaseObserver<T2>?) {
        val type = object : TypeToken<T2>() {}.type
        val request = RequestInfo<T2>(type, ob)
        post(url, json, request)
    }

    /**
     * 请求模块
     */
    fun <T2> post(url: String, json: String, request: RequestInfo<T2>) {
        // An empty url returns with no callback to the observer.
        if (TextUtils.isEmpty(url)) {
            return
        }
        RequestManager.postRequest(url, json, object : Observer<Response<String>> {
            override fun onSubscribe(d: Disposable) {
                // Registered before forwarding so that detached can cancel the call.
                addDisposable(d)
                request.onSubscribe(d)
            }

            override fun onNext(restResponse: Response<String>) {
                // A non-2xx status or an empty body is reported through onError with the HTTP
                // message.
                if (restResponse.isSuccessful()) {
                    val response = restResponse.body()
                    if (!response.isNullOrEmpty()) {
                        request.onSuccess(response)
                        return
                    }
                }
                onError(Throwable(restResponse.message()))
            }

            override fun onError(e: Throwable) {
                request.onFail(e)
            }

            override fun onComplete() {
                request.onComplete()
            }
        })
    }
}
