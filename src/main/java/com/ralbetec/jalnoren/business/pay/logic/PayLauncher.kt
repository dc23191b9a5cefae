/*
 * Starts a payment in two stages. startPayFlow saves the pay data and result listener in PayState,
 * shows a loading dialog and asks PayManager2 for payment channels. Either channel callback closes
 * the dialog and reports whether a QR code channel exists, which then picks the tablet or phone
 * payment screen. Once the user picks a method, submitPayment builds a PayBean and sends it to
 * PayManager2. The result comes back through PayCallbackAdapter, often to a WrapThirdPayListener
 * made by createLoadingWrapper.
 */
package com.ralbetec.jalnoren.business.pay.logic

import android.app.Activity
import androidx.core.util.Consumer
import com.ralbetec.jalnoren.account.base.AccountManager
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.business.pay.R
import com.ralbetec.jalnoren.business.pay.activity.PayMethodMemberActivity
import com.ralbetec.jalnoren.business.pay.activity.PayMethodNormalActivity
import com.ralbetec.jalnoren.business.pay.activity.PayMethodPurchasingActivity
import com.ralbetec.jalnoren.business.pay.activity.StringConcatHelper
import com.ralbetec.jalnoren.business.pay.activity.tablet.TablePayMethodNormalActivity
import com.ralbetec.jalnoren.business.pay.activity.tablet.TabletPayMethodMemberActivity
import com.ralbetec.jalnoren.business.pay.activity.tablet.TabletPayMethodPurchasingActivity
import com.ralbetec.jalnoren.business.pay.base.bean.PayMethodData
import com.ralbetec.jalnoren.business.pay.base.listener.payresult.IBasePayResultListener
import com.ralbetec.jalnoren.business.pay.base.listener.payresult.IPayResultMemberListener
import com.ralbetec.jalnoren.business.pay.base.listener.payresult.IPayResultPurchasingListener
import com.ralbetec.jalnoren.business.pay.base.utils.PayBaseUtils
import com.ralbetec.jalnoren.business.pay.manager.PayChannelCallback
import com.ralbetec.jalnoren.business.pay.manager.PayManager2
import com.ralbetec.jalnoren.business.pay.manager.PayState
import com.ralbetec.jalnoren.business.pay.utils.DeviceUtils
import com.ralbetec.jalnoren.business.pay.widget.PayTipDialog
import com.ralbetec.jalnoren.pay.PayType
import com.ralbetec.jalnoren.pay.http.PayBean

/**
 * Description 发起支付的逻辑，包括发起支付和返回支付结果
 */
class PayLauncher {
    /**
     * The dialog cannot be dismissed by tapping outside it, and nothing in this method closes it.
     * The returned wrapper cancels it on success, failure or cancel, so results must be routed
     * through that wrapper.
     */
    fun createLoadingWrapper(loadingActivity: Activity, thirdPayListenerImpl: ThirdPayListenerImpl?): WrapThirdPayListener {
        val dialog = PayTipDialog(loadingActivity, R.style.Common_Dialog)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(R.layout.paybusiness_dialog_loading)
        dialog.tipView = dialog.findViewById(R.id.tv)
        dialog.show()
        return WrapThirdPayListener(this, dialog, thirdPayListenerImpl)
    }

    /**
     * 真正调用支付的入口方法
     *
     * @param activity 调用方Activity
     * @param payData  BB支付参数
     * @param listener 返回支付状态时会回调此接口
     * @param from     支付来源渠道
     */
    fun startPayFlow(activity: Activity, payData: PayMethodData, listener: IBasePayResultListener?, from: String?, inVip: Boolean) {
        // The state is stored before the channel query starts, so it is already set when any
        // payment screen opens.
        PayState.inProgress = inVip
        PayState.payMethod = payData
        PayState.resultListener = listener
        // Only purchasing listeners ask PayManager2 for purchase channels; member and normal
        // listeners pass false.
        val look4PurchaseChannel = listener is IPayResultPurchasingListener
        // This runs once the channel query ends, either from QrCodeChannelCallback with the real
        // answer or from DismissFailCallback with false.
        val callback = Consumer<Boolean> { hasQrSchemePayChannel -> openPayActivity(this, activity, from, listener, hasQrSchemePayChannel) }
        val tips = PayTipDialog(activity, R.style.Common_Dialog)
        tips.setCanceledOnTouchOutside(false)
        tips.setContentView(R.layout.paybusiness_dialog_loading)
        tips.tipView = tips.findViewById(R.id.tv)
        tips.show()
        // Both callbacks dismiss this dialog before calling back. If the query fails, the flow
        // still goes on as if there were no QR code channel, so the phone screen opens.
        PayManager2.getPayChannel(look4PurchaseChannel, PayChannelCallback(
                QrCodeChannelCallback(tips, callback),
                DismissFailCallback(tips, callback),
                true))
    }

