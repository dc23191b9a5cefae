/*
 * Sends settings-page analytics events through AnalysisManager.recordEvent and maps verification
 * types and strategies to fixed text labels. Event IDs are kept as constants, and the public ones
 * let callers record those events directly. Flow-protection reporting works through a shared flag.
 * A caller sets isClickPCFlowProtectSetting, then sendPCFlowProtectSetting reports the current
 * strategy once and resets the flag.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.manager

import com.ralbetec.jalnoren.base.proxy.AnalysisManager
import com.ralbetec.jalnoren.pc.fragment.appsetting.common.AppSettingHelper
import com.ralbetec.jalnoren.pc.fragment.appsetting.common.PCVerifyType
import com.ralbetec.jalnoren.pc.fragment.appsetting.interfaces.NormalTypeConfigCallback

object AppSettingAnalysisManager {
    const val PC_PERMISSION_MANAGE_ENTRY_CLICK = "PD4AD127D_E378_417D_97E0_75EE871480E2"//权限管理-入口点击
    const val PC_PERMISSION_MANAGE_ENTRY_EXPLORE = "F1833C238_49AA_47C8_A8F2_11ED07620E02"//权限管理-入口曝光
    const val PC_USER_INFO_LIST_EXPLORE = "H77BA55AA_1901_4756_AA38_8CB00271A188"//个人信息清单-曝光
    const val PC_USER_INFO_LIST_CLICK = "N41A58F16_F6C3_492B_AE3A_4F8E3B66244A"//个人信息清单-点击
    const val PERSONALIZED_RECOMMENDATION_ENTER_EXPLORE = "Z5DC4D5E1_1DCF_9F3A_2883_C25F8DD0C7B0"//个性化推荐-入口曝光
    const val PERSONALIZED_RECOMMENDATION_ENTER_CLICK = "H2DB4617E_4A85_3F2B_4C61_BEE7C120DD34"//个性化推荐-入口点击
    const val PERSONALIZED_RECOMMENDATION_PAGE_EXPLORE = "E66B9E914_E559_3AE3_F0EF_65C0CC15F548"//个性化推荐页面-曝光
    private const val PERSONALIZED_RECOMMENDATION_PAGE_CLICK = "HBE6B2C25_76C7_4ED4_AD9C_269EEDF241A6"//个性化推荐页面-点击
    private const val PC_FLOW_PROTECT_SETTING = "dd7be4033ae3427488e7f0509a81fb73"//流量保护点击事件
    const val CASE_NUMBER_EVENT = "N5D74AAAE_3016_A2B3_24B9_B8E0323C3D50"//案例编号
    /**
     * Public mutable flag. Within this object, only sendPCFlowProtectSetting sets it back to
     * false.
     */
    var isClickPCFlowProtectSetting: Boolean = false//是否点击过流量保护设置

    /**
     * 发送验证切换事件
     * @param verifyType Int
     */
    fun recordVerifySwitchEvent(verifyType: Int) {
        // An unknown type maps to null and returns early, so no event is recorded. For example, 3
        // sends nothing, while 2 sends the password label.
        val value = when (verifyType) {
            //图形验证
            PCVerifyType.IMAGE -> "图形验证"
            //乘法验证
            PCVerifyType.MULTIPLICATION -> "乘法验证"

            //密码验证
            PCVerifyType.PASSWORD -> "密码验证"

            else -> null
        } ?: return
        AnalysisManager.recordEvent("N28051E6D_1BC2_41C3_9737_94A9FC5E305E", value)
    }


    /**
     * 点击过流量保护设置时，按当前验证策略类型发送一次事件并清除标记
     */
    fun sendPCFlowProtectSetting() {
        // If there was no prior click, nothing is sent and the flag stays false.
        if (!isClickPCFlowProtectSetting) return

        // UNDEFINED, or any other strategy string, yields null.
        val value = when (AppSettingHelper.Normal.getVerifyStrategyType()) {
            //需要验证
            NormalTypeConfigCallback.VerifyStrategyType.NEED -> "下载时需要验证"

            //不需要验证
            NormalTypeConfigCallback.VerifyStrategyType.NO_NEED -> "流量下载时不需要验证"
            else -> null
        }

        value?.apply { AnalysisManager.recordEvent(PC_FLOW_PROTECT_SETTING, this) }
        // The flag is cleared even when no event was sent, so a click made while the strategy is
        // undefined is dropped.
        isClickPCFlowProtectSetting = false
    }


    /**
     * 个性化推荐页面点击
     *
     */
    fun sendPersonalizedRecommendationPageClickEvent(msg: String) {
        AnalysisManager.recordEvent("HBE6B2C25_76C7_4ED4_AD9C_269EEDF241A6",msg)
    }
}
