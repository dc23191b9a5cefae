package com.ralbetec.jalnoren.business.pay.activity

import android.text.TextUtils
import android.util.Pair
import android.view.View
import com.ralbetec.jalnoren.account.base.AccountManager
import com.ralbetec.jalnoren.base.proxy.JsonUtil
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil
import com.ralbetec.jalnoren.business.pay.base.bean.BBPayFailInfo
import com.ralbetec.jalnoren.business.pay.base.bean.BBPayOrderInfo
import com.ralbetec.jalnoren.business.pay.base.bean.PayMethodData
import com.ralbetec.jalnoren.business.pay.base.core.PayManager
import com.ralbetec.jalnoren.business.pay.base.listener.payresult.IPayResultMemberListener
import com.ralbetec.jalnoren.business.pay.base.listener.payresult.IPayResultPurchasingListener
import com.ralbetec.jalnoren.business.pay.databinding.PaybusinessActivityPayMethodBinding
import com.ralbetec.jalnoren.business.pay.manager.PayState
import com.ralbetec.jalnoren.business.pay.utils.QrCodeUtils
import com.ralbetec.jalnoren.business.pay.widget.PayMethodLayout
import com.ralbetec.jalnoren.pay.PayType
import com.ralbetec.jalnoren.pay.PriceType
import com.ralbetec.jalnoren.pay.http.IGetChannelCallback
import com.ralbetec.jalnoren.pay.http.IPayCallback
import com.ralbetec.jalnoren.pay.http.PayBean
import com.ralbetec.jalnoren.pay.http.PayChannelBean
import com.ralbetec.jalnoren.pay.http.PayOrderInfoBean
import com.ralbetec.jalnoren.pay.http.SupportPayType
import kotlin.jvm.internal.Ref

/**
 * 手机支付方式选择页：列出服务端给的支付方式，选中一种后下单；结果交给子类（普通、优惠券、会员、采购）
 */
abstract class PayMethodActivity : BasePayActivity() {
    private lateinit var mBinding: PaybusinessActivityPayMethodBinding

    /**
     * 0 未选；1 支付宝，2 微信，3 扫码，4 小米，5 联想
     */
    var payMethodType = 0

    /**
     * 列出的支付方式多于一种
     */
    var multiPayMethod = false

    /**
     * 账号同步后是否按 payMethodType 重新发起支付
     */
    var retryPay = false

    /**
     * 有待选择的支付方式（多种方式时扫码未出结果）
     */
    var pendingPayMethodDialog = false

    var fromGame = false

    /**
     * 实付价（减去优惠券后），buildPayBean 时为空则取原价
     */
    var finalPrice: String? = null

    fun binding(): PaybusinessActivityPayMethodBinding = mBinding

    fun payModel(): PayMethodData = payMethodData

