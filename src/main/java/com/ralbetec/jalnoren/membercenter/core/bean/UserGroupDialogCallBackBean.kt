package com.ralbetec.jalnoren.membercenter.core.bean

/**
 * 弹层回调
 */
data class UserGroupDialogCallBackBean(
    //用户的交互事件，跳过策略
    val jumpNext: Boolean,
    //用户的交互事件，跳H5
    val jumpH5: Boolean,
    //用户的交互事件，跳去购买
    val jumpPay: Boolean
)
