/*
 * Opens the privacy policy or user agreement page through the base-service AgreementManager and
 * records a page-view analytics event only when showing succeeds.
 */
package com.ralbetec.jalnoren.pc.account.manager

import android.app.Activity
import com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager

/**
 * 用户协议管理类
 */
object AgreementManager {
    //隐私政策
    fun toPrivacyAgreement(activity: Activity):Boolean {
        // The Boolean from show is returned unchanged, and the analytics call runs only when it is
        // true.
        return if(com.ralbetec.jalnoren.baseservice.impl.AgreementManager.get().showAgreement(1).setJumpLinkBySystemBrowser(false).asTitleView().show(activity)){
            AiolosAnalysisManager.getInstance().viewActivating("隐私政策页面")
            true
        }else{
            false
        }
    }

    //用户协议
    fun toUserAgreement(activity:Activity):Boolean {
        return if(com.ralbetec.jalnoren.baseservice.impl.AgreementManager.get().showAgreement(2).setJumpLinkBySystemBrowser(false).asTitleView().show(activity)){
            AiolosAnalysisManager.getInstance().viewActivating("用户协议")
            true
        }else{
            false
        }
    }
}
