package com.jalnoren.callback

import com.jalnoren.bean.SkuDetailBean
import com.jalnoren.utils.GameCallbackManager
import com.ralbetec.jalnoren.base.proxy.JsonUtil
import org.json.JSONArray
import org.json.JSONObject

/**
 * 内购相关的游戏层回调
 */
object PayGameCallback {

    /**
     * 单机内购商品列表（account/getSkuDetails）的结果回给游戏：status "1" 成功、"0" 失败，data 为商品列表
     */
    @JvmStatic
    fun callGetSkuDetails(status: String, msg: String?, skuDetails: List<SkuDetailBean>?) {
        val result = JSONObject()
        result.put("status", status)
        result.put("msg", msg ?: "")
        result.put("data", if (skuDetails == null) JSONArray() else JSONArray(JsonUtil.toJson(skuDetails)))
        GameCallbackManager.gameCallback("PAY_CALLBACK_GET_SKU_DETAILS", "RESULT", result.toString())
    }
}
