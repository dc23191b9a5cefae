/*
 * Runs a tablet checkout screen: it loads the available payment channels, shows one selectable row
 * per pay method type (1 Alipay SDK, 2 WeChat SDK, 3 QR code) in channelListView, and starts the
 * chosen payment. loadPayChannels hands the channel list on through PayManager2. showPayChannels
 * turns channels into rows and auto-selects the first row added. startSelectedPay then dispatches
 * on payMethodType to an SDK payment or to showQrCodePay, whose QrPayLauncher callbacks draw the
 * codes and route results to onPaySuccess or onPayFailed. payMethodType, the QR flags and
 * finalPrice are shared across these steps. finish cancels any QR order and saves the selection
 * back to PayState.
 */
package com.ralbetec.jalnoren.business.pay.activity.tablet

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.Pair
import android.view.View

import com.google.gson.reflect.TypeToken
import com.ralbetec.jalnoren.account.base.AccountManager
import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.proxy.AnalysisManager
import com.ralbetec.jalnoren.base.proxy.JsonUtil
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.business.pay.R
import com.ralbetec.jalnoren.business.pay.activity.BasePayActivity
import com.ralbetec.jalnoren.business.pay.base.bean.BBPayFailInfo
import com.ralbetec.jalnoren.business.pay.base.bean.BBPayOrderInfo
import com.ralbetec.jalnoren.business.pay.base.bean.PayMethodType
import com.ralbetec.jalnoren.business.pay.base.core.PayManager
import com.ralbetec.jalnoren.business.pay.databinding.PaybusinessActivityPayMethodBBinding
import com.ralbetec.jalnoren.business.pay.dialog.BBCertificationDialogManager
import com.ralbetec.jalnoren.business.pay.manager.PayManager2
import com.ralbetec.jalnoren.business.pay.manager.PayChannelCallback
import com.ralbetec.jalnoren.business.pay.manager.PayListenerManager
import com.ralbetec.jalnoren.business.pay.manager.PayState
import com.ralbetec.jalnoren.business.pay.manager.PayResultCallback
import com.ralbetec.jalnoren.business.pay.manager.QrPayLauncher
import com.ralbetec.jalnoren.business.pay.utils.AppInstallUtil
import com.ralbetec.jalnoren.business.pay.utils.BitmapUtils
import com.ralbetec.jalnoren.business.pay.utils.CollectionUtils
import com.ralbetec.jalnoren.business.pay.utils.QrCodeUtils
import com.ralbetec.jalnoren.business.pay.widget.PayMethodLayoutB
import com.ralbetec.jalnoren.pay.PayType
import com.ralbetec.jalnoren.pay.PriceType
import com.ralbetec.jalnoren.pay.http.BBPayHttpApi
import com.ralbetec.jalnoren.pay.http.PayBean
import com.ralbetec.jalnoren.pay.http.PayChannelBean
import com.ralbetec.jalnoren.pay.http.SupportPayType
import com.ralbetec.jalnoren.pay.internal.ApkUtil
import com.ralbetec.jalnoren.utils.BBAnimatorUtil
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil
import com.ralbetec.jalnoren.utils.NetUtil
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil
import com.superdo.magina.autolayout.util.LayoutUtil

import jonathanfinerty.once.Once

/**
 * 支付方式选择页 b
 */
abstract class TabletPayMethodActivity : BasePayActivity(), View.OnClickListener {
    /**
     * Assigned only in createContentView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBind: PaybusinessActivityPayMethodBBinding
    val binding get() = mBind
    /**
     * Used as the Once debounce tag by both onClick and startSelectedPay, so the two share one
     * debounce window.
     */
    protected val logTag: String = "TabletPayMethodActivity"

    /**
     * 0 means nothing selected yet; showPayChannels auto-selects a row only while it is 0, and
     * startSelectedPay reloads the channels for 0 or any value other than 1, 2 or 3.
     */
    protected var payMethodType = 0
    /**
     * Copied from PayState.inProgress in initPayData; when true, payMethodType is preset from
     * PayState.payMode, which stops the auto-select in showPayChannels.
     */
    private var restoreSavedPayMethod = false
    protected var isFromGame = false

    /**
     * 是否有微信支付
     */
    private var hasWechatChannel = false

    /**
     * 是否有小程序支付
     */
    private var hasWechatAppletChannel = false

