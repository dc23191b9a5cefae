package com.ralbetec.jalnoren.business.pay.base.listener.payresult

/**
 * Desc 结果回调，统一管理
 */
interface IPayResultManagerListener {

    /**
     * 添加结果的回调
     */
    fun addPayResult(listener: IBasePayResultListener)

    /**
     * 移除结果的回调
     */
    fun removePayResult(listener: IBasePayResultListener)
}
