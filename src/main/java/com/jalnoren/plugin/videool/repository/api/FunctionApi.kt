/*
 * Declares a Retrofit service that fetches one page of a user's function data, keyed by product ID
 * and function ID, as a CollectVideoBean. Callers get an instance through the holder, which builds
 * it from FunctionDataApiManager's shared instance.
 */
package com.jalnoren.plugin.videool.repository.api

import com.jalnoren.plugin.videool.bean.CollectVideoBean
import com.ralbetec.jalnoren.baseservice.net.FunctionDataApiManager
import com.ralbetec.jalnoren.bbnetwork.BBResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * desc   : 用户功能数据
 */
interface FunctionApi {

    /**
     * The path is a const so it can serve as an annotation argument.
     */
    companion object FunctionApiConstants {

        /**
         * 获取用户功能
         */
        const val FUNCTION_PATH: String = "Function/GetFunctionData"
    }

    /**
     * 获取用户功能数据
     * @param productID   产品ID
     * @param functionID  功能ID
     * @param pageIndex   页码
     * @param pageSize    单个页面中数据量
     */
    @GET(FunctionApiConstants.FUNCTION_PATH)
    suspend fun getFunctionData(
        @Query("targetProductID") productID: Int, @Query("functionID") functionID: String,
        @Query("pageIndex") pageIndex: Int, @Query("PageSize") pageSize: Int
    ): BBResponse<CollectVideoBean>

    object FunctionApiHolder {

        // The path is relative, so the host comes from FunctionDataApiManager's setup.
        fun getApi(): FunctionApi =
            FunctionDataApiManager.getInstance().create(FunctionApi::class.java)
    }
}
