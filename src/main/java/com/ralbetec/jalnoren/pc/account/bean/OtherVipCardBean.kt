package com.ralbetec.jalnoren.pc.account.bean

/**
 * desc   : 其他会员卡样式配置，仅项目自定义时使用
 */
data class OtherVipCardBean(
    val vipName: String,
    val vipCenterTextColor: Int,
    val vipLeftText: String,
    val vipRightText: String,
    val vipLeftRightTextColor: Int,
    val vipForeverText: String,
    val vipForeverTextColor: Int,
    val vipOpenBg: Int,
    val vipExpiredBg: Int,
)