    /**
     * Logo drawn into the Alipay QR code by QrCodeUtils.encodeQrCode; decoded in initPayData.
     */
    protected var aliQrcodeBitmap: Bitmap? = null
    /**
     * Logo drawn into the WeChat QR code; the aggregated QR code is encoded without a logo.
     */
    protected var wechatQrcodeBitmap: Bitmap? = null
    /**
     * Stays null until buildPayBean sets it from payMethodData.price; onPaySuccess and onPayFailed
     * copy it onto the reported order info.
     */
    protected var finalPrice: String? = null

    /**
     * Without a network connection it only shows a toast and returns, so no rows are built and the
     * loading callbacks never run.
     */
    override fun loadPayChannels() {
        if (!NetUtil.isNetActive()) {
            ToastUtil.showToastShort("网络异常，请检查网络配置")
            return
        }
        createContentView2()
        // Called on both success and failure; it goes through onLoadFinished so a subclass can
        // wrap or defer the hideQrCode step.
        val funLoadFinished: () -> Unit = {
            log("funLoadEd1111")
            onLoadFinished { hideQrCode() }
        }
        var payChannels: ArrayList<PayChannelBean>? = null
        // An optional JSON list of SupportPayType passed by the caller. A missing, empty or
        // unparsable list leaves payChannels null.
        val payChannelListJson = intent?.getStringExtra("KEY_PAY_CHANNEL_LIST_JSON")
        if (!TextUtils.isEmpty(payChannelListJson)) {
            val type = object : TypeToken<List<SupportPayType>>() {}.type
            val supportPayTypeList: List<SupportPayType>? =
                JsonUtil.fromJson(payChannelListJson, type)
            if (!CollectionUtils.isEmpty(supportPayTypeList)) {
                val channels = ArrayList<PayChannelBean>()
                payChannels = channels
                // Each entry is converted to a PayType and entries that convert to null are
                // dropped, so a non-empty JSON list can still yield an empty channels list.
                for (supportPayType in supportPayTypeList!!) {
                    PayManager2.ensureInit()
                    val payType = BBPayHttpApi.convertChannelToPayType(
                        this,
                        supportPayType.channelCode,
                        supportPayType.providerCode,
                    )
                    if (payType != null) {
                        channels.add(PayChannelBean(payType))
                    }
                }
            }
        }
        // True when there is no local list (null or empty). The same flag drives
        // QrPayLauncher.setDisableFilterChannel2 and the PayChannelCallback.
        val filterPayChannels = CollectionUtils.isEmpty(payChannels)
        // Copied into vals so that the callbacks see the values as of this call.
        val fromGame = isFromGame
        val localPayChannels = payChannels
        // handlePayChannels receives both the local list (possibly null) and the list returned by
        // PayManager2.
        val funSuccess: (List<PayChannelBean>) -> Unit = {
            handlePayChannels(localPayChannels, it)
            funLoadFinished()
        }
        // The failure message is discarded; loading is only marked finished.
        val funFail: (String) -> Unit = { funLoadFinished() }
        QrPayLauncher.setDisableFilterChannel2(filterPayChannels, true)
        PayManager2.getPayChannel(
            fromGame,
            PayChannelCallback(funSuccess, funFail, filterPayChannels),
        )
    }

