/*
 * Declares a Retrofit service that fetches one page of material data for a tag within a package,
 * returned as a ZTVideoTagBean. The path sits in the companion as a const so the annotation can
 * use it.
 */
package com.jalnoren.plugin.videool.repository.api

import com.jalnoren.plugin.videool.bean.ZTVideoTagBean
import com.ralbetec.jalnoren.baseservice.net.PackageDataApiManager
import com.ralbetec.jalnoren.bbnetwork.BBResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * desc   : 包相关
 */
interface PackageApi {

    companion object PackageApiConstants {
        /**
         * 标签内容请求的路径
         */
        const val MATERIALS_PATH = "Materials/GetMaterialsData"

    }

    /**
     * 获取指定标签的相关数据
     * @param packageCode 包唯一编码
     * @param tagCode     标签唯一编码
     * @param lang        语言
     * @param pageIndex   页码
     * @param pageSize    单个页面中数据量
     */
    @GET(PackageApiConstants.MATERIALS_PATH)
    suspend fun getMaterialsData(
        @Query("PackageCode") packageCode: String?, @Query("TagCode") tagCode: String?,
        @Query("Lang") lang: String,
        @Query("PageIndex") pageIndex: Int, @Query("PageSize") pageSize: Int
    ): BBResponse<ZTVideoTagBean>

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null packageCode or tagCode
     * is simply omitted from the request.
     */
    object PackageApiHolder {

        fun getApi(): PackageApi = PackageDataApiManager.getInstance().create(PackageApi::class.java)
    }

}
