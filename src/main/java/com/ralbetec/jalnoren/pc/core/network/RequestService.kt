package com.ralbetec.jalnoren.pc.core.network

import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * 家长中心的通用 POST 请求，JSON 参数放在请求体中
 */
interface RequestService {

    @POST
    fun postRequest(@Url url: String, @Body body: RequestBody): Observable<Response<String>>
}