    /**
     * 收集支付方式
     */
    override fun showPayChannels(list: ArrayList<PayChannelBean>) {
        // All three QR kinds map to the single row type 3, and addPayMethodView skips duplicates,
        // so there is at most one row per type. Example: [WECAHT_QRCODE, ALIPAY] adds row 3 and
        // selects it, then adds row 1 without changing the selection.
        for (payChannel in list) {
            when (payChannel.payType) {
                PayType.ALI_QRCODE -> {
                    // These flags record which QR kinds exist; showQrCodePay and startSelectedPay
                    // read them later.
                    mAliPayQrCode = true
                    addPayMethodView(3)
                    if (payMethodType == 0) selectPayMethod(3)
                }

                PayType.WECAHT_QRCODE -> {
                    mWeChatPayQrCode = true
                    addPayMethodView(3)
                    if (payMethodType == 0) selectPayMethod(3)
                }

                PayType.ALIPAY -> {
                    addPayMethodView(1)
                    if (payMethodType == 0) selectPayMethod(1)
                }

                PayType.WECHAT -> {
                    // The flag is set even when WeChat is not installed, and in that case no row
                    // is added.
                    hasWechatChannel = true
                    if (AppInstallUtil.isWechatInstalled()) {
                        addPayMethodView(2)
                        if (payMethodType == 0) selectPayMethod(2)
                    }
                }

                PayType.WECHAT_APPLET -> {
                    hasWechatAppletChannel = true
                    addPayMethodView(2)
                    if (payMethodType == 0) selectPayMethod(2)
                }

                PayType.AGG_QRCODE -> {
                    mAggPayQrCode = true
                    addPayMethodView(3)
                    if (payMethodType == 0) selectPayMethod(3)
                }

                else -> Unit
            }
        }
        //如果有微信普通与小程序，则优先微信普通
        if (AppInstallUtil.isWechatInstalled()) {
            // With WeChat installed and a plain channel present, the applet flag is cleared, so
            // startSelectedPay builds PayType.WECHAT.
            if (hasWechatChannel) {
                hasWechatAppletChannel = false
            }
        } else if (hasWechatChannel && !hasWechatAppletChannel) {
            // WeChat not installed, plain channel only: any type 2 row is made unpayable. The
            // selection moves to the Alipay SDK row if it exists, otherwise to the QR row.
            forEachPayMethodView({ it.setCanPay(false) }, 2)
            // Set by either branch; it only decides whether the QR fallback runs.
            var hasSelectAli = false
            forEachPayMethodView({
                hasSelectAli = true
                selectPayMethod(1)
            }, 1)
            if (!hasSelectAli) {
                forEachPayMethodView({
                    hasSelectAli = true
                    selectPayMethod(3)
                }, 3)
            }
        }
        //统计支付方式数量
        var count = 0
        // Counts every row. Example: rows 1 and 3 give count 2, so isSupportMultiple is true.
        forEachPayMethodView({ count++ }, null)
        isSupportMultiple = count > 1
        log("支持多种支付方式=$isSupportMultiple")
    }

    override fun initPayData() {
        // If decoding fails, the codes may be encoded with a null logo, as the aggregated code
        // always is.
        aliQrcodeBitmap = BitmapUtils.decodeRawResource(this, R.drawable.paybusiness_method_ic_ali)
        wechatQrcodeBitmap =
            BitmapUtils.decodeRawResource(this, R.drawable.paybusiness_method_ic_wechat)

        // Without saved pay data the screen finishes immediately and skips the rest of
        // initialisation.
        val savedPayMethodData = PayState.payMethod
        if (savedPayMethodData != null) {
            payMethodData = savedPayMethodData
        } else {
            finish()
            return
        }
        restoreSavedPayMethod = PayState.inProgress
        if (restoreSavedPayMethod) {
            payMethodType = PayState.payMode
        }
        // Paired with the reset in finish, which turns hot loading back on.
        PayManager2.mBusiness.setDisableHotLoadingInPay(true)
        // Clears the shared QR-shown flag at the start of each checkout screen.
        PayManager.get().setHasShowQrCode(false)
    }

    override fun bindPriceView() {
        // The product name is shown only when it is non-empty; otherwise tvName keeps its layout
        // visibility.
        mBind.tvMoney.text = payMethodData.price
        if (!TextUtils.isEmpty(payMethodData.productName)) {
            mBind.tvName.text = payMethodData.productName
            mBind.tvName.visibility = View.VISIBLE
        }
        // Cleared here and in showQrCodePay; finish sets it to true when it cancels a QR order.
        QrPayLauncher.qrPaying = false

        // A gradient with four colours from bottom to top and corner radius 53 for the pay button.
        ShapeBuilder.create()
            .gradient(
                GradientDrawable.Orientation.BOTTOM_TOP,
                intArrayOf(
                    Color.parseColor("#F7C575"),
                    Color.parseColor("#F2BF6B"),
                    Color.parseColor("#FFD086"),
                    Color.parseColor("#FDDF96"),
                ),
                null,
            )
            .radius(53f)
            .build(mBind.tvPay)
        // With a null function and null type, this only walks the children and casts each to
        // PayMethodLayoutB; nothing is invoked.
        forEachPayMethodView(null, null)
    }

    override fun bindClicks() {
        mBind.relClose.setOnClickListener(this)
        mBind.tvPay.setOnClickListener(this)
        mBind.relCoupons.setOnClickListener(this)
    }

