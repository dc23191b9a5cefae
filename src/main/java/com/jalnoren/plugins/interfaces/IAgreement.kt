package com.jalnoren.plugins.interfaces

import android.app.Activity
import com.ralbetec.jalnoren.baseservice.impl.AgreementManager
import rx.Observer

/**
 * 描述：隐私协议的显示
 */
interface IAgreement {

    /**
     * 解析协议内容
     * @param builder
     */
    fun parsingAgreementContent(builder: AgreementManager.Builder, observer: Observer<String>)

    /**
     * 是否展示儿童隐私弹窗
     */
    fun showChildrenPrivacy(context: Activity?): Boolean

    /**
     * 第三方信息共享清单
     */
    fun showThirdPartyInformationSharingListWebView()

    /**
     * 个人信息收集与使用清单
     */
    fun showPersonalInformationSharingListWebView()
}
