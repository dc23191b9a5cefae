package com.ralbetec.jalnoren.agreement.core.common

import com.ralbetec.jalnoren.agreement.core.AgreementConfig
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.baseservice.net.BBDomain

/**
 * Index 0 of switchArray is the ad switch. getSwitch joins all entries, so ["1"] gives "1".
 */
object GlobalConfig {
    private const val SWITCH_AD = 0
    private const val SWITCH_DEFAULT_AD = "0"
    private const val SWITCH_OPEN = "1"
    private const val SWITCH_CLOSE = "0"

    /**
     * Stays null until init runs. Until then the getters return "", null, 1920x1080 or true.
     */
    private var mConfig: AgreementConfig? = null

    var appName: String = ""
        set(value) {
            field = value;
        }
    var permissions: String = ""
        set(value) {
            field = value;
        }
    /**
     * setAdSwitch writes index 0, so a replacement list must hold at least one entry.
     */
    var switchArray: ArrayList<String> = arrayListOf(SWITCH_DEFAULT_AD)
        set(value) {
            field = value;
        }

    var baseUrl: String? = null
    var privacyPolicyDomain: BBDomain? = null
    var userAgreementDomain: BBDomain? = null
    var childrenPrivacyDomain: BBDomain? = null
    var personalCollectAgreementDomain: BBDomain? = null
    var thirdCollectAgreementDomain: BBDomain? = null

    fun setEnableUserInfo(value: Boolean) {
        SpUtil.putBoolean("ENABLE_USER_INFO", value)
    }

    fun getEnableUserInfo(): Boolean {
        return SpUtil.getBoolean("ENABLE_USER_INFO", false)
    }

    /**
     * appName and permissions are read once here. A later manifest or resource change is not
     * picked up.
     */
    fun init(config: AgreementConfig) {
        mConfig = config
        appName = getAppNameStr()
        permissions = getPermissionStr()
    }

    fun getPlugins(): String {
        return mConfig?.appInfo?.plugins ?: ""
    }

    fun getCertType(): String {
        return mConfig?.appInfo?.certType ?: ""
    }

    fun getCompanySign(): String {
        return mConfig?.appInfo?.companySign ?: ""
    }

    /**
     * The config value wins. If it is absent, BBHelper is asked, and any throwable leaves the
     * result null.
     */
    fun getCaseNumber(): String? {
        var caseNumber = mConfig?.appInfo?.caseNumber
        if (caseNumber == null) {
            try {
                caseNumber = BBHelper.getCaseNumber()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        return caseNumber
    }

    fun getPhoneWidth(): Int {
        return mConfig?.phoneInfo?.width ?: 1920
    }

    fun getPhoneHeight(): Int {
        return mConfig?.phoneInfo?.height ?: 1080
    }

    fun canRequestPermission(permission: String): Boolean {
        // Requests are allowed when there is no config or no listener.
        return mConfig?.agreementInfoListener?.canRequestPermission(permission) ?: true
    }

    fun getPrivacyPolicyUrl(): String? {
        return privacyPolicyDomain?.url
    }

    fun getUserAgreementUrl(): String? {
        return userAgreementDomain?.url
    }

    fun getChildrenPrivacyUrl(): String? {
        return childrenPrivacyDomain?.url
    }

    fun getPersonalCollectAgreementUrl(): String? {
        return personalCollectAgreementDomain?.url
    }

    fun getThirdCollectAgreementUrl(): String? {
        return thirdCollectAgreementDomain?.url
    }

    fun setAdSwitch(isOpen: Boolean) {
        switchArray[SWITCH_AD] = if (isOpen) SWITCH_OPEN else SWITCH_CLOSE
    }

    fun getSwitch(): String {
        val builder: StringBuilder = StringBuilder()
        switchArray.forEach {
            builder.append(it)
        }
        return builder.toString()
    }

    private fun getAppNameStr(): String {
        val context = BBHelper.getAppContext() ?: return ""
        val packageName = context.packageName
        // The "app_name" string is looked up by name in the app's own package at runtime.
        return context.getString(
            context.resources.getIdentifier(
                "app_name",
                "string",
                packageName
            )
        )
    }

    private fun getPermissionStr(): String {
        val permissions = PermissionUtil.getManifestPermissions(BBHelper.getAppContext())
        return if (!permissions.isNullOrEmpty()) {
            // This removes an element from the returned list. Every later entry is prepended, so
            // [a, b, c] gives "c|b|a".
            var str = permissions.removeAt(0);
            for (permission in permissions) {
                str = "$permission|$str"
            }
            str
        } else {
            ""
        }
    }


}
