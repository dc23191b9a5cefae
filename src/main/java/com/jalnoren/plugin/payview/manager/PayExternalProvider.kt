/*
 * Implements IPayBusinessObtainExternal so the pay module can reach the host app. Most calls are
 * forwarded to a host helper: channel checks go to ChannelUtil, pay-support flags go to ApkUtil or
 * UnionConfigPao, analytics go to AiolosAnalysisManager or AnalysisManager, and the current
 * activity comes from App or BBHelper. The class holds no fields of its own. Its writes land in
 * shared state such as AppGlobal.isHasBeenPaid and StartupViewPao. A few answers are fixed
 * constants, and two overrides simply call the interface's default implementation.
 */
package com.jalnoren.plugin.payview.manager

import android.app.Activity
import android.widget.ImageView
import com.jalnoren.app.App
import com.jalnoren.app.AppGlobal
import com.jalnoren.channel.ChannelUtil
import com.jalnoren.customerservice.CustomServiceWebViewActivity
import com.jalnoren.managers.BBImageLoader
import com.jalnoren.plugins.pao.MemberCenterPao
import com.jalnoren.plugins.pao.StartupViewPao
import com.jalnoren.plugins.pao.UnionConfigPao
import com.jalnoren.utils.ApkUtil
import com.jalnoren.utils.BusinessAdUtil
import com.jalnoren.utils.TimeUtil
import com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.proxy.AnalysisManager
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.business.pay.base.bean.ProtocolConfig
import com.ralbetec.jalnoren.business.pay.base.listener.IPayBusinessObtainExternal
import com.ralbetec.jalnoren.pay.PayType

/**
 * @Des: 支付模块对外的接口
 */
internal class PayExternalProvider : IPayBusinessObtainExternal {

    override fun getChannel(): String {
        return ChannelUtil.getChannel()
    }

    /**
     * Chooses the API type from the build flavour. Homeland builds get 300, PinYin-framework or
     * union builds get 200, and all others get 100. Homeland is checked first, so a homeland union
     * build still gets 300.
     */
    override fun getVipPackageApiType(): Int {
        return if (ApkUtil.isHomeland()) {
            300
        } else {
            if (ApkUtil.isPinYinFramework() || UnionConfigPao.isUnion()) {
                200
            } else {
                100
            }
        }
    }

    override fun loadImage(imageView: ImageView?, url: String?, resId: Int) {
        BBImageLoader.loadImage(imageView,url,resId)
    }

    override fun isViVoChannel(): Boolean {
        return ChannelUtil.isVivo()
    }

    override fun isXiaoMiChannel(): Boolean {
        return ChannelUtil.isXiaomi()
    }

    override fun isOppoChannel(): Boolean {
        return ChannelUtil.isOppo()
    }

    override fun isHonorChannel(): Boolean {
        return ChannelUtil.isHonor()
    }

    override fun isHuaweiChannel(): Boolean {
        return ChannelUtil.isHuawei()
    }

    override fun isLenovoChannel(): Boolean {
        return ChannelUtil.isLenovo()
    }

    override fun getAppProductId(): String {
        // The product id is converted with toString() to fit the String return type.
        return App.getAppInfo().getAppProductId().toString()
    }

    override fun getMac(): String? {
        return AiolosAnalysisManager.getInstance().getMac()
    }

    /**
     * The auto-pay protocol uses code 200, while the permission and service protocols below use
     * 100. Each call builds a new ProtocolConfig.
     */
    override fun getVipAutoPayProtocolConfig(): ProtocolConfig {
        return ProtocolConfig(200)
    }

    override fun getVipPermissionProtocolConfig(): ProtocolConfig {
        return ProtocolConfig(100)
    }

    override fun getVipServiceProtocolConfig(): ProtocolConfig {
        return ProtocolConfig(100)
    }

    override fun isSupportOppoPay(): Boolean {
        return ApkUtil.isSupportOppoPay()
    }

    override fun isSupportXiaoPay(): Boolean {
        return ApkUtil.isSupportXiaoPay()
    }

