package com.ralbetec.jalnoren.business.pay.manager

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import androidx.core.util.Consumer
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.IPackageAndPayChannelCallback
import com.ralbetec.android.account.ordercenter.mvp.persent.VipModelPresenter
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.business.pay.activity.AutoRenewManagerActivity
import com.ralbetec.jalnoren.business.pay.base.bean.BBPayFailInfo
import com.ralbetec.jalnoren.business.pay.base.bean.LaunchNativePayBean
import com.ralbetec.jalnoren.business.pay.base.bean.PayMethodData
import com.ralbetec.jalnoren.business.pay.base.bean.ProtocolConfig
import com.ralbetec.jalnoren.business.pay.base.listener.IAliPaySDK
import com.ralbetec.jalnoren.business.pay.base.listener.IConfirmDialogListener
import com.ralbetec.jalnoren.business.pay.base.listener.IHuaweiPayBusiness
import com.ralbetec.jalnoren.business.pay.base.listener.IHuaweiPaySDK
import com.ralbetec.jalnoren.business.pay.base.listener.IPayBusiness
import com.ralbetec.jalnoren.business.pay.base.listener.IPayBusinessNativePayListener
import com.ralbetec.jalnoren.business.pay.base.listener.IPayBusinessObtainExternal
import com.ralbetec.jalnoren.business.pay.base.listener.IPurchasesResultDialogListener
import com.ralbetec.jalnoren.business.pay.base.listener.IRestorePayListener
import com.ralbetec.jalnoren.business.pay.base.listener.payresult.IBasePayResultListener
import com.ralbetec.jalnoren.business.pay.base.listener.payresult.IPayResultMemberListener
import com.ralbetec.jalnoren.business.pay.base.listener.payresult.IPayResultPurchasingListener
import com.ralbetec.jalnoren.business.pay.base.listener.payresult.IPayResultVipPurchaseListener
import com.ralbetec.jalnoren.business.pay.dialog.PayConfirmDialog
import com.ralbetec.jalnoren.business.pay.dialog.PurchasesResultDialog
import com.ralbetec.jalnoren.business.pay.dialog.SvipPayCancelDialog
import com.ralbetec.jalnoren.business.pay.dialog.VipPaySuccessDialog
import com.ralbetec.jalnoren.business.pay.domain.MembershipProtocolDomain
import com.ralbetec.jalnoren.business.pay.domain.RenewalProtocolDomain
import com.ralbetec.jalnoren.business.pay.logic.AliPayManager
import com.ralbetec.jalnoren.business.pay.logic.HuaweiPayLogic
import com.ralbetec.jalnoren.business.pay.logic.PayHelper
import com.ralbetec.jalnoren.business.pay.logic.RestorePayHuaweiCallback
import com.ralbetec.jalnoren.pay.PayConfig
import com.ralbetec.jalnoren.pay.PayType
import com.ralbetec.jalnoren.pay.ISuccessCallback
import com.ralbetec.jalnoren.pay.http.BBPayHttpApi
import com.ralbetec.jalnoren.pay.http.IGetChannelCallback
import com.ralbetec.jalnoren.pay.http.INativePayListener
import com.ralbetec.jalnoren.pay.http.IPayCallback
import com.ralbetec.jalnoren.pay.http.PayBean
import com.ralbetec.jalnoren.pay.http.PayHttpConfig
import com.ralbetec.jalnoren.pay.http.PayServer
import com.ralbetec.jalnoren.pay.http.SupportPayType
import com.ralbetec.jalnoren.pay.internal.LogUtil
import com.ralbetec.jalnoren.pay.internal.SubscriptionBean

/**
 * 支付业务实现（IPayBusiness）：支付页面、会员购买、订阅与恢复购买，华为与支付宝订阅交给
 * HuaweiPayLogic、AliPayManager；支付请求经 BBPayHttpApi 发往支付中台
 */
