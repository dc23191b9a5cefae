/*
 * Connects the app's agreement module to the agreement SDK. afterInitModule initialises the SDK,
 * sets user-info collection from the stored privacy consent, and registers five agreement
 * addresses; each address has a debug and a release URL read from string resources. afterSDKInit
 * clears the Retrofit client and rebuilds the privacy policy address from the auto-login switch.
 * It rebuilds the address again after each successful config request. privacyPolicyDomain is the
 * only address that is ever replaced; the other four are fixed when the object is built. The show
 * methods open the children guideline through the SDK viewer and the two sharing lists through
 * InfoPermissionWebViewActivity.
 */
package com.jalnoren.plugin.agreement

import android.app.Activity
import android.content.Context
import android.text.TextUtils

import com.jalnoren.app.App
import com.jalnoren.base.AppModule
import com.ralbetec.jalnoren.membercenter.core.bean.PermissionBean
import com.jalnoren.managers.AppSwitchManager
import com.jalnoren.managers.WebAgreementManager
import com.jalnoren.plugin.agreement.activity.InfoPermissionWebViewActivity
import com.jalnoren.plugins.interfaces.IAgreement
import com.jalnoren.utils.ApkUtil
import com.jalnoren.utils.UIUtil
import com.jalnoren.utils.downloadutils.ApiManager
import com.ralbetec.jalnoren.agreement.core.AgreementConfig
import com.ralbetec.jalnoren.agreement.core.AgreementManagerImpl
import com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager
import com.ralbetec.jalnoren.baseservice.impl.AgreementManager
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager
import com.ralbetec.jalnoren.baseservice.net.BBDomain
import com.ralbetec.jalnoren.utils.AssetsUtil

import rx.Observer

/**
 * 描述：隐私协议
 */
class PluginAgreement(context: Context) : AppModule<IAgreement>(context), IAgreement {

    /**
     * Asset path of the bundled children guideline page. showChildrenPrivacy passes it to setPath
     * next to the remote URL.
     */
    private val ASSETS_PATH_KIDS_GUIDELINES = AssetsUtil.getFilePath("web/kids_guidelines.html")

    /*******************************************************************************
     * 隐私协议地址
     *******************************************************************************/
    // 隐私政策地址
    private var privacyPolicyDomain: BBDomain = BBDomain.Builder()
        .setTitle("隐私政策")
        .setDebugDomain(UIUtil.getString(R.string.agreement_url_privacy_d))
        .setReleaseDomain(UIUtil.getString(R.string.agreement_url_privacy_r))
        .build()

    // 用户服务协议地址
    private val userAgreementDomain: BBDomain = BBDomain.Builder()
        .setTitle("用户服务协议")
        .setDebugDomain(UIUtil.getString(R.string.agreement_url_user_d))
        .setReleaseDomain(UIUtil.getString(R.string.agreement_url_user_r))
        .build()

    // 儿童隐私保护指引地址
    private val childrenPrivacyDomain: BBDomain = BBDomain.Builder()
        .setTitle("儿童隐私保护指引")
        .setDebugDomain(UIUtil.getString(R.string.agreement_url_child_d))
        .setReleaseDomain(UIUtil.getString(R.string.agreement_url_child_r))
        .build()

    // 个人信息收集清单地址
    private val personalCollectAgreementDomain: BBDomain = BBDomain.Builder()
        .setTitle("个人信息收集清单")
        .setDebugDomain(UIUtil.getString(R.string.agreement_url_personal_d))
        .setReleaseDomain(UIUtil.getString(R.string.agreement_url_personal_r))
        .build()

    // 第三方信息收集清单地址
    private val thirdCollectAgreementDomain: BBDomain = BBDomain.Builder()
        .setTitle("第三方信息收集清单")
        .setDebugDomain(UIUtil.getString(R.string.agreement_url_third_d))
        .setReleaseDomain(UIUtil.getString(R.string.agreement_url_third_r))
        .build()

    /**
     * 根据自动登录状态，重新设置隐私政策地址
     */
    private fun resetPrivacyPolicyInfo() {
        // 判断自动登录状态
        // 1.如果isAutoLogin==false，隐私政策地址追加(?auth=0)
        // 2.如果isAutoLogin==true，隐私政策地址保持原样(不追加任何参数)
        if (!AppSwitchManager.get().isAutoLogin()) {
            // 隐私政策地址
            privacyPolicyDomain = BBDomain.Builder()
                .setTitle("隐私政策")
                .setDebugDomain(UIUtil.getString(R.string.agreement_url_privacy_d) + "?auth=0")
                .setReleaseDomain(UIUtil.getString(R.string.agreement_url_privacy_r) + "?auth=0")
                .build()
            // 重新设置隐私政策地址
            AgreementManagerImpl.setPrivacyPolicyDomain(privacyPolicyDomain)
        } else {
            // 隐私政策地址
            privacyPolicyDomain = BBDomain.Builder()
                .setTitle("隐私政策")
                .setDebugDomain(UIUtil.getString(R.string.agreement_url_privacy_d))
                .setReleaseDomain(UIUtil.getString(R.string.agreement_url_privacy_r))
                .build()
            // 重新设置隐私政策地址
            AgreementManagerImpl.setPrivacyPolicyDomain(privacyPolicyDomain)
        }
    }

