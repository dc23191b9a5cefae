/*
 * Declares Huawei price lookups that IPayBusiness inherits. Results come back through Consumer
 * callbacks rather than return values.
 */
package com.ralbetec.jalnoren.business.pay.base.listener

import androidx.core.util.Consumer

import com.ralbetec.android.account.ordercenter.bean.VipPackageInfoBean
import com.ralbetec.jalnoren.business.pay.base.bean.SimplePriceBean

interface IHuaweiPayBusiness {

    /**
     * 华为才有的，其他渠道直接返回入参即可，[callback]：返回正常的华为价格
     */
    fun obtainHuaweiProductInfo(
        packageBean: VipPackageInfoBean,
        callback: Consumer<MutableList<VipPackageInfoBean?>>
    )

    /**
     * List form; its callback list holds non-null beans, unlike the single-package form.
     */
    fun obtainHuaweiProductInfo(
        packageList: List<VipPackageInfoBean>,
        callback: Consumer<MutableList<VipPackageInfoBean>>
    )

    fun obtainPurchase(appleIds: List<String>, consumer: Consumer<Map<String, SimplePriceBean>?>)

}
