package com.ralbetec.jalnoren.business.pay.base.listener.payresult

/**
 * Desc 购买Vip的支付回调
 */
interface IPayResultVipPurchaseListener: IPayResultMemberListener
