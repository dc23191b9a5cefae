package com.ralbetec.jalnoren.business.pay.activity

import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.proxy.AnalysisManager
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.business.pay.R
import com.ralbetec.jalnoren.business.pay.base.BaseAppActivity
import com.ralbetec.jalnoren.business.pay.base.bean.PayMethodData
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

    private var loadingDialog: PayTipDialog? = null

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

    override fun onBackPressed() {
        onPayCancel()
    }

    /**
     * 返回键：按取消支付处理
     */
    open fun onPayCancel() {
        finish()
    }

    override fun onDestroy() {
        dismissLoading()
        super.onDestroy()
    }

    companion object {
        private const val LOG_TAG = "bb_pay_business_tag"

        @JvmStatic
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
