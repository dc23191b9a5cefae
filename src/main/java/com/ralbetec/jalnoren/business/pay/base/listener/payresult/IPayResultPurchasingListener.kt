package com.ralbetec.jalnoren.business.pay.base.listener.payresult

/**
 * Desc 充值币、钻的回调
 */
interface IPayResultPurchasingListener: IBasePayResultListener
