/*
 * Decides whether the launch verification step is shown by combining a stored strategy string with
 * an in-memory success flag. The strategy is loaded through SpUtil on first read and written back
 * on every assignment, so a choice made with setVerifySettingConfig outlives restarts. The success
 * set by flowVerifySucceed lasts only until the process ends. The settings entry is offered only
 * while the strategy is still undefined, and once a choice is made, isShowVerify and
 * isNeedVerifyWhenAppRestart follow it.
 */
package com.jalnoren.managers

import android.text.TextUtils
import androidx.annotation.StringDef
import com.jalnoren.utils.BBLogUtil
import com.ralbetec.jalnoren.pc.core.utils.SpUtil
import com.ralbetec.jalnoren.base.BBHelper

object FlowVerifyLogic {

    const val TAG = "FlowVerifyLogic_TAG"

    @Retention(AnnotationRetention.SOURCE)
    @StringDef(
        VerifyStrategyType.UNDEFINED,
        VerifyStrategyType.NEED,
        VerifyStrategyType.NO_NEED
    )
    /**
     * The annotation is checked only at compile time, so at run time the field can hold any
     * string, which is why the checks below end in an else branch that returns true.
     */
    annotation class VerifyStrategyType {
        companion object {
            // 未定义，在未调用相关接口前，便会处于此状态；（判断是否需要验证的策略将以默认配置为准）
            const val UNDEFINED = "undefined"

            // 需要验证，调用相关接口后，便会处于此状态；（启动游戏需要验证）
            const val NEED = "need"
            // 不需要验证，调用相关接口后，便会处于此状态；（启动游戏不需要验证）
            const val NO_NEED = "no_need"
        }
    }

    /**
     * Changing this key makes earlier saved choices unreadable, so the strategy falls back to
     * UNDEFINED.
     */
    private const val SP_KEY_FLOW_VERIFY_LOGIC_VERIFY_STRATEGY_TYPE = "SP_KEY_FLOW_VERIFY_LOGIC_VERIFY_STRATEGY_TYPE"

    /**
     * 是否验证过；（whole app life）
     */
    private var isVerifySucceed = false

    // 每次设置都会同步到 SharedPreferences 中
    @VerifyStrategyType
    private var verifyStrategyType: String = ""
        set(value) {
            field = value
            SpUtil.putString(SP_KEY_FLOW_VERIFY_LOGIC_VERIFY_STRATEGY_TYPE, field)
        }
        get() {
            // The empty initial value means not yet loaded, so the first read pulls the stored
            // value, or UNDEFINED when nothing is saved.
            if (field.isNotEmpty()) return field
            // 内存中为空时，从 SharedPreferences 中读取
            field = SpUtil.getString(SP_KEY_FLOW_VERIFY_LOGIC_VERIFY_STRATEGY_TYPE, VerifyStrategyType.UNDEFINED)
            return field
        }

    // region 提供给 欢迎屏 处或相关模块进行调用

    /**
     * 欢迎屏初始化成功后，放会是否需要验证策略；
     *      undefined 需要验证；
     *      need 需要验证；
     *      no_need 不需要验证；
     */
    fun isNeedVerifyWhenAppRestart(): Boolean = when {
        // 未定义，默认需要验证
        verifyStrategyType == VerifyStrategyType.UNDEFINED -> true
        // 需要验证
        verifyStrategyType == VerifyStrategyType.NEED -> true
        // 不需要验证
        verifyStrategyType == VerifyStrategyType.NO_NEED -> false
        // 默认需要验证
        else -> true
    }

    fun isShowVerify(): Boolean {
        log {
            "isShowVerify"
        }
        // Unlike isNeedVerifyWhenAppRestart, the UNDEFINED and NEED cases also check
        // isVerifySucceed: with NEED, this returns true before flowVerifySucceed is called and
        // false after it.
        return when {
            // 未定义，默认需要验证
            verifyStrategyType == VerifyStrategyType.UNDEFINED -> {
                log {
                    "isShowVerify, VerifyStrategyType.UNDEFINED, isVerifySucceed: $isVerifySucceed"
                }
                !isVerifySucceed
            }
            // 需要验证
            verifyStrategyType == VerifyStrategyType.NEED -> {
                log {
                    "isShowVerify, VerifyStrategyType.NEED, isVerifySucceed: $isVerifySucceed"
                }
                !isVerifySucceed
            }
            // 不需要验证
            verifyStrategyType == VerifyStrategyType.NO_NEED -> {
                log {
                    "isShowVerify, VerifyStrategyType.NO_NEED"
                }
                false
            }
            // 默认需要验证
            else -> true
        }
    }

    /**
     * 供设置或关于界面展示入口使用；
     */
    fun isShowVerifySetting() = TextUtils.equals(VerifyStrategyType.UNDEFINED, verifyStrategyType)

    /**
     * 供设置或关于界面展示入口使用；
     */
    fun setVerifySettingConfig(isNeed: Boolean) {
        log {
            "setVerifySettingConfig, isNeed: $isNeed"
        }

        // After this runs, the strategy is never UNDEFINED again, so isShowVerifySetting returns
        // false and keeps doing so across restarts.
        verifyStrategyType = if (isNeed) {
            VerifyStrategyType.NEED
        } else {
            VerifyStrategyType.NO_NEED
        }
    }


    /**
     * 提供给验证模块进行调用；（调用该方法后，将认为已验证成功）
     */
    fun flowVerifySucceed() {
        // This is the only place the flag changes, and nothing resets it during the process.
        isVerifySucceed = true
    }

    // endregion

    private fun log(msgFunc: () -> String) {
        // The message lambda runs only when BBHelper.isDebug() is true, so the string is not built
        // otherwise.
        if (BBHelper.isDebug()) {
            BBLogUtil.d(TAG, msgFunc())
        }
    }
}
