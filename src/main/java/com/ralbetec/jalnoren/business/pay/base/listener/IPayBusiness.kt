/*
 * Declares the pay facade a host app calls. It merges the Huawei, Alipay and pay-result-manager
 * contracts with its own calls for setup, protocol pages, paying, restore, subscriptions, QR-code
 * pay and result dialogs. Setup goes through init, which takes the Application and an
 * IPayBusinessObtainExternal supplying host data, and returns an IPayBusiness so calls can chain.
 * getPayBusinessObtainExternal exposes that host-data type again. Most results flow back through
 * callback objects and Consumer lambdas. The protocol show calls return a Boolean, the dialog
 * builders return the Dialog, and convertChannelToPayType answers directly.
 */
package com.ralbetec.jalnoren.business.pay.base.listener

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import androidx.core.util.Consumer

import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.IPackageAndPayChannelCallback
import com.ralbetec.jalnoren.business.pay.base.bean.LaunchNativePayBean
import com.ralbetec.jalnoren.business.pay.base.bean.PayMethodData
import com.ralbetec.jalnoren.business.pay.base.constant.PurchasesResultDialogType
import com.ralbetec.jalnoren.business.pay.base.listener.payresult.IBasePayResultListener
import com.ralbetec.jalnoren.business.pay.base.listener.payresult.IPayResultManagerListener
import com.ralbetec.jalnoren.business.pay.base.listener.payresult.IPayResultVipPurchaseListener
import com.ralbetec.jalnoren.pay.PayType
import com.ralbetec.jalnoren.pay.http.IGetChannelCallback
import com.ralbetec.jalnoren.pay.http.IPayCallback
import com.ralbetec.jalnoren.pay.http.PayBean
import com.ralbetec.jalnoren.pay.http.PayHttpConfig
import com.ralbetec.jalnoren.pay.http.SupportPayType
import com.ralbetec.jalnoren.pay.internal.SubscriptionBean

/**
 * 支付模块封装，提供支付能力
 *
 */
interface IPayBusiness : IHuaweiPaySDK, IHuaweiPayBusiness, IAliPaySDK, IPayResultManagerListener {

    /**
     * Nullable, so callers must handle null as well as an empty list. getSupportPayBeanListJson is
     * the string-typed counterpart and is also nullable.
     */
    val supportPayBeanList: MutableList<SupportPayType>?

    /**
     * 第三方支付方式的json字符串
     */
    fun getSupportPayBeanListJson():String?

    fun init(application: Application,business: IPayBusinessObtainExternal):IPayBusiness

    /**
     * 设置支付平台源
     */
    fun setServerMode(serverMode: Int)

    /**
     *
     * 设置是否打印日志调试
     */
    fun setDebug(isDebug:Boolean)

    /**
     * 充值协议
     */
    fun showVipDetailProtocol(activity: Activity):Boolean

    /**
     * vip购买协议
     */
    fun showVipProtocol(activity: Activity):Boolean

    /**
     * 服务协议
     */
    fun showServiceProtocol(activity: Activity):Boolean

    /**
     * 隐私政策协议
     */
    fun showPrivacyProtocol(activity: Activity):Boolean

    /**
     * 自动续费协议
     */
    fun showAutoPayProtocol(activity: Activity):Boolean

    /**
     * 支付服务协议
     */
    fun showPayServices(activity: Activity):Boolean

    /**
     * 是否矩阵
     */
    val isMatrix:Boolean

    /**
     * 是否支持未成年人退款
     */
    val isSupportRestorePay:Boolean

    /**
     * 初始化整个sdk
     */
    fun initialize()


    //region 支付UI业务包装方法
    /**
     * 支付统一处理，根据相应渠道进行处理支付,处理保存到支付平台订单信息
     */
    fun toPay(activity: Activity, data: PayMethodData, listener: IBasePayResultListener?, payChannelListJson : String = "");

    /**
     * Unlike toPay, it takes no Activity. It needs only a package id that may be null and a
     * nullable payChannelJson, and reports through IPayResultVipPurchaseListener.
     */
    fun payVipByPackageId(packageId: String?, iVipPurchaseListener: IPayResultVipPurchaseListener,payChannelJson : String?)

    /**
     * 重试购买，把相应渠道调起相应购买,处理保存到支付平台订单信息
     */
    fun retryToPay(activity: Activity, data: PayMethodData, listener: IBasePayResultListener)

    /**
     * 恢复购买
     */
    fun restorePay(activity: Activity, skuList: List<String>, listener: IRestorePayListener)

    /**
     * 检测是否是订阅
     */
    fun checkIsSubscription( activity: Activity, showLoading: Boolean, callback:Consumer<Boolean>)

    /**
     * 查询订阅
     */
    fun querySubscription( activity: Activity, showLoading: Boolean, callback: Consumer<List<SubscriptionBean>?>)

    /**
     * 取消自动续费
     */

    fun cancelSubscription(activity: Activity, agreementCode:String,orderNo:String, callback: Consumer<Boolean>)

    /**
     * Takes only an Activity and has no callback, so callers get no result from it.
     */
    fun showAutoRenewManagerPage(activity: Activity)