    /**
     * 其他之前需要初始化的Sdk或者SDK之前初始化该组件
     */
    override fun afterInitModule() {
        // The base setup runs first. AgreementManagerImpl.init is then called before any of the
        // domain setters below.
        super.afterInitModule()

        // SDK初始化
        val appInfo = AgreementConfig.AppInfo(
            App.getAppInfo().getPlugins(),
            App.getAppInfo().getCertType(),
            App.getAppInfo().getCompanySign()
        )
        val phoneInfo = AgreementConfig.PhoneInfo(
            App.getPhoneConf().getWidth(), App.getPhoneConf().getHeight()
        )
        // The config predicate returns true only for the key
        // PermissionBean.ALL_GET_INSTALLED_APPS, compared with TextUtils.equals. Every other key
        // gives false.
        AgreementManagerImpl.init(
            AgreementConfig(
                appInfo,
                phoneInfo,
            ) { key -> TextUtils.equals(key, PermissionBean.ALL_GET_INSTALLED_APPS) })

        // 设置是否采集用户信息
        AgreementManager.get().enableUserInfo(WebAgreementManager.isAgreePrivacyAgreement())

        // 隐私政策地址
        AgreementManagerImpl.setPrivacyPolicyDomain(privacyPolicyDomain)
        // 用户服务协议地址
        AgreementManagerImpl.setUserAgreementDomain(userAgreementDomain)
        // 儿童隐私保护指引地址
        AgreementManagerImpl.setChildrenPrivacyDomain(childrenPrivacyDomain)
        // 个人信息收集清单地址
        AgreementManagerImpl.setPersonalCollectAgreementDomain(personalCollectAgreementDomain)
        // 第三方信息收集清单地址
        AgreementManagerImpl.setThirdCollectAgreementDomain(thirdCollectAgreementDomain)
    }

    /**
     * 其他之后需要初始化的Sdk
     */
    override fun afterSDKInit() {
        // Order matters here. The Retrofit client is nulled first, then the privacy address is
        // rebuilt from the current auto-login value. A callback then repeats the rebuild whenever
        // a config request succeeds. For example, with auto-login off the release URL becomes the
        // resource value plus "?auth=0". With auto-login on, the plain value is re-registered.
        super.afterSDKInit()

        // RetrofitClient设置为空
        AgreementManagerImpl.setRetrofitClient(null)
        // 重新设置隐私政策地址
        resetPrivacyPolicyInfo()
        // config接口读取到数据后，读取自动登录状态
        ConfigManager.getInstance().addRequestCallback { requestSuccess ->
            // 请求成功后，isAutoLogin更新
            if (requestSuccess) {
                // A failed request leaves the last address in place. Each success rebuilds and
                // re-registers it, so repeated successes just set the same value again.
                resetPrivacyPolicyInfo()
            }
        }

        // 更新隐私协议，国际海外渠道不做处理
        if (!ApkUtil.isInternationalApp() && !ApkUtil.isDomesticChannelInternationalApp()) {
            // Skipped when either international check is true. Otherwise the base URL is set
            // before updateAgreement is called.
            AgreementManagerImpl.setBaseUrl(ApiManager.getCommonBaseUrl())
            AgreementManager.get().updateAgreement()
        }
    }


    /**
     * 描述
     */
    override fun desc(): String {
        return "隐私协议插件"
    }

    /**
     * 返回模块名
     */
    override fun getModuleName(): String {
        // Name this module reports to AppModule.
        return "Agreement"
    }

    /**
     * 解析隐私政策内容
     */
    override fun parsingAgreementContent(
        builder: AgreementManager.Builder,
        observer: Observer<String>
    ) {
        // Pure delegation: the observer receives whatever AgreementManagerImpl emits for this
        // builder.
        AgreementManagerImpl.parsingAgreementContent(builder, observer)
    }

    /**
     * 显示儿童隐私保护指引
     */
    override fun showChildrenPrivacy(activity: Activity?): Boolean {
        // The view event is logged before the page opens, whether or not show succeeds.
        AiolosAnalysisManager.getInstance().viewActivating("儿童隐私保护指引")
        // The viewer is built with a title view, the remote URL, the local asset path, caching on
        // and landscape orientation. It returns show's Boolean, and a null activity is passed
        // through as is.
        return AgreementManager.get().showAgreement(0)
            .asTitleView("儿童隐私保护指引")
            .setUrl(childrenPrivacyDomain.getUrl())
            .setPath(ASSETS_PATH_KIDS_GUIDELINES)
            .setCache(true)
            .setScreenLandscape()
            .show(activity)
    }

    /**
     * 查看个人信息共享清单webView
     */
    override fun showPersonalInformationSharingListWebView() {
        // Game-world builds call openPage and append "?ShowAccountInfo=0", so URL U opens as
        // U?ShowAccountInfo=0. Other builds call launch with the plain URL. Appending with "?"
        // assumes the resource URL carries no query string yet.
        if (ApkUtil.isGameWorldApp()) {
            InfoPermissionWebViewActivity.openPage(
                App.get().getCurAct(),
                "个人信息共享清单",
                personalCollectAgreementDomain.getUrl() + "?ShowAccountInfo=0",
                ""
            )
        } else {
            InfoPermissionWebViewActivity.launch(
                App.get().getCurAct(),
                "个人信息共享清单",
                personalCollectAgreementDomain.getUrl(),
                ""
            )
        }
    }

    /**
     * 查看第三方信息共享清单webView
     */
    override fun showThirdPartyInformationSharingListWebView() {
        // Unlike the personal list, which passes an empty fourth argument, this call passes a
        // bundled asset page.
        InfoPermissionWebViewActivity.openPage(
            App.get().getCurAct(),
            "第三方信息共享清单",
            thirdCollectAgreementDomain.getUrl(),
            "file:///android_asset/web/third_info_collect_list.html"
        )
    }

    /**
     * The module returns itself as its IAgreement implementation.
     */
    override fun getModuleImpl(): IAgreement {
        return this
    }
}
