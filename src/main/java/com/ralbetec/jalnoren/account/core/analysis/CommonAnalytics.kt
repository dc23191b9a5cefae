/*
 * Records account-flow analytics events through the AiolosAnalysisManager singleton, each method
 * pairing a fixed event key with a result label and an optional message. Boolean outcomes become a
 * Chinese success or failure label before recording, and the auth-item and refresh methods check
 * their strings with TextUtils.isEmpty first.
 */
package com.ralbetec.jalnoren.account.core.analysis

import android.text.TextUtils
import com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager

object CommonAnalytics {


    /**
     * Opaque event keys passed as the first argument to recordEvent; of these, only
     * LOGIN_PHONE_NUMBER_CHANGE is visible outside this object.
     */
    private const val INIT_RESULT = "XD47B2D24_6C15_45A7_B509_1DBD974D2A11"
    private const val GET_PHONE_INFO_RESULT = "Q894AF420_B299_42E3_B4B0_F77DC36C97EF"
    private const val OPEN_AUTH_RESULT = "O09C5B0C9_5BE5_4126_B3A4_E925D92B0510"
    private const val CLICK_LOGIN_RESULT = "MD544331E_6878_44DE_8DB5_2DED60609B42"
    private const val CLICK_AUTH_VIEW_ITEM = "IEF97296B_AF24_4548_ABBB_0A11A0014966"
    private const val REFRESH_USER_INFO = "GC6F92FCD_5C08_9417_7534_927CB0072A01"
    const val LOGIN_PHONE_NUMBER_CHANGE = "S72EF9D55_B7A4_7406_B7E1_24AD8808D4AA"
    private const val LOGIN_BUTTON_CLICK = "T19D7B4DD_E76C_C54D_06AE_AFF94854671D"
    private const val THIRD_LOGIN_EXPOSURE = "GB1B0FB01_9386_5954_F559_CDD40D275976"
    private const val THIRD_LOGIN_AUTHORIZATION = "A1AA89E87_B2D3_D957_8F15_C989CA22A5C5"
    private const val THIRD_LOGIN_CLICK = "J892C9809_2B35_89C4_3D82_D62E6A30AA45"

    /**
     * Builds its label inline with the same mapping as getResultString, so the two must be kept in
     * step if the labels change.
     */
    fun sendInitResultEvent(isSuccess: Boolean, errMsg: String?) {
        AiolosAnalysisManager.getInstance()
            .recordEvent(
                INIT_RESULT,
                if (isSuccess) "成功" else "失败", errMsg
            )
    }

    fun sendGetPhoneInfoResult(isSuccess: Boolean, errMsg: String?) {
        AiolosAnalysisManager.getInstance()
            .recordEvent(
                GET_PHONE_INFO_RESULT,
                getResultString(isSuccess), errMsg
            )
    }

    fun sendOpenAuthResult(isSuccess: Boolean, errMsg: String?) {
        AiolosAnalysisManager.getInstance()
            .recordEvent(
                OPEN_AUTH_RESULT,
                getResultString(isSuccess), errMsg
            )
    }

    fun sendClickLoginResult(isSuccess: Boolean, errMsg: String?) {
        AiolosAnalysisManager.getInstance()
            .recordEvent(
                CLICK_LOGIN_RESULT,
                getResultString(isSuccess), errMsg
            )
    }

    /**
     * With a null or empty msg, the placeholder label goes first and name second; otherwise name
     * goes first and msg second, so name changes position between the two branches.
     */
    fun sendClickAuthViewItem(name: String, msg: String? = null) {
        if (TextUtils.isEmpty(msg)) {
            AiolosAnalysisManager.getInstance()
                .recordEvent(CLICK_AUTH_VIEW_ITEM, "未设置", name)
        } else {
            AiolosAnalysisManager.getInstance().recordEvent(CLICK_AUTH_VIEW_ITEM, name, msg)
        }
    }

    /**
     * true maps to the success label and false to the failure label.
     */
    private fun getResultString(isSuccess: Boolean): String {
        return if (isSuccess) "成功" else "失败"
    }


    /**
     * A null or empty value records nothing.
     */
    fun sendRefreshUserInfo(value: String?) {
        if (!TextUtils.isEmpty(value))
            AiolosAnalysisManager.getInstance()
                .recordEvent(REFRESH_USER_INFO, value)
    }

    fun sendLoginButtonClick(value: String?) {
    }

    fun sendThirdLoginExposure() {
    }

    fun sendThirdLoginAuthorization(value: String?) {
    }

    fun sendThirdLoginClick() {
    }


}
