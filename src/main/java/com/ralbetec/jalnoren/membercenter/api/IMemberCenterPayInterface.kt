package com.ralbetec.jalnoren.membercenter.api

import com.ralbetec.jalnoren.business.pay.base.listener.IPayBusiness

//支付对外接口类
interface IMemberCenterPayInterface {
    //支付业务接口
    val payBusiness: IPayBusiness?

    fun getSkuDetail(callBack: CallBack, isGameCallback: Boolean)
    /**
     * Receives the product SKU list from getSkuDetail.
     */
    interface CallBack {
        fun success(productSkuList: List<String>)
    }

    val isSupportAutoRenew: Boolean
}
