/*
 * Implements the member-center pay interface. The pay business comes from PayManager, SKU details
 * come from PayPao, and auto-renew support is read from ApkUtil.
 */
package com.jalnoren.plugin.membercenter.impl

import com.jalnoren.plugins.pao.PayPao
import com.jalnoren.utils.ApkUtil
import com.ralbetec.jalnoren.business.pay.base.core.PayManager
import com.ralbetec.jalnoren.business.pay.base.listener.IPayBusiness
import com.ralbetec.jalnoren.membercenter.api.IMemberCenterPayInterface

class MemberCenterPayImpl : IMemberCenterPayInterface {
    override fun getPayBusiness(): IPayBusiness? {
        return PayManager.getPayBusiness()
    }

    override fun getSkuDetail(callBack: IMemberCenterPayInterface.CallBack, isGameCallback: Boolean) {
        // The callback is wrapped so that PayPao's result list reaches the member-center callback
        // unchanged.
        PayPao.getSkuDetail(SkuDetailCallbackAdapter(callBack), isGameCallback)
    }

    override fun isSupportAutoRenew(): Boolean {
        return ApkUtil.isSupportAutoRenew()
    }
}
