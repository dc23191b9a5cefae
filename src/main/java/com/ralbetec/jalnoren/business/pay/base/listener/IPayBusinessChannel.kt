/*
 * Declares the channel queries a host app answers: the raw channel string, per-vendor channel
 * checks and whether each vendor's pay is supported. Being on a vendor's channel and supporting
 * that vendor's pay are asked by separate methods.
 */
package com.ralbetec.jalnoren.business.pay.base.listener

interface IPayBusinessChannel {

    /**
     * Nullable. IPayBusinessObtainExternal.needFilter passes this value to PayUtils.needFilter by
     * default.
     */
    fun getChannel(): String?
    /**
     * 是否是华为渠道
     */
    fun isHuaweiChannel(): Boolean

    /**
     * 是否是vivo渠道
     */
    fun isViVoChannel(): Boolean

    /**
     * 是否是荣耀渠道
     */
    fun isHonorChannel(): Boolean

    /**
     * 是否是小米渠道
     */
    fun isXiaoMiChannel(): Boolean

    /**
     * 是否是oppo渠道
     */
    fun isOppoChannel(): Boolean

    /**
     * 是否是联想渠道
     */
    fun isLenovoChannel(): Boolean

    /**
     * 渠道是否支持华为支付
     */
    fun isSupportHuaweiPay(): Boolean

    /**
     * 渠道是否支持荣耀支付
     */
    fun isSupportHonorPay(): Boolean

    /**
     * 是否支持OPPO支付
     */
    fun isSupportOppoPay(): Boolean

    /**
     * 是否支持VIVO支付
     */
    fun isSupportVivoPay(): Boolean

    /**
     * 是否支持小米支付
     */
    fun isSupportXiaoPay(): Boolean

    /**
     * 是否支持联想支付
     */
    fun isSupportLenovoPay(): Boolean
}
