/*
 * Sets up the account core and offers shortcuts for showing agreement pages. init registers
 * AccountCoreModule through injectionCore, which hands the registered module to AccountManager,
 * and then sets the account center's debug flag from the app's debug state. The domain setters
 * only forward to RequestManager. Each agreement method asks AgreementManager for a page in
 * title-view style and shows it on the given activity, reporting a page view to analytics only
 * when showing succeeded.
 */
package com.ralbetec.jalnoren.account.jalnoren

import android.app.Activity
import android.graphics.Color
import com.ralbetec.android.account.base.BBAccountCenter
import com.ralbetec.android.base.ModuleExistException
import com.ralbetec.jalnoren.account.jalnoren.manager.RequestManager
import com.ralbetec.jalnoren.account.base.AccountManager
import com.ralbetec.jalnoren.account.base.base.BaseAccountCore
import com.ralbetec.jalnoren.analysis.core.AnalysisManagerImpl
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.BBModule
import com.ralbetec.jalnoren.base.ModuleManager
import com.ralbetec.jalnoren.baseservice.impl.AgreementManager
import com.ralbetec.jalnoren.baseservice.net.BBDomain

object AccountCoreHelper {
    @JvmStatic
    fun init() {
        // Calling init a second time does not crash: the duplicate registration is caught inside
        // injectionCore, and the core is injected again.
        injectionCore(AccountCoreModule)
        // The debug flag is set again on every init call, following the host app's debug state.
        BBAccountCenter
            .getDefault()
            .setDebug(BBHelper.isDebugApp())
    }


    /**
     * 设置账号域名
     * @param domain  BBDomain
     */
    fun setAccountDomain(domain:BBDomain){
         RequestManager.setAccountDomain(domain)
    }

    /**
     * 设置支付域名
     * @param domain  BBDomain
     */
    fun setPayDomain(domain:BBDomain){
        RequestManager.setPayDomain(domain)
    }

    /**
     * 跳到用户协议（标题样式） 展示成功返回true 否则返回false
     */
    fun toUserAgreementTitle(activity: Activity?): Boolean {
        //展示协议页面
        return if (AgreementManager.get().showAgreement(2).asTitleView().show(activity)) {
            //分析回调
            AnalysisManagerImpl.getInstance().aiolos().viewActivating("用户协议")
            // When show returns false, no view event is recorded and the caller receives false.
            true
        } else false
    }

    /**
     * 跳到隐私政策（标题样式） 展示成功返回true 否则返回false
     */
    fun toPrivacyAgreementTitle(activity: Activity?): Boolean {
        //展示协议页面
        return if (AgreementManager.get().showAgreement(1).asTitleView().show(activity)) {
            //分析回调
            AnalysisManagerImpl.getInstance().aiolos().viewActivating("隐私政策页面")
            true
        } else false
    }

    /**
     * 跳到会员用户协议 展示成功返回true 否则返回false
     */
    fun toUserAgreementMember(activity: Activity?): Boolean {
        //展示协议页面
        return if (AgreementManager.get().showAgreement(2).asTitleView("用户协议", Color.WHITE,Color.parseColor("#FF515F7E")).show(activity)) {
            //分析回调
            AnalysisManagerImpl.getInstance().aiolos().viewActivating("用户协议")
            // Works like toUserAgreementTitle, except that an explicit title text and two colours
            // are passed to the title view.
            true
        } else false
    }

    /**
     * 跳到会员隐私政策 展示成功返回true 否则返回false
     */
    fun toPrivacyAgreementMember(activity: Activity?): Boolean {
        //展示协议页面
        return if (AgreementManager.get()
                .showAgreement(1).asTitleView("隐私政策", Color.WHITE,Color.parseColor("#FF515F7E"))
                .show(activity)
        ) {
            //分析回调
            AnalysisManagerImpl.getInstance().aiolos().viewActivating("隐私政策页面")
            true
        } else false
    }

    /**
     * 注册账号业务 core
     */
    @JvmStatic
    fun injectionCore(module: BBModule<BaseAccountCore>) {
        // The same key must be used for both addModule and getModule below; if they differed, the
        // lookup would not find this module.
        val MODULE_SDK_ACCOUNT_CORE = "SDK_ACCOUNT_CORE"
        try {
            ModuleManager.addModule(MODULE_SDK_ACCOUNT_CORE, module)
        } catch (e: ModuleExistException) {
            e.printStackTrace()
        }

        val baseAccountCore = ModuleManager.getModule(MODULE_SDK_ACCOUNT_CORE)

        // The type check guards the injection: if the stored value is not a BaseAccountCore,
        // nothing is injected and no error is raised.
        if (baseAccountCore is BaseAccountCore) {
            AccountManager.injectionAccountCore(baseAccountCore)
        }
    }

}
