/*
 * Loads the videos collected under a product through FunctionApi and maps them to VideoOlItemBean
 * objects, keeping the given cacheKey in the inherited field. With no active network it returns an
 * empty list at once, without any analytics event. Otherwise it records events before the request,
 * after mapping, and on a failed response or exception, and returns whatever was collected.
 */
package com.jalnoren.plugin.videool.repository

import android.text.TextUtils
import com.jalnoren.plugin.videool.bean.CollectVideoBean
import com.jalnoren.plugin.videool.bean.VideoOlItemBean
import com.jalnoren.plugin.videool.repository.api.FunctionApi
import com.jalnoren.utils.NetUtil
import com.ralbetec.jalnoren.base.proxy.AnalysisManager

class CollectVideoRepository(cacheKey: String?, productID: String?) : VideoOlRepository() {

    var productId: String? = productID

    init {
        this.cacheKey = cacheKey
    }

    override suspend fun fetchVideoItems(videoType: String?): List<VideoOlItemBean> {
        val videList = mutableListOf<VideoOlItemBean>()
        if (!NetUtil.isNetActive()) {
            return videList
        }
        try {
            // 产品ID无法解析时按0请求
            val id = if (!TextUtils.isEmpty(productId)) {
                try {
                    productId!!.toInt()
                } catch (e: Throwable) {
                    e.printStackTrace()
                    0
                }
            } else {
                // A null or empty productId, as judged by TextUtils.isEmpty, is also sent as 0.
                0
            }
            AnalysisManager.recordEvent("D6CA4A76A5564BBFED61845790B53F64", videoType)
            val response = FunctionApi.FunctionApiHolder.getApi().getFunctionData(id, "76cf18b22f9545b9a2bbf712f3c17811", 0, 10000)
            if (response.isSuccess && response.data != null && !(response.data as CollectVideoBean).data.isNullOrEmpty()) {
                (response.data as CollectVideoBean).data!!.forEach {
                    val item = VideoOlItemBean()
                    item.id = it.id
                    item.name = it.title
                    item.coverUrl = it.picUrl
                    item.tag = it.markTag
                    val markTag = it.markTag
                    // Flags match by substring, so a tag such as 新热 sets both isNew and isHot. A
                    // null tag leaves all three flags at their defaults.
                    if (markTag !== null) {
                        item.isNew = markTag.contains("新")
                        item.isHot = markTag.contains("热")
                        item.isLimitFree = markTag.contains("限免")
                    }
                    videList.add(item)
                }
                AnalysisManager.recordEvent("07C038067B05F32FF159F410E4C7A01B", videoType)
            } else {
                // Here the status is wrapped in a message string, while the album repositories
                // pass response.status itself.
                AnalysisManager.recordEvent("A26859EEA87AD3BA41B314AA2BA2E7C2", "videolist response code:${response.status}", videoType)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AnalysisManager.recordEvent("A26859EEA87AD3BA41B314AA2BA2E7C2", e.toString(), videoType)
        }
        return videList
    }

}
