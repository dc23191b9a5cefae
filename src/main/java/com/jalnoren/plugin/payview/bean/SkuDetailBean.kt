package com.jalnoren.plugin.payview.bean

/**
 * 单机内购商品：商城接口的商品信息转成的内购数据（限免对象 userType 为 "1" 全部、"2" 会员、"3" 普通用户）
 */
data class SkuDetailBean(
    val goodsID: Int,
    val goodsName: String,
    val desc: String,
    val price: String,
    val originalPrice: String,
    val cornerDesc: String,
    val isLimitFree: Boolean,
    val userType: String,
    val productId: String,
    val goodsType: Int,
    val moduleIDList: List<String>?,
    val isRecommend: Int,
    val isDefault: Int,
    val equityInAppProductIDList: List<String>?,
    val sortIndex: Int,
)
