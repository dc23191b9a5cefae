/*
 * Turns a raw response string into a typed onNext or an onError for an optional observer, parsing
 * the data field with Gson into the given type. The other methods forward straight to the observer
 * and do nothing when it is null.
 */
package com.ralbetec.jalnoren.pc.core.network

import android.text.TextUtils

import com.google.gson.Gson

import io.reactivex.disposables.Disposable

import java.lang.reflect.Type

import org.json.JSONObject

/**
 * 网络请求处理
 */
class RequestInfo<T> constructor(
    private val dataType: Type,
    private val observer: BaseObserver<T>?
) {
    companion object {
        const val RESPONSE_RESULT_CODE = "resultCode"
        const val RESPONSE_RESULT_CODE_SUCCESS = "0"
        const val RESPONSE_RESULT_MESSAGE = "resultMessage"
        const val RESPONSE_DATA = "data"
    }

    /**
     * 完成
     */
    fun onComplete() {
        observer?.onComplete()
    }

    /**
     * 失败
     */
    fun onFail(e: Throwable) {
        observer?.onError(e)
    }

    /**
     * 事件监听
     */
    fun onSubscribe(d: Disposable) {
        observer?.onSubscribe(d)
    }

    /**
     * 成功
     */
    fun onSuccess(response: String) {
        try {
            // Malformed JSON or a missing resultCode, resultMessage or data key throws here and
            // reaches onFail through the catch.
            val jsonObject = JSONObject(response)
            val resultCode = jsonObject.getString(RESPONSE_RESULT_CODE)
            val message = jsonObject.getString(RESPONSE_RESULT_MESSAGE)
            // Only code "0" with a non-empty data field succeeds; other codes or empty data fall
            // through to onFail carrying resultMessage.
            if (TextUtils.equals(resultCode, RESPONSE_RESULT_CODE_SUCCESS)) {
                val dataStr = jsonObject.getString(RESPONSE_DATA)
                if (!TextUtils.isEmpty(dataStr)) {
                    val data = Gson().fromJson<T>(dataStr, dataType)
                    // A null Gson result makes !! throw, which the catch also reports through
                    // onFail.
                    observer?.onNext(data!!)
                    return
                }
            }
            onFail(Throwable(message))
        } catch (e: Throwable) {
            onFail(e)
        }
    }
}
