/*
 * Holds process-wide agreement settings in one object. init stores an AgreementConfig and derives
 * the app name and a permission string from the app context, while the document URLs come from
 * domain objects assigned from outside. Getters read the stored config each time they are called,
 * so calls made before init, or with missing fields, get the fallback values. The ad switch lives
 * in memory, while the user-info flag is kept in SpUtil storage.
 */
package com.ralbetec.jalnoren.agreement.core.common

import com.ralbetec.jalnoren.agreement.core.AgreementConfig
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.baseservice.net.BBDomain

object GlobalConfig {
    private const val SWITCH_AD = 0
    private const val SWITCH_DEFAULT_AD = "0"
    private const val SWITCH_OPEN = "1"
    private const val SWITCH_CLOSE = "0"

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
     * Each slot holds one switch character; slot SWITCH_AD starts as "0".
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

    /**
     * Has no backing field: every read and write goes to SpUtil under ENABLE_USER_INFO, and reads
     * default to false when nothing was stored.
     */
    var enableUserInfo: Boolean
        set(value) {
        SpUtil.putBoolean("ENABLE_USER_INFO", value)
    }

        get() {
        return SpUtil.getBoolean("ENABLE_USER_INFO", false)
    }

    /**
     * appName and permissions hold only their empty defaults until this runs, and they are
     * computed once here, not refreshed later.
     */
    fun init(config: AgreementConfig) {
        mConfig = config
        appName = getAppNameStr()
        permissions = getPermissionStr()
    }

    val plugins: String get() {
        return mConfig?.appInfo?.plugins ?: ""
    }

    val certType: String get() {
        return mConfig?.appInfo?.certType ?: ""
    }

    val companySign: String get() {
        return mConfig?.appInfo?.companySign ?: ""
    }

    val caseNumber: String? get() {
        var caseNumber = mConfig?.appInfo?.caseNumber
        // Falls back to BBHelper only when the config has no value; any Throwable is printed and
        // null is returned.
        if (caseNumber == null) {
            try {
                caseNumber = BBHelper.getCaseNumber()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        return caseNumber
    }

    val phoneWidth: Int get() {
        return mConfig?.phoneInfo?.width ?: 1920
    }

    val phoneHeight: Int get() {
        return mConfig?.phoneInfo?.height ?: 1080
    }

    fun canRequestPermission(permission: String): Boolean {
        // With no config or no listener, every permission is allowed.
        return mConfig?.agreementInfoListener?.canRequestPermission(permission) ?: true
    }

    val privacyPolicyUrl: String? get() {
        return privacyPolicyDomain?.url
    }

    val userAgreementUrl: String? get() {
        return userAgreementDomain?.url
    }

    val childrenPrivacyUrl: String? get() {
        return childrenPrivacyDomain?.url
    }

    val personalCollectAgreementUrl: String? get() {
        return personalCollectAgreementDomain?.url
    }

    val thirdCollectAgreementUrl: String? get() {
        return thirdCollectAgreementDomain?.url
    }

    fun setAdSwitch(isOpen: Boolean) {
        switchArray[SWITCH_AD] = if (isOpen) SWITCH_OPEN else SWITCH_CLOSE
    }

    /**
     * Concatenates the slots in order, so after setAdSwitch(true) this yields "1".
     */
    val switch: String get() {
        val builder: StringBuilder = StringBuilder()
        switchArray.forEach {
            builder.append(it)
        }
        return builder.toString()
    }

    private fun getAppNameStr(): String {
        // Looks up the string resource named app_name in the app's own package and returns empty
        // when there is no context.
        val context = BBHelper.getAppContext() ?: return ""
        val packageName = context.packageName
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
        // Joins the entries with '|' in reverse order. For [A, B, C], str starts as A, which is
        // removed from the list, then becomes B|A, then C|B|A.
        return if (!permissions.isNullOrEmpty()) {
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
