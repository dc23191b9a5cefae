package com.jalnoren.plugin.account.bean

import com.google.gson.annotations.SerializedName

/**
 * 同步单机内购订单的请求体：已解锁的商品标识、应用名、手机号、订单类型与渠道
 */
data class PostSysInAppOrderBean(
    @SerializedName("GoodIdent") val goodIdent: List<String>,
    @SerializedName("AppName") val appName: String?,
    @SerializedName("Phone") val phone: String,
    @SerializedName("OrderType") val orderType: String,
    @SerializedName("Channel") val channel: String?,
)