    override fun isSupportVivoPay(): Boolean {
        return ApkUtil.isSupportVivoPay()
    }

    override fun isSupportHonorPay(): Boolean {
        return ApkUtil.isSupportHonorPay()
    }

    /**
     * Huawei and Lenovo pay support are read from the union configuration, not from ApkUtil as the
     * OPPO, Xiaomi, vivo and Honor checks above are.
     */
    override fun isSupportHuaweiPay(): Boolean {
        return UnionConfigPao.isHuaweiUnion()
    }

    override fun isUnion(): Boolean {
        return UnionConfigPao.isUnion()
    }

    /**
     * Forwards both arguments unchanged to the interface's default implementation, as needFilter
     * below also does.
     */
    override fun isUnionSubMarket(fileName: String?, unionSubMarket: Int): Boolean {
        return super.isUnionSubMarket(fileName, unionSubMarket)
    }

    override fun isSupportLenovoPay(): Boolean {
        return UnionConfigPao.isLenovoUnion()
    }
    override fun needFilter(): Boolean {
        return super.needFilter()
    }

    /**
     * The flag is stored in the process-wide AppGlobal, so every reader of AppGlobal.isHasBeenPaid
     * sees the value set here.
     */
    override fun setHasBeenPaid(hasBeenPaid: Boolean) {
        AppGlobal.isHasBeenPaid = hasBeenPaid
    }

    /**
     * The current activity is taken from App here, while showService below gets it from BBHelper.
     */
    override fun getCurrentActivity(): Activity {
        return App.get().getCurAct()
    }

    override fun needReadWeChatSwitch(): Boolean {
        return true
    }

    override fun setDisableHotLoadingInPay(disableHotLoadingInPay: Boolean) {
        StartupViewPao.setDisableHotLoadingInPay(disableHotLoadingInPay)
    }

    override fun showVipValidHintDialog(runnable: Runnable) {
        MemberCenterPao.showVipValidHintDialog(runnable)
    }

    /**
     * Passes the event key and its extra parameters unchanged to the sharjah recorder.
     */
    override fun sendSharjah(key: String, extra: Map<String, String>) {
        AnalysisManager.sharjah().recordEvent(key,extra)
    }

    override fun showService() {
        CustomServiceWebViewActivity.toActivity(BBHelper.getCurActivity());
    }

    /**
     * Only writes an error-level log line; no analytics event is recorded.
     */
    override fun analytics4InstallCancel() {
        LogUtil.e("PayProvide", "analytics4InstallCancel 已废弃")
    }

    /**
     * Maps the pay type to a code: WECHAT is 1, ALIPAY is 2, and any other type is 3. For example,
     * a successful Alipay payment sets pap to "2".
     */
    override fun paySuccessAiolos(payType: PayType) {
        var payAiolosType: Int
        when (payType) {
            PayType.WECHAT ->{
                payAiolosType = 1
            }
            PayType.ALIPAY ->{
                payAiolosType = 2
            }
            else ->{
                payAiolosType = 3
            }
        }
        // Sets three analytics values in turn: pay as "1", pap as the type code, and pat as the
        // analytics manager's current timestamp in string form.
        AiolosAnalysisManager.getInstance().setCS("pay","1")
        AiolosAnalysisManager.getInstance().setCS("pap", payAiolosType.toString())
        AiolosAnalysisManager.getInstance().setCS("pat", AiolosAnalysisManager.getInstance().getTimeStamp().toString())
    }
    /**
     * Both callbacks are nullable and are passed through unchanged to BusinessAdUtil.
     */
    override fun synAccountDataAndRequestAd(succeedFun: (() -> Unit)?, failedFun: (() -> Unit)?) {
        BusinessAdUtil.synAccountDataAndRequestAd(succeedFun, failedFun)
    }

    override fun paySuccessMark() {
        // Records under the STATUS_PAY_SUCCESS key that a payment succeeded today.
        TimeUtil.markDoneToday("STATUS_PAY_SUCCESS")
    }
    override fun isMatrixProduct(): Boolean {
        return true
    }
}
