package com.ralbetec.jalnoren.business.pay.base.listener

/**
 * Each store has two separate flags: whether this is that channel, and whether its payment is
 * supported.
 */
interface IPayBusinessChannel {

    /**
     * Nullable. needFilter passes this value straight to PayUtils.needFilter without a null check.
     */
    fun getChannel(): String?
    /**
     * 是否是华为渠道
     */
    val isHuaweiChannel: Boolean

    /**
     * 是否是vivo渠道
     */
    val isViVoChannel: Boolean

    /**
     * 是否是荣耀渠道
     */
    val isHonorChannel: Boolean

    /**
     * 是否是小米渠道
     */
    val isXiaoMiChannel: Boolean

    /**
     * 是否是oppo渠道
     */
    val isOppoChannel: Boolean

    /**
     * 是否是联想渠道
     */
    val isLenovoChannel: Boolean

    /**
     * 渠道是否支持华为支付
     */
    val isSupportHuaweiPay: Boolean

    /**
     * 渠道是否支持荣耀支付
     */
    val isSupportHonorPay: Boolean

    /**
     * 是否支持OPPO支付
     */
    val isSupportOppoPay: Boolean

    /**
     * 是否支持VIVO支付
     */
    val isSupportVivoPay: Boolean

    /**
     * 是否支持小米支付
     */
    val isSupportXiaoPay: Boolean

    /**
     * 是否支持联想支付
     */
    val isSupportLenovoPay: Boolean
}
