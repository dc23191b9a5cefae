/*
 * Retrofit endpoints for the agreement module, each taking its target URL per call and returning
 * an RxJava Observable, one typed as BaseNetBean of ProtocolInfoBean, one raw.
 */
package com.ralbetec.jalnoren.agreement.core.api

import com.ralbetec.jalnoren.agreement.core.bean.BaseNetBean
import com.ralbetec.jalnoren.agreement.core.bean.ProtocolInfoBean
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface ApiService {

    /**
     * 协议升级
     */
    @POST
    fun getProtocolUpdate(@Url url: String): Observable<BaseNetBean<ProtocolInfoBean>>

    /**
     * 获取网页内容
     */
    @GET
    fun getHtmlContent(@Url url: String): Observable<ResponseBody>
}
