/*
 * Looks up one VIP package by id in a package-and-pay-channel response and hands it to an optional
 * listener. Only getVipPackageAndPayChannel and fail do work; the loading, toast, login and SMS
 * hooks are empty. Each response ends in one onLoaded or onEmpty call on the listener, if set.
 */
package com.ralbetec.jalnoren.business.pay.manager

import android.text.TextUtils
import com.ralbetec.android.account.ordercenter.bean.VipPackageAndPayChannelListBean
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.IPackageAndPayChannelCallback
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.business.pay.utils.CollectionUtils
import com.ralbetec.jalnoren.network.bean.ErrorEntity

class PackageLookupCallback(
    private val vipPurchaseLogic: VipPackageCallbacks,
    private val packageId: String,
    private val callback: VipPackageCallbacks.VipPackageListener?
) : IPackageAndPayChannelCallback {

    override fun showLoadingDialog() {

    }

    override fun hideLoadingDialog() {

    }

    override fun reLogin() {
    }

    override fun showToast(message: String?) {
    }

    override fun onAfter() {

    }

    override fun needSmsCodeCheckLogin() {

    }

    override fun getVipPackageAndPayChannel(data: VipPackageAndPayChannelListBean?) {
        if (data == null) {
            LogUtil.d("VipPurchaseLogic_TAG", "vip套餐和支付通道，数据为空")
            callback?.onEmpty()
            return
        }
        // Product packages are appended into the bean's own packageInfoList, so the response
        // object is changed in place; if that add throws, the search uses the general list alone.
        val packageList = data.packageInfoList
        try {
            packageList.addAll(data.packageInfoProductList)
        } catch (e: Exception) {
            LogUtil.d("VipPurchaseLogic_TAG", "添加产品专有套餐时异常")
        }
        if (CollectionUtils.isEmpty(packageList)) {
            LogUtil.d("VipPurchaseLogic_TAG", "vip套餐列表，数据为空")
            callback?.onEmpty()
            return
        }
        // The first match wins: with packageId "12", the entry whose packageID prints as "12" is
        // delivered and the search stops.
        for (packageInfo in packageList) {
            if (TextUtils.equals(packageInfo?.packageID.toString(), packageId)) {
                callback?.onLoaded(packageInfo!!)
                LogUtil.d("VipPurchaseLogic_TAG", "查找套餐id为${packageId}，找到套餐")
                return
            }
        }
        LogUtil.d("VipPurchaseLogic_TAG", "查找套餐id为${packageId}，未找到套餐")
        callback?.onEmpty()
    }

    /**
     * To the listener, a failed request looks the same as a missing package.
     */
    override fun fail(entity: ErrorEntity?) {
        callback?.onEmpty()
    }

}