    /**
     * Close is handled before the debounce so it always responds. Other taps are dropped for 1000
     * ms after Once marks logTag, which startSelectedPay does.
     */
    override fun onClick(v: View) {
        if (v == mBind.relClose) {
            onBackPressed()
            return
        }
        // This check runs before startSelectedPay marks the tag, so the first tap passes; a second
        // tap within a second of a pay attempt is ignored.
        if (Once.beenDone(1000L, logTag)) return
        if (v == mBind.tvPay) { //确认支付
            startSelectedPay()
        } else if (v == mBind.relCoupons) { //优惠券
            onExtraAction()
        }
    }

    /**
     * Hook for the coupons row; the default does nothing.
     */
    open fun onExtraAction() {}

    /**
     * Public, so it can be called without going through onClick; it then applies its own 500 ms
     * debounce on the same tag.
     */
    fun startSelectedPay() {
        log("PayMethodType.QRCODE_PAY$payMethodType")
        if (!NetUtil.isNetActive()) {
            log("isNetActive")
            ToastUtil.showToastShort("网络异常，请检查网络配置")
            return
        }

        if (Once.beenDone(500L, logTag)) {
            log("beenDone")
            return
        }
        log("markDone")
        // Marks both the pay button id and logTag, and only the logTag mark is checked in this
        // file.
        Once.markDone(mBind.tvPay.id.toString())
        Once.markDone(logTag)

        AnalysisManager.aiolos().viewActivating("支付页面", "确认支付")
        when (payMethodType) {
            1 -> { //支付宝 SDK
                AnalysisManager.recordEvent("JB7DD16B4_91F1_4D83_A836_C5DC09498BB2", "支付宝SDK")
                payMethodData.payMethod = 1
                // Falls back to the Alipay QR code only when that channel exists and the app is
                // missing. Otherwise the SDK payment is started even if Alipay is not installed.
                if (mAliPayQrCode && !AppInstallUtil.isAliPayInstalled()) {
                    ToastUtil.showToastShort("设备未安装支付宝，请使用扫码支付")
                    showQrCodePay(PayType.ALI_QRCODE)
                } else {
                    createContentView2()
                    val payBean = buildPayBean(PayType.ALIPAY, null)
                    val successFun: (BBPayOrderInfo) -> Unit = { onPaySuccess(it) }
                    // Failure and cancel both go to onPayFailed with the failType they receive, so
                    // listeners cannot tell them apart here.
                    val failFun: (Int, BBPayFailInfo) -> Unit = { failType, payFailInfo ->
                        onPayFailed(failType, payFailInfo)
                    }
                    val cancelFun: (Int, BBPayFailInfo) -> Unit = { failType, payFailInfo ->
                        onPayFailed(failType, payFailInfo)
                    }
                    AnalysisManager.recordEvent("CEE86BB07_1C0B_9329_562F_EE2810F3AC0E")
                    PayManager2.pay(
                        payBean,
                        PayResultCallback(
                            payBean,
                            cancelFun,
                            successFun,
                            failFun,
                        ),
                    )
                }
            }

            2 -> { //微信 SDK
                AnalysisManager.recordEvent("JB7DD16B4_91F1_4D83_A836_C5DC09498BB2", "微信SDK")
                payMethodData.payMethod = 2
                // Any exception from the install check counts as WeChat not installed.
                if (try {
                        ApkUtil.isInstalled(
                            PayManager2.mApplication.applicationContext,
                            "com.tencent.mm",
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                ) {
                    createContentView2()
                    // The applet is used only while hasWechatAppletChannel is still true, which
                    // showPayChannels clears when the plain channel exists and WeChat is
                    // installed.
                    val payBean = buildPayBean(
                        if (hasWechatAppletChannel) PayType.WECHAT_APPLET else PayType.WECHAT,
                        null,
                    )
                    val successFun: (BBPayOrderInfo) -> Unit = { onPaySuccess(it) }
                    val failFun: (Int, BBPayFailInfo) -> Unit = { failType, payFailInfo ->
                        onPayFailed(failType, payFailInfo)
                    }
                    val cancelFun: (Int, BBPayFailInfo) -> Unit = { failType, payFailInfo ->
                        onPayFailed(failType, payFailInfo)
                    }
                    AnalysisManager.recordEvent("CEE86BB07_1C0B_9329_562F_EE2810F3AC0E")
                    PayManager2.pay(
                        payBean,
                        PayResultCallback(
                            payBean,
                            cancelFun,
                            successFun,
                            failFun,
                        ),
                    )
                } else {
                    // Without a WeChat QR channel there is no fallback, only a toast.
                    if (mWeChatPayQrCode) {
                        ToastUtil.showToastShort("设备未安装微信，请使用扫码支付")
                        showQrCodePay(PayType.WECAHT_QRCODE)
                    } else {
                        ToastUtil.showToastShort("该设备未安装微信或者版本太低")
                    }
                }
            }

            3 -> { //扫码支付
                // A null type lets showQrCodePay choose the QR kind from the flags.
                showQrCodePay(null)
            }

            else ->
                loadPayChannels()
        }
    }

    /**
     * The checks run in priority order: an open QR layout that was not cancelled asks for
     * confirmation; an open dialog is dismissed via hideQrCode; otherwise the cancel is reported
     * and the screen closes.
     */
    override fun onBackPressed() {
        if (mBind.layoutQrcode.visibility == View.VISIBLE && !isQrCodeCanceled) {
            showQrCodeCloseConfirmDialog()
            return
        }
        if (loadingDialog?.isShowing == true ||
            hintDialog?.isShowing == true ||
            qrcodeConfirmCloseDialog?.isShowing == true
        ) {
            hideQrCode()
            return
        }
        notifyPayCancel()
        finish()
    }

    /**
     * 保存当前选择的支付方式
     */
    open fun restorePayState() {
        // Called from finish. It clears inProgress so the next initPayData does not restore, and
        // stores the current selection as payMode.
        PayState.inProgress = false
        PayState.payMode = payMethodType
    }

    fun selectPayMethod(@PayMethodType payMethod: Int) {
        // Deselects every row, then selects the matching one. payMethodType is set even if no row
        // matches.
        forEachPayMethodView({
            it.isSelected = false
            if (payMethod == it.mPayMethodType) {
                it.isSelected = true
            }
        }, null)
        payMethodType = payMethod
    }

    /**
     * Cancels any pending QR order if a type 3 row exists, otherwise if a type 5 row exists; then
     * it hides the QR layout, saves state, closes without animation and re-enables hot loading.
     */
    override fun finish() {
        var has = false
        forEachPayMethodView({
            has = true
            if (BBHelper.isDebug()) {
                LogUtil.d("bb_pay_business_tag", "cancelQrcode disableLastConfirm:false")
            }
            BBPayHttpApi.cancelQrcode(false)
            // Set after cancelling, the reverse of showQrCodePay, which clears it before starting
            // a new code.
            QrPayLauncher.qrPaying = true
        }, 3)
        if (!has) {
            forEachPayMethodView({
                has = true
                if (BBHelper.isDebug()) {
                    LogUtil.d("bb_pay_business_tag", "cancelQrcode disableLastConfirm:false")
                }
                BBPayHttpApi.cancelQrcode(false)
                QrPayLauncher.qrPaying = true
            }, 5)
        }
        hideQrCode()
        restorePayState()
        super.finish()
        overridePendingTransition(0, 0)
        PayManager2.mBusiness.setDisableHotLoadingInPay(false)
    }

    /**
     * Must run before any use of mBind.
     */
    override fun createContentView(): View {
        mBind = PaybusinessActivityPayMethodBBinding.inflate(layoutInflater)
        return mBind.root
    }

    override fun getSupportedChannels(): ArrayList<String> {
        return arrayListOf(
            "qrCodePay",
            "aliPay",
            "wechatPay",
        )
    }

    open fun onLoadFinished(funLoadEd: () -> Unit) {
        funLoadEd()
    }

    /**
     * failType 4 also resyncs account data. Every registered listener receives the same
     * payMethodData reference.
     */
    open fun onPayFailed(failType: Int, orderInfo: BBPayFailInfo) {
        orderInfo.finalPrice = finalPrice
        if (failType == 4) {
            PayManager2.mBusiness.synAccountDataAndRequestAd()
        }
        val data = payMethodData
        for (payResultListener in PayListenerManager.listeners) {
            payResultListener.payFailure(failType, orderInfo, data)
        }
    }

    /**
     * Unlike onPayFailed, this notifies no PayListenerManager listeners. setHasBeenPaid runs only
     * when priceType is not 1, and any exception there is printed and swallowed.
     */
    open fun onPaySuccess(orderInfo: BBPayOrderInfo) {
        PayManager2.mBusiness.synAccountDataAndRequestAd()
        PayManager2.mBusiness.paySuccessMark()
        orderInfo.finalPrice = finalPrice
        try {
            if (payMethodData.priceType != 1) {
                PayManager2.mBusiness.setHasBeenPaid(true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * At most one row per type. Example: calling with 3 for the Alipay QR and again for the WeChat
     * QR leaves one QR row.
     */
    fun addPayMethodView(@PayMethodType type: Int) {
        var exists = false
        forEachPayMethodView({ exists = true }, type)
        if (exists) return
        val layoutPayMethod = PayMethodLayoutB(this)
        layoutPayMethod.setPayMethodType(type)
        layoutPayMethod.setCanPay(true)
        var clickFun: (() -> Unit)? = null
        when (type) {
            // Types 1 to 5 select their row on click; any other type gets a listener that does
            // nothing but still plays the click sound.
            1, 2, 3, 4, 5 -> clickFun = { selectPayMethod(layoutPayMethod.mPayMethodType) }
        }
        BBAnimatorUtil.setClickSound(layoutPayMethod)
        layoutPayMethod.setOnClickListener { clickFun?.invoke() }
        mBind.channelListView.addView(layoutPayMethod)
        LayoutUtil.adapterView4LL(
            layoutPayMethod,
            0f,
            65f,
            13f,
            0f,
            0f,
            0f,
        )
    }

    /**
     * With a null type the function runs on every row; with a type it runs only on the first
     * matching row and then returns. Every child of channelListView must be a PayMethodLayoutB, or
     * the cast throws.
     */
    fun forEachPayMethodView(
        function: ((PayMethodLayoutB) -> Unit)?,
        @PayMethodType type: Int?,
    ) {
        val childCount = mBind.channelListView.childCount
        for (i in 0 until childCount) {
            val layoutPayMethod = mBind.channelListView.getChildAt(i) as PayMethodLayoutB
            if (type == null) {
                function?.invoke(layoutPayMethod)
            } else if (type == layoutPayMethod.mPayMethodType) {
                function?.invoke(layoutPayMethod)
                return
            }
        }
    }

    /**
     * Sets QR mode (payMethod 3), cancels any earlier QR order, then picks the QR kind. A given
     * payType is used as is, with a null type list. Otherwise the aggregated code is preferred
     * (also with a null list), then Alipay plus WeChat as UNION_QRCODE, then either one alone.
     * With no QR flags set, the type is null and the list is empty.
     */
    fun showQrCodePay(payType: PayType?) {
        payMethodData.payMethod = 3
        log("payQrCode")
        if (BBHelper.isDebug()) {
            LogUtil.d("bb_pay_business_tag", "cancelQrcode disableLastConfirm:false")
        }
        BBPayHttpApi.cancelQrcode(false)
        QrPayLauncher.qrPaying = false
        var qrCodePayTypeList: ArrayList<PayType>? = null
        var payTypeQrCode = payType
        if (payTypeQrCode == null) {
            val payTypeList = ArrayList<PayType>()
            if (mAggPayQrCode) {
                AnalysisManager.recordEvent(
                    "JB7DD16B4_91F1_4D83_A836_C5DC09498BB2",
                    "二合一二维码",
                )
                payTypeQrCode = PayType.AGG_QRCODE
            } else {
                val hasAliQrCode = mAliPayQrCode
                if (hasAliQrCode && mWeChatPayQrCode) {
                    AnalysisManager.recordEvent(
                        "JB7DD16B4_91F1_4D83_A836_C5DC09498BB2",
                        "支付宝微信扫码",
                    )
                    payTypeList.add(PayType.ALI_QRCODE)
                    payTypeList.add(PayType.WECAHT_QRCODE)
                    payTypeQrCode = PayType.UNION_QRCODE
                } else if (hasAliQrCode) {
                    AnalysisManager.recordEvent(
                        "JB7DD16B4_91F1_4D83_A836_C5DC09498BB2",
                        "支付宝扫码",
                    )
                    payTypeList.add(PayType.ALI_QRCODE)
                    payTypeQrCode = PayType.ALI_QRCODE
                } else if (mWeChatPayQrCode) {
                    AnalysisManager.recordEvent(
                        "JB7DD16B4_91F1_4D83_A836_C5DC09498BB2",
                        "微信扫码",
                    )
                    payTypeList.add(PayType.WECAHT_QRCODE)
                    payTypeQrCode = PayType.WECAHT_QRCODE
                }
                qrCodePayTypeList = payTypeList
            }
        }
        createContentView2()
        // Both placeholder panels are shown first; callbackLoaded hides both and reveals only the
        // kinds the server returned.
        mBind.layoutPayMethod.visibility = View.VISIBLE
        mBind.linAliQrcode.visibility = View.VISIBLE
        mBind.ivAliQrcode.setImageResource(R.drawable.paybusiness_ic_qrcode_ali_default)
        mBind.tvAliPay.visibility = View.VISIBLE
        mBind.linWechatQrcode.visibility = View.VISIBLE
        mBind.ivWechatQrcode.setImageResource(R.drawable.paybusiness_ic_qrcode_wechat_default)
        mBind.tvWeChatPay.visibility = View.VISIBLE
        mBind.layoutQrcode.visibility = View.VISIBLE
        mBind.layoutQrcodeBottom.visibility = View.VISIBLE
        mBind.tvQrcodeConfirmProtocolHint.visibility = View.VISIBLE
        val payBean = buildPayBean(payTypeQrCode, qrCodePayTypeList)
        // Each pair holds a PayType and the text to encode. The aggregated code reuses the Alipay
        // panel without a logo and is the only case that calls updateProtocolHint with true, true.
        val callbackLoaded: (List<Pair<PayType, String>>) -> Unit = { list ->
            mBind.linAliQrcode.visibility = View.GONE
            mBind.linWechatQrcode.visibility = View.GONE
            for (info in list) {
                when (info.first) {
                    PayType.ALI_QRCODE -> {
                        val qrcodeImage = QrCodeUtils.encodeQrCode(info.second, aliQrcodeBitmap)
                        mBind.ivAliQrcode.setImageBitmap(qrcodeImage)
                        mBind.tvAliPay.visibility = View.GONE

                        mBind.linAliQrcode.visibility = View.VISIBLE
                        AnalysisManager.recordEvent(
                            "XDFC64FE4_0348_43D3_98A6_CE4B3D0BE0D3",
                            if (qrcodeImage != null) "付款码生成成功" else "付款码生成失败",
                            "支付宝二维码",
                        )
                        updateProtocolHint(mBind.tvQrcodeConfirmProtocolHint, false, false)
                    }

                    PayType.WECAHT_QRCODE -> {
                        val qrcodeImage = QrCodeUtils.encodeQrCode(info.second, wechatQrcodeBitmap)
                        mBind.ivWechatQrcode.setImageBitmap(qrcodeImage)
                        mBind.tvWeChatPay.visibility = View.GONE

                        mBind.linWechatQrcode.visibility = View.VISIBLE
                        AnalysisManager.recordEvent(
                            "XDFC64FE4_0348_43D3_98A6_CE4B3D0BE0D3",
                            if (qrcodeImage != null) "付款码生成成功" else "付款码生成失败",
                            "微信二维码",
                        )
                        updateProtocolHint(mBind.tvQrcodeConfirmProtocolHint, false, false)
                    }

                    PayType.AGG_QRCODE -> {
                        val qrcodeImage = QrCodeUtils.encodeQrCode(info.second, null)
                        mBind.ivAliQrcode.setImageBitmap(qrcodeImage)
                        mBind.tvAliPay.visibility = View.GONE

                        mBind.linAliQrcode.visibility = View.VISIBLE
                        AnalysisManager.recordEvent(
                            "XDFC64FE4_0348_43D3_98A6_CE4B3D0BE0D3",
                            if (qrcodeImage != null) "付款码生成成功" else "付款码生成失败",
                            "二合一二维码",
                        )
                        updateProtocolHint(mBind.tvQrcodeConfirmProtocolHint, true, true)
                    }

                    else -> Unit
                }
            }
            hideQrCode()
        }
        // Reports UNION_QRCODE to paySuccessAiolos whatever QR kind was paid, and forces payMethod
        // to 3 on the order.
        val callbackPaySuccess: (BBPayOrderInfo) -> Unit = {
            PayManager2.mBusiness.paySuccessAiolos(PayType.UNION_QRCODE)
            it.payMethod = 3
            onPaySuccess(it)
        }
        // Ignored unless the screen is still in QR mode and failType is not 8, and failType 4
        // stops there. Types 5 and 7 mark the code cancelled so back press skips the confirm
        // dialog. If the close-confirm dialog is not showing, account data is resynced and
        // handleQrCodeFailure runs whether the sync succeeds or fails.
        val callbackFail: (Int, String?) -> Unit = { failType, msg ->
            log("二维码支付，回调fail")
            if (payMethodData.payMethod == 3 && failType != 8) {
                if (failType == 4) {
                    log("二维码支付时的支付类型异常，中断流程")
                } else {
                    if (failType == 5 || failType == 7) {
                        isQrCodeCanceled = true
                    }
                    if (qrcodeConfirmCloseDialog?.isShowing == true) {
                        log("二维码支付，qrcodeConfirmCloseDialog?.isShowing == true")
                    } else {
                        log("二维码支付，点击扫码支付关闭弹窗时，如果未查询到订单，增加VIP状态查询。")
                        AccountManager.accountCore.synAccountData({
                            handleQrCodeFailure(failType, msg, payBean)
                        }, {
                            handleQrCodeFailure(failType, msg, payBean)
                        })
                    }
                }
            } else {
                log("二维码支付，当前不是二维码支付，拦截掉后续流程")
            }
        }

        // Only logs; hideQrCodeChangeDialog does nothing beyond logging.
        val callbackCancel: () -> Unit = {
            log("二维码支付，取消扫码支付")
            hideQrCodeChangeDialog()
        }
        val callbackClose: () -> Unit = {
            hideQrCode()
        }
        // The payBean captured here is the same one later passed to handleQrCodeFailure, so its
        // userVoucherId is reported.
        QrPayLauncher.startQrPay(
            payBean,
            callbackClose,
            callbackCancel,
            callbackLoaded,
            callbackPaySuccess,
            callbackFail,
        )
    }

    /**
     * Returns early while the activity is finishing or destroyed; otherwise it only logs.
     */
    private fun hideQrCodeChangeDialog() {
        log("hideQrCodeChangeDialog")
        if (isFinishing || isDestroyed) return
        log("hideQrCodeChangeDialog111111")
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Reports the page view on every resume, not only the first.
        AnalysisManager.aiolos().viewActivating("支付页面")
    }

    /**
     * priceType 2 maps to SUBSCRIPTION and every other value to CONSUMABLE. As a side effect it
     * sets finalPrice, which later payment results report.
     */
    open fun buildPayBean(
        payType: PayType?,
        qrCodePayTypeList: ArrayList<PayType>?,
    ): PayBean {
        val payBean = PayBean()
        payBean.isFromGame = isFromGame
        payBean.goodsId = payMethodData.productId
        payBean.sku = payMethodData.sku
        payBean.priceType =
            if (2 == payMethodData.priceType) {
                PriceType.SUBSCRIPTION
            } else {
                PriceType.CONSUMABLE
            }
        payBean.payType = payType
        payBean.qrCodePayTypeList = qrCodePayTypeList
        payBean.accountId = AccountManager.getUserData().accountId.toString()
        finalPrice = payMethodData.price
        return payBean
    }

    /**
     * Members are reported as failType 6 and shown the VIP dialog, which finishes the screen
     * through its callback. For non-members, 2 goes to postPayResult and 5 to onPayFailed, while
     * other types such as 7 only hide the QR layout.
     */
    fun handleQrCodeFailure(failType: Int, msg: String?, payBean: PayBean) {
        hideQrCode()
        if (AccountManager.getMemberData().isMembers) {
            log("二维码支付，是会员，展示vip提醒弹窗")
            onPayFailed(6, BBPayFailInfo(msg, payBean.userVoucherId))
            PayManager2.mBusiness.showVipValidHintDialog { finish() }
            return
        }
        log("二维码支付，不是会员，展示订单异常等后续逻辑")
        when (failType) {
            2 -> { // 订单异常
                postPayResult(msg, payBean)
            }

            5 -> {
                onPayFailed(failType, BBPayFailInfo(msg, payBean.userVoucherId))
            }
        }
    }

    /**
     * Runs on the UI thread. needShowUnknownPaidDialog is one-shot: the first call shows the
     * dialog, hides the root and finishes when the dialog is dismissed. If no dialog is returned,
     * only a toast appears and the screen stays open. Later calls report failType 6 and finish.
     */
    fun postPayResult(msg: String?, payBean: PayBean) {
        HandlerUtil.runOnUiThread {
            if (needShowUnknownPaidDialog) {
                needShowUnknownPaidDialog = false
                val dialog = BBCertificationDialogManager.showUnknownPaidDialog()
                if (dialog != null) {
                    mBind.layoutRoot.visibility = View.INVISIBLE
                    dialog.setOnDismissListener { finish() }
                } else {
                    ToastUtil.showToastShort("暂未查询到您的支付结果")
                }
            } else {
                onPayFailed(6, BBPayFailInfo(msg, payBean.userVoucherId))
                finish()
            }
        }
    }
}
