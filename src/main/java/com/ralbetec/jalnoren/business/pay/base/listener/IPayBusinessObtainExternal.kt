/*
 * Declares what the host app must supply to the pay module: the current Activity, product id,
 * channel and protocol data, UI hooks such as image loading and dialogs, and analytics calls.
 * IPayBusiness.init receives an implementation of it. Only isUnionSubMarket and needFilter have
 * default bodies, and both delegate to PayUtils.
 */
package com.ralbetec.jalnoren.business.pay.base.listener

import android.app.Activity
import android.widget.ImageView

import com.ralbetec.jalnoren.pay.PayType
import com.ralbetec.jalnoren.pay.http.util.PayUtils

/**
 * Extends IPayBusinessProtocolUrl and IPayBusinessChannel, so an implementation must also answer
 * every channel query.
 */
interface IPayBusinessObtainExternal : IPayBusinessProtocolUrl, IPayBusinessChannel {

    /**
     * 获取当前正在显示的Activity
     */
    fun getCurrentActivity(): Activity

    /**
     * 获取应用商品id
     */
    fun getAppProductId(): String

    /**
     * 获取mac地址
     */
    fun getMac(): String?

    /**
     * 会员套餐接口类型
     */
    fun getVipPackageApiType(): Int

    /*
     * 是否独代(广西/贵州/安徽)渠道
     */
    fun isUnion(): Boolean


    //默认由PayUtils判断
    fun isUnionSubMarket(marketType: String?, packageType: Int): Boolean {
        // By default, forwards both arguments unchanged to PayUtils.isUnionSubScribeMarket;
        // override to change the rule.
        return PayUtils.isUnionSubScribeMarket(marketType, packageType)
    }

    /**
     * 是否需要过滤，默认按渠道判断
     */
    fun needFilter(): Boolean {
        // By default, passes getChannel(), which may be null, to PayUtils.needFilter.
        return PayUtils.needFilter(getChannel())
    }

    /**
     * 打开客服页面
     */
    fun showService()

    /**
     * 显示会员有效提示弹窗
     */
    fun showVipValidHintDialog(runnable: Runnable)

    fun loadImage(imageView: ImageView?, url: String?, resId: Int)

    /**
     * 是否是矩阵套餐
     */
    fun isMatrixProduct(): Boolean

    fun setDisableHotLoadingInPay(disableHotLoadingInPay:Boolean)

    fun setHasBeenPaid(hasBeenPaid:Boolean)


    /**
     * 广告相关能力，如支付完成刷新激励视频广告
     * [succeedFun]:数据同步成功后,需要执行的操作
     * [failedFun]:数据同步失败后,需要执行的操作
     */
    fun synAccountDataAndRequestAd(succeedFun: (() -> Unit)? = null, failedFun: (() -> Unit)? = null)

    /**
     * Aiolos平台上报
     */
    fun paySuccessAiolos(payType:PayType)

    /**
     * 支付成功Mark打点
     */
    fun paySuccessMark()

    /**
     * Sharjah打点
     */
    fun sendSharjah(key: String,extra : Map<String,String>)

    /**
     * 安装取消时的兜底打点
     */
    fun analytics4InstallCancel()

    /**
     * 是否需要读取微信支付开关
     */
    fun needReadWeChatSwitch(): Boolean
}
