/*
 * Declares payment access: a pay business object that may be null, SKU lookup through a callback,
 * and an auto-renew support check.
 */
package com.ralbetec.jalnoren.membercenter.api

import com.ralbetec.jalnoren.business.pay.base.listener.IPayBusiness

//支付对外接口类
interface IMemberCenterPayInterface {
    //支付业务接口
    fun getPayBusiness(): IPayBusiness?

    fun getSkuDetail(callBack: CallBack, isGameCallback: Boolean)
    fun interface CallBack {
        fun success(productSkuList: List<String>)
    }

    fun isSupportAutoRenew(): Boolean
}
