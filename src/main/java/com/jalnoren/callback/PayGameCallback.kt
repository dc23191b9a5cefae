package com.jalnoren.callback

import com.jalnoren.bean.SkuDetailBean
import com.jalnoren.utils.GameCallbackManager
import com.ralbetec.jalnoren.account.base.bean.InAppOrderBean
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

    /**
     * 单机内购订单同步（account/sysInAppOrder）的结果回给游戏：status "1" 成功（data 为账号的内购订单）、"0" 失败、"3" 未登录
     */
    @JvmStatic
    fun callSysInAppOrder(status: String, msg: String?, orders: List<InAppOrderBean>?) {
        val result = JSONObject()
        result.put("status", status)
        result.put("msg", msg ?: "")
        result.put("data", if (orders == null) JSONArray() else JSONArray(JsonUtil.toJson(orders)))
        GameCallbackManager.gameCallback("PAY_CALLBACK_SYS_IN_APP_ORDER", "RESULT", result.toString())
    }
}