    /**
     * 原生支付，[data]为调起原生支付所需的数据
     */
    fun nativePay(activity: Activity? = null, data: LaunchNativePayBean, nativePayListener: IPayBusinessNativePayListener? = null)

    /**
     * Lower-level entry than toPay that takes a ready PayBean and answers through IPayCallback.
     * payForQrCode has the same signature for the QR-code flow.
     */
    fun pay(payBean: PayBean, payCallback: IPayCallback)

    /**
     * Channels come back through IGetChannelCallback; isFromGame is the same flag huaweiPay takes.
     */
    fun getPayChannel(isFromGame:Boolean, getChannelCallback: IGetChannelCallback)

    /**
     * Synchronously maps a channel code and a provider code to a PayType. The return type is
     * non-null, so every input pair must yield some PayType.
     */
    fun convertChannelToPayType(context: Context, channelCode: String, providerCode: String): PayType

    /**
     * 调起购买生成的二维码
     */
    fun payForQrCode(payBean:PayBean,payCallback:IPayCallback )

    /**
     * 获取会员套餐
     */
    fun getVipPackage(callback: IPackageAndPayChannelCallback)

    /**
     * 充值结果弹窗展示
     * [context]：需要展示弹窗的宿主
     * [viewType]：弹窗的类型，可以为成功、失败、取消、自动续订失败等，详情看[PurchasesResultDialogType]
     * [dialogBg]：弹窗背景
     * [errMsg]：[viewType]为[PurchasesResultDialogType.VIEW_TYPE_PAY_FAIL]时，需要传错误信息
     * [iPurchasesResultDialogListener]：如果需要处理弹窗回调，则需传入IPurchasesResultDialogListener对象
     */
    fun showPurchasesResultDialog(
        context: Context,
        @PurchasesResultDialogType viewType: Int,
        dialogBg: Drawable,
        errMsg: String? = null,
        isVarietyPayment: Boolean = false,
        iPurchasesResultDialogListener: IPurchasesResultDialogListener? = null
    ): Dialog

    /**
     * 充值成功弹窗展示
     * [context]：需要展示弹窗的宿主
     * [viewType]：弹窗的类型，可以为成功、失败、取消、自动续订失败等，详情看[PurchasesResultDialogType]
     * [errMsg]：[viewType]为[PurchasesResultDialogType.VIEW_TYPE_PAY_FAIL]时，需要传错误信息
     */
    fun showPurchasesPaySuccessDialog(
        context: Context,
        @PurchasesResultDialogType viewType: Int,
        dialogBg: Drawable,
        havaIncrease: Boolean,
        vipName:String,
        errMsg: String? = null,
        isVarietyPayment: Boolean = false,
        iPurchasesResultDialogListener: IPurchasesResultDialogListener? = null
    ): Dialog

    /**
     * Old overload without dialogBg; WARNING level means callers still compile but get a warning.
     * Overload example: a call with (context, viewType) or (context, viewType, "msg") resolves
     * here, since the newer form has no default for dialogBg and needs a Drawable as its third
     * argument.
     */
    @Deprecated("弃用，用新的接口，请使用 [showPurchasesResultDialog]", level = DeprecationLevel.WARNING)
    fun showPurchasesResultDialog(
        context: Context,
        @PurchasesResultDialogType viewType: Int,
        errMsg: String? = null,
        isVarietyPayment: Boolean = false,
        iPurchasesResultDialogListener: IPurchasesResultDialogListener? = null
    ): Dialog

    /**
     * 超级会员支付取消弹窗
     */
    fun showSvipPayCancelDialog(
        context: Context,
        packageType: Int,
        discountRemainTime: Long = 0L,
        banner: Bitmap?,
        isVarietyPayment: Boolean = false,
        iPurchasesResultDialogListener: IPurchasesResultDialogListener? = null
    ): Dialog

    val isCny: Boolean


    /**
     * 补单
     */
    fun remedialOrder(activity: Activity)

    /**
     * Takes a non-null Intent. A host forwarding Activity.onActivityResult, whose data is
     * nullable, must handle null before calling.
     */
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent)

    fun getPayBusinessObtainExternal():IPayBusinessObtainExternal

    fun onDestroy()

    /**
     * 是否是联通渠道
     */
    val isUnionPayChannel: Boolean

    /**
     * Nullable, so callers must check for null before reading the pay http settings.
     */
    val httpConfig: PayHttpConfig?

    /**
     * 取消二维码轮询
     * @param disableLastConfirm 是否立即取消，true表示立即取消，false表示先显示二次弹窗
     */
    fun cancelQrcode(disableLastConfirm:Boolean)

    /**
     * 二维码界面确认提交订单号
     */
    fun manualConfirmQrcode()

    /**
     * 显示二维码界面二次确认弹窗，该弹窗的操作与Dialog的点击事件是重定向的
     */
    fun showConfirmDialog(listener: IConfirmDialogListener)

    /**
     * Overload of showConfirmDialog with no IConfirmDialogListener, so its caller gets no click
     * callbacks.
     */
    fun showConfirmDialog()

    /**
     * 设置优惠券为空
     */
    fun setCouponBeanNull()

}