class PayBusinessImpl private constructor(
    private val huawei: HuaweiPayLogic,
    private val ali: AliPayManager
) : IPayBusiness, IHuaweiPaySDK by huawei, IHuaweiPayBusiness by huawei, IAliPaySDK by ali {

    constructor() : this(HuaweiPayLogic(), AliPayManager())

    private val payResultListeners = PayListenerManager.listeners

    override fun init(application: Application, business: IPayBusinessObtainExternal): IPayBusiness {
        PayManager2.mApplication = application
        PayManager2.mBusiness = business
        // The pay SDK first (channel factories, application), then its order client on the pay platform.
        BBPayHttpApi.initializeInApplication(application, PayConfig.Builder().build())
        val config = PayHttpConfig.Builder(application)
            .setPayServer(PayServer.PLATFORM)
            .setChannel(business.getChannel())
            .setAppProductId(business.getAppProductId())
            .setMac(business.getMac())
            .setIsMatrix(business.isMatrixProduct())
            .setIsUnion(business.isUnion())
            .setIsDebug(BBHelper.isDebug())
            .build()
        BBPayHttpApi.initPayHttpConfig(config)
        return this
    }

    /**
     * 预取支付渠道：支付中台的渠道列表在本地缓存，下单时按渠道取渠道 id
     */
    override fun initialize() {
        BBPayHttpApi.getPayChannel(PayManager2.mApplication, false, object : IGetChannelCallback {
            override fun onSuccess(list: List<com.ralbetec.jalnoren.pay.http.PayChannelBean>?) {
                LogUtil.i("PayBusinessImpl initialize channels:" + (list?.size ?: 0))
            }

            override fun onFail(msg: String?) {
                LogUtil.e("PayBusinessImpl initialize channels fail:$msg")
            }
        })
    }

    override val supportPayBeanList: MutableList<SupportPayType>?
        get() = BBPayHttpApi.getSupportPayBeanList()

    override fun getSupportPayBeanListJson(): String? {
        val list = supportPayBeanList ?: return null
        return Gson().toJson(list)
    }

    override fun setServerMode(serverMode: Int) {
        httpConfig?.setServerMode(serverMode)
    }

    override fun setDebug(isDebug: Boolean) {
        LogUtil.setDebug(isDebug)
    }

    private fun showProtocol(activity: Activity, url: String): Boolean {
        if (TextUtils.isEmpty(url)) {
            return false
        }
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        return true
    }

    override fun showVipDetailProtocol(activity: Activity): Boolean =
        showProtocol(activity, MembershipProtocolDomain(PayManager2.mBusiness.getVipPermissionProtocolConfig()).getUrl())

    override fun showVipProtocol(activity: Activity): Boolean =
        showProtocol(activity, MembershipProtocolDomain(PayManager2.mBusiness.getVipServiceProtocolConfig()).getUrl())

    override fun showServiceProtocol(activity: Activity): Boolean = showVipProtocol(activity)

    override fun showPrivacyProtocol(activity: Activity): Boolean =
        showProtocol(activity, MembershipProtocolDomain(ProtocolConfig(PayManager2.mBusiness.getVipServiceProtocolConfig().protocolType)).getUrl())

    override fun showAutoPayProtocol(activity: Activity): Boolean =
        showProtocol(activity, RenewalProtocolDomain(PayManager2.mBusiness.getVipAutoPayProtocolConfig()).getUrl())

    override fun showPayServices(activity: Activity): Boolean {
        PayManager2.mBusiness.showService()
        return true
    }

    override val isMatrix: Boolean
        get() = PayManager2.mBusiness.isMatrixProduct()

    override val isSupportRestorePay: Boolean
        get() = PayManager2.mBusiness.isSupportHuaweiPay()

    override fun toPay(activity: Activity, data: PayMethodData, listener: IBasePayResultListener?, payChannelListJson: String) {
        QrPayLauncher.startPay(activity, data, dispatching(listener), payChannelListJson, false)
    }

    override fun retryToPay(activity: Activity, data: PayMethodData, listener: IBasePayResultListener) {
        QrPayLauncher.startPay(activity, data, dispatching(listener), null, true)
    }

    /**
     * 按套餐 id 找到会员套餐后拉起支付页
     */
    override fun payVipByPackageId(packageId: String?, iVipPurchaseListener: IPayResultVipPurchaseListener, payChannelJson: String?) {
        val handler = VipPurchaseHandler(payChannelJson, iVipPurchaseListener, packageId)
        if (TextUtils.isEmpty(packageId)) {
            handler.onEmpty()
            return
        }
        getVipPackage(PackageLookupCallback(VipPackageCallbacks(), packageId!!, handler))
    }

    /**
     * 会员套餐：账号订单中心的套餐及权益，含用户的优惠券（每个套餐可用的最优券 userVoucherID、voucherPrice）
     */
    override fun getVipPackage(callback: IPackageAndPayChannelCallback) {
        VipModelPresenter(null).getVipPackageAndRightsInfoWithUserVoucher(callback)
    }

    override fun restorePay(activity: Activity, skuList: List<String>, listener: IRestorePayListener) {
        // RestorePayHuaweiCallback implements the raw ISuccessCallback
        @Suppress("UNCHECKED_CAST")
        BBPayHttpApi.restorePayInHuaweiWhenManual(activity, RestorePayHuaweiCallback(listener, activity) as ISuccessCallback<Boolean>)
    }

    override fun checkIsSubscription(activity: Activity, showLoading: Boolean, callback: Consumer<Boolean>) {
        PayHelper.querySubscription(activity, subscriptionPayType(), showLoading, callback)
    }

    override fun querySubscription(activity: Activity, showLoading: Boolean, callback: Consumer<List<SubscriptionBean>?>) {
        PayHelper.querySubscriptionList(activity, subscriptionPayType(), showLoading) { callback.accept(it) }
    }

    override fun cancelSubscription(activity: Activity, agreementCode: String, orderNo: String, callback: Consumer<Boolean>) {
        PayHelper.cancelSubscription(activity, agreementCode, orderNo, subscriptionPayType(), callback)
    }

    /**
     * 订阅所在渠道：华为联运为华为，荣耀联运为荣耀，否则为支付宝自动续费
     */
    private fun subscriptionPayType(): PayType = when {
        PayManager2.mBusiness.isSupportHuaweiPay() -> PayType.HUAWEI
        PayManager2.mBusiness.isSupportHonorPay() -> PayType.HONOR
        else -> PayType.ALIPAY
    }

    override fun showAutoRenewManagerPage(activity: Activity) {
        activity.startActivity(Intent(activity, AutoRenewManagerActivity::class.java))
    }

    override fun nativePay(activity: Activity?, data: LaunchNativePayBean, nativePayListener: IPayBusinessNativePayListener?) {
        val payBean = PayBean()
        payBean.channelCode = data.channelCode
        payBean.providerCode = data.providerCode
        payBean.merchantNo = data.merchantNo
        payBean.tradeNo = data.tradeNo
        payBean.payData = data.payData
        payBean.sku = data.sku
        payBean.goodsId = data.goodsId
        payBean.productName = data.productName
        BBPayHttpApi.nativePay(activity ?: PayManager2.mBusiness.getCurrentActivity(), payBean,
            INativePayListener { code, message -> nativePayListener?.result(code, message) })
    }

    override fun pay(payBean: PayBean, payCallback: IPayCallback) {
        PayManager2.pay(payBean, payCallback)
    }

    override fun getPayChannel(isFromGame: Boolean, getChannelCallback: IGetChannelCallback) {
        PayManager2.getPayChannel(isFromGame, getChannelCallback)
    }

    override fun convertChannelToPayType(context: Context, channelCode: String, providerCode: String): PayType {
        return BBPayHttpApi.convertChannelToPayType(context, channelCode, providerCode)
    }

    override fun payForQrCode(payBean: PayBean, payCallback: IPayCallback) {
        BBPayHttpApi.payForQrCodeList(PayManager2.mBusiness.getCurrentActivity(), payBean, payCallback)
    }

    override fun showPurchasesResultDialog(context: Context, viewType: Int, dialogBg: Drawable, errMsg: String?,
                                           isVarietyPayment: Boolean, iPurchasesResultDialogListener: IPurchasesResultDialogListener?): Dialog {
        return showPurchasesResultDialog(context, viewType, errMsg, isVarietyPayment, iPurchasesResultDialogListener)
    }

    override fun showPurchasesPaySuccessDialog(context: Context, viewType: Int, dialogBg: Drawable, havaIncrease: Boolean, vipName: String,
                                               errMsg: String?, isVarietyPayment: Boolean, iPurchasesResultDialogListener: IPurchasesResultDialogListener?): Dialog {
        val dialog = VipPaySuccessDialog(context, dialogBg, havaIncrease, vipName)
        dialog.listener = iPurchasesResultDialogListener
        dialog.show()
        return dialog
    }

    override fun showPurchasesResultDialog(context: Context, viewType: Int, errMsg: String?, isVarietyPayment: Boolean,
                                           iPurchasesResultDialogListener: IPurchasesResultDialogListener?): Dialog {
        val dialog = PurchasesResultDialog(context, viewType, errMsg, isVarietyPayment)
        dialog.listener = iPurchasesResultDialogListener
        dialog.show()
        return dialog
    }

    override fun showSvipPayCancelDialog(context: Context, packageType: Int, discountRemainTime: Long, banner: Bitmap?,
                                         isVarietyPayment: Boolean, iPurchasesResultDialogListener: IPurchasesResultDialogListener?): Dialog {
        val dialog = SvipPayCancelDialog(context, isVarietyPayment, banner, packageType, discountRemainTime)
        dialog.listener = iPurchasesResultDialogListener
        dialog.show()
        return dialog
    }

    override val isCny: Boolean
        get() = PayManager2.useCurrencyPrice

    override fun remedialOrder(activity: Activity) {
        BBPayHttpApi.restorePayWithHistoryInHuawei(activity, null)
    }

    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent) {
        BBPayHttpApi.onActivityResult(activity, requestCode, resultCode, data)
    }

    override fun getPayBusinessObtainExternal(): IPayBusinessObtainExternal = PayManager2.mBusiness

    override fun onDestroy() {
        payResultListeners.clear()
        BBPayHttpApi.terminate(PayManager2.mApplication)
    }

    override val isUnionPayChannel: Boolean
        get() = PayManager2.unionPayListener != null

    override val httpConfig: PayHttpConfig?
        get() = BBPayHttpApi.getHttpConfig()

    override fun cancelQrcode(disableLastConfirm: Boolean) {
        BBPayHttpApi.cancelQrcode(disableLastConfirm)
    }

    override fun manualConfirmQrcode() {
        BBPayHttpApi.manualConfirmQrcode()
    }

    override fun showConfirmDialog(listener: IConfirmDialogListener) {
        val dialog = PayConfirmDialog(PayManager2.mBusiness.getCurrentActivity(), "")
        dialog.setPositiveClickListener { dialog.dismiss(); listener.commit() }
        dialog.setNegativeClickListener { dialog.dismiss(); listener.cancel() }
        dialog.setOnDismissListener { listener.dismiss() }
        dialog.show()
        listener.show()
    }

    override fun showConfirmDialog() {
        val dialog = PayConfirmDialog(PayManager2.mBusiness.getCurrentActivity(), "")
        dialog.setPositiveClickListener { dialog.dismiss(); manualConfirmQrcode() }
        dialog.setNegativeClickListener { dialog.dismiss() }
        dialog.show()
    }

    override fun setCouponBeanNull() {
        PayState.couponInfo = null
    }

    override fun addPayResult(listener: IBasePayResultListener) {
        payResultListeners.addIfAbsent(listener)
    }

    override fun removePayResult(listener: IBasePayResultListener) {
        payResultListeners.remove(listener)
    }

    /**
     * 转发监听保留调用方监听的种类（会员、内购），支付界面按种类选择
     */
    private fun dispatching(listener: IBasePayResultListener?): IBasePayResultListener = when (listener) {
        is IPayResultMemberListener -> object : DispatchingListener(listener), IPayResultMemberListener {}
        is IPayResultPurchasingListener -> object : DispatchingListener(listener), IPayResultPurchasingListener {}
        else -> DispatchingListener(listener)
    }

    /**
     * 把一次支付的结果告知调用方（若有）与 addPayResult 登记的监听
     */
    private open inner class DispatchingListener(private val listener: IBasePayResultListener?) : IBasePayResultListener {
        override fun paySuccess(bbPayOrderInfo: com.ralbetec.jalnoren.business.pay.base.bean.BBPayOrderInfo) {
            listener?.paySuccess(bbPayOrderInfo)
            payResultListeners.forEach { it.paySuccess(bbPayOrderInfo) }
        }

        override fun payFailure(code: Int, payFailInfo: BBPayFailInfo?, data: PayMethodData?) {
            listener?.payFailure(code, payFailInfo, data)
            payResultListeners.forEach { it.payFailure(code, payFailInfo, data) }
        }

        override fun payClose() {
            listener?.payClose()
            payResultListeners.forEach { it.payClose() }
        }

        override fun payCancel(isVarietyPayment: Boolean, data: PayMethodData?) {
            listener?.payCancel(isVarietyPayment, data)
            payResultListeners.forEach { it.payCancel(isVarietyPayment, data) }
        }
    }
}