    override fun createContentView(): View {
        mBinding = PaybusinessActivityPayMethodBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initPayData() {
        val data = PayState.payMethod
        if (data == null) {
            finish()
            return
        }
        payMethodData = data
        retryPay = PayState.inProgress && PayState.payMode != 0
        if (retryPay) {
            payMethodType = PayState.payMode
        }
        restoreSelectedCoupon()
    }

    override fun bindPriceView() {
        if (!TextUtils.isEmpty(payMethodData.productName)) {
            mBinding.tvName.text = payMethodData.productName
        }
        mBinding.tvRealPrice.text = payMethodData.price
        finalPrice = payMethodData.price
    }

    override fun bindClicks() {
        mBinding.rlClose.setOnClickListener { onPayClose() }
        mBinding.tvPay.setOnClickListener { startPay(payMethodType) }
        mBinding.couponEntry.setOnClickListener { showCouponDialog() }
    }

    override fun getSupportedChannels(): ArrayList<String> =
        arrayListOf("aliPay", "wechatPay", "qrCodePay", "xiaomiPay", "lenovoPay")

    /**
     * 传入的渠道列表（KEY_PAY_CHANNEL_LIST_JSON）只留下服务端也给出的渠道
     */
    override fun loadPayChannels() {
        showLoading()
        val business = PayManager.getPayBusiness()
        var presetChannels: ArrayList<PayChannelBean>? = null
        val json = intent?.getStringExtra("KEY_PAY_CHANNEL_LIST_JSON")
        if (!TextUtils.isEmpty(json)) {
            val types: List<SupportPayType>? = try {
                JsonUtil.fromJson(json, SupportPayTypeListToken().type)
            } catch (e: Exception) {
                null
            }
            if (!types.isNullOrEmpty()) {
                presetChannels = ArrayList()
                for (type in types) {
                    presetChannels.add(PayChannelBean(business.convertChannelToPayType(this, type.channelCode, type.providerCode)))
                }
            }
        }
        business.getPayChannel(fromGame, object : IGetChannelCallback {
            override fun onSuccess(list: List<PayChannelBean>?) {
                if (isFinishing) return
                dismissLoading()
                handlePayChannels(presetChannels, list)
                loadCoupons { refreshPayState() }
            }

            override fun onFail(msg: String?) {
                if (isFinishing) return
                dismissLoading()
                ToastUtil.showToastShort("网络异常，请检查网络配置")
                onPayClose()
            }
        })
    }

    override fun showPayChannels(list: ArrayList<PayChannelBean>) {
        for (channel in list) {
            when (channel.payType) {
                PayType.ALIPAY -> addPayMethodView(1, AlipayClickHandler(this))
                PayType.WECHAT, PayType.WECHAT_APPLET -> addPayMethodView(2, WechatClickHandler(this))
                PayType.ALI_QRCODE -> {
                    mAliPayQrCode = true
                    addPayMethodView(3, ScanPayClickHandler(this))
                }
                PayType.WECAHT_QRCODE -> {
                    mWeChatPayQrCode = true
                    addPayMethodView(3, ScanPayClickHandler(this))
                }
                PayType.AGG_QRCODE -> {
                    mAggPayQrCode = true
                    addPayMethodView(3, ScanPayClickHandler(this))
                }
                PayType.XIAOMI -> addPayMethodView(4, XiaomiClickHandler(this))
                PayType.LENOVO_PAY -> addPayMethodView(5, LenovoClickHandler(this))
                else -> Unit
            }
        }
        val count = Ref.IntRef()
        forEachPayMethodView(VisiblePayMethodCounter(count))
        multiPayMethod = count.element > 1
        isSupportMultiple = multiPayMethod
        mBinding.tvPay.isEnabled = count.element > 0
        if (payMethodType == 0 && mBinding.channelListView.childCount > 0) {
            selectPayMethod((mBinding.channelListView.getChildAt(0) as PayMethodLayout).mPayMethodType)
        }
    }

    /**
     * 每种方式只加一次
     */
    private fun addPayMethodView(type: Int, onClick: () -> Unit) {
        val exists = Ref.BooleanRef()
        forEachPayMethodView(LayoutFlagSetter(exists), type)
        if (exists.element) return
        val layout = PayMethodLayout(this)
        layout.setPayMethodType(type)
        layout.setOnClickListener { onClick() }
        mBinding.channelListView.addView(layout)
    }

    /**
     * type 为空时遍历全部，否则只作用于该类型的第一个
     */
    fun forEachPayMethodView(function: (PayMethodLayout) -> Unit, type: Int? = null) {
        for (i in 0 until mBinding.channelListView.childCount) {
            val layout = mBinding.channelListView.getChildAt(i) as PayMethodLayout
            if (type == null) {
                function(layout)
            } else if (type == layout.mPayMethodType) {
                function(layout)
                return
            }
        }
    }

    fun selectPayMethod(type: Int) {
        forEachPayMethodView({ it.isSelected = it.mPayMethodType == type })
        forEachPayMethodView(SelectedMethodUpdater(this))
    }

    fun refreshPayState() {
        selectPayMethod(payMethodType)
        mBinding.layoutQrcode.visibility = if (payMethodType == 3 || payMethodType == 5) mBinding.layoutQrcode.visibility else View.GONE
    }

    fun resetPayMethod() {
        log("resetPayMethod $payMethodType")
        pendingPayMethodDialog = false
        mBinding.layoutQrcode.visibility = View.GONE
        refreshPayState()
    }

    /**
     * 按支付方式下单；扫码（3、5）取二维码后显示，其余拉起对应支付
     */
    fun startPay(type: Int) {
        if (type == 0) {
            ToastUtil.showToastShort("请选择支付方式")
            return
        }
        saveSelectedCoupon()
        PayState.payMode = type
        payMethodData.payMethod = type
        val payType: PayType
        var qrCodeTypes: ArrayList<PayType>? = null
        when (type) {
            1 -> payType = PayType.ALIPAY
            2 -> payType = PayType.WECHAT
            4 -> payType = PayType.XIAOMI
            5 -> payType = PayType.LENOVO_PAY
            else -> {
                qrCodeTypes = ArrayList()
                if (mAliPayQrCode) qrCodeTypes.add(PayType.ALI_QRCODE)
                if (mWeChatPayQrCode) qrCodeTypes.add(PayType.WECAHT_QRCODE)
                payType = when {
                    mAggPayQrCode -> PayType.AGG_QRCODE
                    qrCodeTypes.size > 1 -> PayType.UNION_QRCODE
                    qrCodeTypes.isNotEmpty() -> qrCodeTypes[0]
                    else -> PayType.AGG_QRCODE
                }
            }
        }
        val payBean = buildPayBean(payType, qrCodeTypes) ?: return
        showLoading()
        pendingPayMethodDialog = multiPayMethod && (type == 3 || type == 5)
        val callback = PayResult(payBean)
        if (type == 3) {
            PayManager.getPayBusiness().payForQrCode(payBean, callback)
        } else {
            PayManager.getPayBusiness().pay(payBean, callback)
        }
    }

    /**
     * 账号同步后查看状态：需要时重新发起支付
     */
    fun syncAccount(requestCode: Int, account: String, payBean: PayBean?) {
        log("syncAccount requestCode:$requestCode account:$account order:${payBean?.tradeNo}")
        showLoading()
        PayManager.getPayBusiness().getPayBusinessObtainExternal()
            .synAccountDataAndRequestAd(PayMethodStateCheck(this), PayMethodStateCheck(this))
    }

    fun showPayFail(code: Int, payFailInfo: BBPayFailInfo) {
        payFailInfo.finalPrice = finalPrice
        ToastUtil.showToastShort(if (TextUtils.isEmpty(payFailInfo.msg)) "支付失败" else payFailInfo.msg)
        onPayFailed(code, payFailInfo)
    }

    fun onPaySuccess(info: BBPayOrderInfo) {
        val business = PayManager.getPayBusiness().getPayBusinessObtainExternal()
        business.synAccountDataAndRequestAd()
        business.paySuccessMark()
        info.finalPrice = finalPrice
        // priceType 1 不记作已付费
        if (payMethodData.priceType != 1) {
            business.setHasBeenPaid(true)
        }
        onPaySucceeded(info)
    }

    /**
     * 会员与采购页各自通知自己的监听；其余监听在这里通知
     */
    private fun baseListener() = PayState.resultListener?.takeIf {
        it !is IPayResultMemberListener && it !is IPayResultPurchasingListener
    }

    open fun onPaySucceeded(info: BBPayOrderInfo) {
        PayState.inProgress = false
        PayState.payMode = 0
        baseListener()?.paySuccess(info)
    }

    open fun onPayFailed(code: Int, payFailInfo: BBPayFailInfo) {
        PayState.inProgress = false
        baseListener()?.payFailure(code, payFailInfo, payMethodData)
    }

    override fun onPayClose() {
        PayState.inProgress = false
        baseListener()?.payClose()
        finish()
    }

    override fun onPayCancel() {
        cancelPay()
    }

    open fun cancelPay() {
        PayState.inProgress = false
        baseListener()?.payCancel(multiPayMethod, payMethodData)
        finish()
    }

    /**
     * 优惠券：本页不带优惠券，直接完成并隐藏优惠券区域
     */
    open fun loadCoupons(onCompleted: () -> Unit) {
        mBinding.llCoupons.visibility = View.GONE
        onCompleted()
    }

    open fun showCouponDialog() {
        log("showCouponDialog: no coupons on this page")
    }

    /**
     * 重建页面时取回保存的选择（子类补上优惠券与监听）
     */
    open fun restoreSelectedCoupon() {
        if (PayState.payMode != 0 && payMethodType == 0) {
            payMethodType = PayState.payMode
        }
    }

    open fun saveSelectedCoupon() {
        PayState.payMode = payMethodType
    }

    /**
     * 订阅价（priceType 2）按订阅下单，其余按消耗品
     */
    open fun buildPayBean(type: PayType, payModels: ArrayList<*>?): PayBean? {
        val payBean = PayBean()
        payBean.isFromGame = fromGame
        payBean.payType = type
        payBean.goodsId = payMethodData.productId
        payBean.sku = payMethodData.sku
        payBean.priceType = if (payMethodData.priceType == 2) PriceType.SUBSCRIPTION else PriceType.CONSUMABLE
        payBean.accountId = AccountManager.getUserData().accountId.toString()
        payBean.childGoodsAmount = payMethodData.childGoodsAmount
        payBean.qrCodePayTypeList = payModels?.filterIsInstance<PayType>()
        if (finalPrice == null) finalPrice = payMethodData.price
        return payBean
    }

    private fun showQrCodes(list: List<Pair<PayType, String>>) {
        val first = list.firstOrNull() ?: return
        mBinding.ivQrcode.setImageBitmap(QrCodeUtils.encodeQrCode(first.second, null))
        mBinding.layoutQrcode.visibility = View.VISIBLE
    }

    /**
     * 下单结果转给页面
     */
    private inner class PayResult(private val payBean: PayBean) : IPayCallback {
        private fun orderInfo(data: PayOrderInfoBean?) =
            BBPayOrderInfo(data?.merchantNo, data?.tradeNo, payBean.userVoucherId, finalPrice)

        override fun onRequestSuccess() {
            log("pay request sent ${payBean.payType}")
        }

        override fun onRequestFail() {
            PayFailInfoHandler(this@PayMethodActivity)(BBPayFailInfo("下单失败", payBean.userVoucherId))
        }

        override fun onSuccess(type: PayType?, data: PayOrderInfoBean?) {
            dismissLoading()
            val info = orderInfo(data)
            when (type) {
                PayType.ALIPAY -> AlipaySuccessHandler(this@PayMethodActivity)(info)
                PayType.WECHAT, PayType.WECHAT_APPLET -> WechatSuccessHandler(this@PayMethodActivity)(info)
                else -> {
                    info.payMethod = payMethodType
                    onPaySuccess(info)
                }
            }
        }

        override fun onFail(status: Int, msg: String?) {
            PayFailInfoHandler(this@PayMethodActivity)(BBPayFailInfo(msg, payBean.userVoucherId))
        }

        override fun onServerFail(msg: String?) {
            PayFailInfoDismissHandler(this@PayMethodActivity)(BBPayFailInfo(msg, payBean.userVoucherId))
        }

        override fun onServerSuccess(type: PayType?, data: PayOrderInfoBean?) {
            log("server confirmed ${data?.tradeNo}")
        }

        override fun onCancel() {
            PayMethodResetCallback(this@PayMethodActivity)()
        }

        override fun onProductOwned() {
            syncAccount(0, AccountManager.getUserData().accountId.toString(), payBean)
        }

        override fun onQrcode(payTypeList: List<Pair<PayType, String>>?) {
            dismissLoading()
            showQrCodes(payTypeList.orEmpty())
        }

        @Deprecated("")
        override fun onQrCodeCancel() {
            PayMethodResetAction(this@PayMethodActivity)()
        }
    }
}
