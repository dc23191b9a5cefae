package com.ralbetec.jalnoren.business.pay.base.listener.payresult

/**
 * Desc 会员充值的回调
 */
interface IPayResultMemberListener : IBasePayResultListener
