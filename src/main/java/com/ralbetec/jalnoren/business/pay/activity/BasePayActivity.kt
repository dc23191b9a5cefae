package com.ralbetec.jalnoren.business.pay.activity

import android.app.Dialog
import android.view.Gravity
import android.widget.TextView
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.proxy.AnalysisManager
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.business.pay.R
import com.ralbetec.jalnoren.business.pay.base.BaseAppActivity
import com.ralbetec.jalnoren.business.pay.base.bean.PayMethodData
import com.ralbetec.jalnoren.business.pay.dialog.PayConfirmDialog
import com.ralbetec.jalnoren.business.pay.widget.PayTipDialog
import com.ralbetec.jalnoren.pay.http.PayChannelBean

/**
 * 支付页基类：页面数据、渠道列表与加载框；子类给出视图、价格、点击与渠道的展示
 */
abstract class BasePayActivity : BaseAppActivity() {
    /**
     * 本次支付的商品数据，initPayData 里取得
     */
    lateinit var payMethodData: PayMethodData

    /**
     * 服务端给出的二维码渠道
     */
    var mAliPayQrCode = false
    var mWeChatPayQrCode = false
    var mAggPayQrCode = false

    /**
     * 展示的支付方式多于一种
     */
    var isSupportMultiple = false

    /**
     * 本次支付的商品（平板页的叫法）
     */
    val productInfo: PayMethodData
        get() = payMethodData

    /**
     * 取消时交给监听：展示的支付方式是否多于一种（平板页的叫法）
     */
    val selectedPayMethod: Boolean
        get() = isSupportMultiple

    protected var loadingDialog: PayTipDialog? = null

    /**
     * 页面上的提示弹窗；hideQrCode 时与加载框一起关闭
     */
    var hintDialog: Dialog? = null

    /**
     * 扫码支付中返回时的“是否放弃支付”确认框
     */
    var qrcodeConfirmCloseDialog: Dialog? = null

    /**
     * 用户已放弃（或二维码已失效的）扫码支付：返回键不再询问
     */
    var isQrCodeCanceled = false

    /**
     * 未查到支付结果时的提示只出一次
     */
    var needShowUnknownPaidDialog = true

    override fun initData() {
        initPayData()
        if (isFinishing) return
        bindPriceView()
        bindClicks()
        loadPayChannels()
    }

    protected abstract fun initPayData()

    protected abstract fun bindPriceView()

    protected abstract fun bindClicks()

    protected abstract fun loadPayChannels()

    protected abstract fun showPayChannels(list: ArrayList<PayChannelBean>)

    /**
     * 本页能展示的支付方式
     */
    protected abstract fun getSupportedChannels(): ArrayList<String>

    /**
     * 服务端渠道与传入的渠道列表取交集（未传入时用服务端全部渠道），再交给 showPayChannels
     */
    fun handlePayChannels(presetChannels: List<PayChannelBean>?, serverChannels: List<PayChannelBean>?) {
        val list = ArrayList<PayChannelBean>()
        for (channel in serverChannels.orEmpty()) {
            if (presetChannels.isNullOrEmpty() || presetChannels.any { it.payType == channel.payType }) {
                list.add(channel)
            }
        }
        showPayChannels(list)
    }

    fun showLoading() {
        if (isFinishing || loadingDialog?.isShowing == true) return
        val dialog = PayTipDialog(this, R.style.Common_Dialog)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(R.layout.paybusiness_dialog_loading)
        dialog.tipView = dialog.findViewById(R.id.tv)
        dialog.show()
        loadingDialog = dialog
    }

    fun dismissLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    fun log(msg: String) = printLog(msg)

    fun hideLoading() {
        dismissLoading()
    }

    /**
     * 重新拉取支付渠道并刷新页面
     */
    fun refreshPage() {
        loadPayChannels()
    }

    /**
     * 请求渠道或下单期间盖在页面上的加载层
     */
    fun createContentView2() {
        showLoading()
    }

    /**
     * 关闭页面上的加载框、提示框和扫码关闭确认框
     */
    fun hideQrCode() {
        dismissLoading()
        hintDialog?.dismiss()
        hintDialog = null
        qrcodeConfirmCloseDialog?.dismiss()
        qrcodeConfirmCloseDialog = null
    }

    /**
     * 扫码支付中返回：确认放弃则按取消支付关闭页面，否则留在二维码
     */
    fun showQrCodeCloseConfirmDialog() {
        if (isFinishing || qrcodeConfirmCloseDialog?.isShowing == true) return
        val dialog = PayConfirmDialog(this, "扫码支付")
        dialog.setPositiveClickListener {
            isQrCodeCanceled = true
            hideQrCode()
            notifyPayCancel()
            finish()
        }
        dialog.setNegativeClickListener { dialog.dismiss() }
        qrcodeConfirmCloseDialog = dialog
        dialog.show()
    }

    /**
     * 告知结果监听：用户取消了支付
     */
    fun notifyPayCancel() {
        onPayCancel()
    }

    /**
     * 二维码下方的协议提示：合一码可用支付宝或微信扫；订阅商品提示自动续费协议
     *
     * @param aggregate 二维码为支付宝微信合一码
     * @param center    提示文字居中
     */
    fun updateProtocolHint(view: TextView, aggregate: Boolean, center: Boolean) {
        val scan = if (aggregate) "请使用支付宝或微信扫码支付" else "请使用手机扫码支付"
        val protocol = if (payMethodData.priceType == 2) "，支付即同意《自动续费服务协议》" else "，支付即同意《会员服务协议》"
        view.text = scan + protocol
        view.gravity = if (center) Gravity.CENTER else Gravity.START or Gravity.CENTER_VERTICAL
    }

    override fun onBackPressed() {
        onPayCancel()
    }

    /**
     * 返回键：按取消支付处理
     */
    open fun onPayCancel() {
        finish()
    }

    /**
     * 关闭支付页（关闭按钮）
     */
    open fun onPayClose() {
        finish()
    }

    override fun onDestroy() {
        dismissLoading()
        super.onDestroy()
    }

    companion object {
        private const val LOG_TAG = "bb_pay_business_tag"

        fun log(msg: String) = printLog(msg)

        /**
         * 仅调试包输出
         */
        @JvmStatic
        fun printLog(msg: String) {
            if (BBHelper.isDebug()) {
                LogUtil.d(LOG_TAG, msg)
            }
        }

        /**
         * 支付页的流程节点，记作统计事件
         */
        @JvmStatic
        fun trackEvent(msg: String) {
            printLog(msg)
            AnalysisManager.recordEvent("N3B898D84_2D37_1F3F_3DD1_7228629173B8", msg)
        }
    }
}
