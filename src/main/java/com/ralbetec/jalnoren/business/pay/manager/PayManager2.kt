package com.ralbetec.jalnoren.business.pay.manager

import android.app.Application
import com.ralbetec.jalnoren.business.pay.base.listener.IPayBusinessObtainExternal
import com.ralbetec.jalnoren.pay.PayType
import com.ralbetec.jalnoren.pay.http.BBPayHttpApi
import com.ralbetec.jalnoren.pay.http.IGetChannelCallback
import com.ralbetec.jalnoren.pay.http.IPayCallback
import com.ralbetec.jalnoren.pay.http.PayChannelBean
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil
import com.ralbetec.jalnoren.pay.http.PayBean
import com.ralbetec.jalnoren.pay.http.PayHttpConfig
import com.ralbetec.jalnoren.business.pay.base.listener.IThirdPayListener
import com.ralbetec.jalnoren.business.pay.logic.HuaweiPayLogic

/**
 * 支付模块内部的状态中心：宿主应用（mBusiness）、支付业务实现（payLogic），以及发往支付 SDK 的调用
 */
object PayManager2 {

    lateinit var mApplication: Application

    /**
     * 宿主提供的外部能力（当前页面、渠道、统计…），在 payLogic.init 时设置
     */
    lateinit var mBusiness: IPayBusinessObtainExternal

    /**
     * 支付业务实现，PayBusinessHelp.init 经它初始化并注入 PayManager
     */
    @JvmStatic
    val payLogic = PayBusinessImpl()

    /**
     * 华为价格是否以本地货币价展示；华为商品信息带有币种价格时置为 false
     */
    @JvmStatic
    var useCurrencyPrice = true

    @get:JvmName("business")
    val business: IPayBusinessObtainExternal
        get() = mBusiness

    @get:JvmName("instance")
    val instance: IPayBusinessObtainExternal
        get() = mBusiness

    fun getBusiness(): IPayBusinessObtainExternal = mBusiness

    /**
     * 设备支持的联运支付渠道（按宿主的联运判断），没有时为 null
     */
    val payChannelOfDeviceSupport: PayType?
        get() = when {
            mBusiness.isSupportHuaweiPay() -> PayType.HUAWEI
            mBusiness.isSupportXiaoPay() -> PayType.XIAOMI
            mBusiness.isSupportHonorPay() -> PayType.HONOR
            mBusiness.isSupportOppoPay() -> PayType.OPPO
            mBusiness.isSupportLenovoPay() -> PayType.LENOVO_PAY
            else -> null
        }

    /**
     * 联运支付：设备支持联运渠道时不为空，支付前需先按服务端渠道匹配
     */
    val unionPayListener: PayType?
        get() = payChannelOfDeviceSupport

    fun getHttpConfig(): PayHttpConfig = BBPayHttpApi.getHttpConfig()

    /**
     * 支付 SDK 与订单客户端尚未按宿主初始化时（如页面在进程重建后直接恢复），先按宿主初始化
     */
    fun ensureInit() {
        if (BBPayHttpApi.getHttpConfig() == null && ::mApplication.isInitialized && ::mBusiness.isInitialized) {
            payLogic.init(mApplication, mBusiness)
        }
    }

    fun pay(payBean: PayBean, callback: IPayCallback) {
        BBPayHttpApi.pay(mBusiness.getCurrentActivity(), payBean, callback)
    }

    /**
     * 渠道结果在网络线程返回；页面与加载框要在主线程处理，转到主线程再回调
     */
    fun getPayChannel(isFromGame: Boolean, callback: IGetChannelCallback) {
        BBPayHttpApi.getPayChannel(mApplication, isFromGame, object : IGetChannelCallback {
            override fun onSuccess(list: List<PayChannelBean>?) {
                HandlerUtil.runOnUiThread { callback.onSuccess(list) }
            }

            override fun onFail(msg: String?) {
                HandlerUtil.runOnUiThread { callback.onFail(msg) }
            }
        })
    }

    private val huaweiPayLogic = HuaweiPayLogic()

    fun huaweiPay(activity: android.app.Activity, isFromGame: Boolean, productId: String, priceType: Int, sku: String,
                  childGoodsAmount: Int, listener: IThirdPayListener) {
        huaweiPayLogic.huaweiPay(activity, isFromGame, productId, priceType, sku, childGoodsAmount, listener)
    }
}