    @JvmName("logDebugFromInstance")
    fun logDebug(msg: String) = Companion.logDebug(msg)

    /**
     * Forwards to the companion method and is renamed for the same Java signature reason as
     * logDebug.
     */
    @JvmName("submitPaymentFromInstance")
    fun submitPayment(isHonor: Boolean, payType: PayType?, goodsId: String, endTime: Int, sku: String, childGoodsAmount: Int, wrapThirdPayListener: ThirdPayListenerImpl, userVoucherId: Long) =
        Companion.submitPayment(isHonor, payType, goodsId, endTime, sku, childGoodsAmount, wrapThirdPayListener, userVoucherId)

    companion object {
        // Shared tag for all debug logs from the pay business classes.
        private val LOG_TAG = "bb_pay_business_tag"

        /**
         * 仅在调试包中输出日志
         */
        @JvmStatic
        fun logDebug(msg: String) {
            val secondTags = arrayOf("")
            if (BBHelper.isDebug()) {
                // Runs only in debug builds, as BBHelper reports.
                LogUtil.d(LOG_TAG, StringConcatHelper.concat("" + secondTags[0] + "", msg))
            }
        }

        /**
         * 打开支付界面：平板且有二维码支付渠道时打开平板界面，否则打开手机界面，
         * 再按监听类型分为会员、购买和普通支付
         *
         * @param activity   Activity
         */
        private fun openPayActivity(payLauncher: PayLauncher, activity: Activity, from: String?, listener: IBasePayResultListener?, hasQrSchemePayChannel: Boolean) {
            // Both conditions must hold. A large screen without a QR code channel still gets the
            // phone screen. Member listeners are checked before purchasing ones, so a listener
            // that implements both opens the member screen.
            if (DeviceUtils.isLargeScreen() && hasQrSchemePayChannel) {
                if (listener is IPayResultMemberListener) {
                    TabletPayMethodMemberActivity.MemberActivityLauncher.launch(activity, from)
                } else if (listener is IPayResultPurchasingListener) {
                    TabletPayMethodPurchasingActivity.PurchasingActivityLauncher.launch(activity, from)
                } else {
                    TablePayMethodNormalActivity.NormalActivityLauncher.launch(activity, from)
                }
            } else {
                if (listener is IPayResultMemberListener) {
                    PayMethodMemberActivity.Launcher.start(activity, from)
                } else if (listener is IPayResultPurchasingListener) {
                    PayMethodPurchasingActivity.Launcher.start(activity, from)
                } else {
                    PayMethodNormalActivity.Launcher.start(activity, from)
                }
            }
        }

        /**
         * 提交支付,将相关参数封装成bean
         */
        @JvmStatic
        fun submitPayment(isHonor: Boolean, payType: PayType?, goodsId: String, endTime: Int, sku: String, childGoodsAmount: Int, wrapThirdPayListener: ThirdPayListenerImpl, userVoucherId: Long) {
            // The pay type may be null and is copied unchanged.
            val bean = PayBean()
            bean.isFromGame = isHonor
            bean.payType = payType
            bean.goodsId = goodsId
            bean.sku = sku
            // The price type is worked out from endTime by PayBaseUtils rather than being passed
            // in directly.
            bean.priceType = PayBaseUtils.convertPriceType(endTime)
            // Account id and login type come from the current AccountManager user at submit time,
            // not from the caller.
            bean.accountId = AccountManager.getUserData().accountId.toString()
            bean.childGoodsAmount = childGoodsAmount
            bean.loginType = AccountManager.getUserData().loginMethod
            // -1 means no voucher, and userVoucherId is then left unset on the bean. For example,
            // 42 is sent as "42".
            if (userVoucherId != -1L) {
                bean.userVoucherId = userVoucherId.toString()
            }
            // The result path is PayManager2, then PayCallbackAdapter, then the given listener.
            // Despite its name, that parameter is typed ThirdPayListenerImpl.
            PayManager2.pay(bean, PayCallbackAdapter(wrapThirdPayListener))
        }
    }
}
