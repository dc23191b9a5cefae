/*
 * Registers a parent-center menu unit for app settings and offers static helpers for the eye-care
 * mode. init stores the config through AppSettingHelper, then adds an AppSettingUnit whose
 * constructor picks its tabs from AppSettingHelper.viewType. The eye-care helpers run their work
 * through HandlerUtil.post. They keep the on/off switch and the chosen model in SpUtil under
 * PC_EYECAREREST and PC_EYECAREMODEL, and showEyeCareModel(activity) reads these back to choose
 * between show and destroy.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.ralbetec.jalnoren.base.proxy.AnalysisManager
import com.ralbetec.jalnoren.pc.core.BaseMenuUnit
import com.ralbetec.jalnoren.pc.core.ParentCenterMgr
import com.ralbetec.jalnoren.pc.core.utils.SpUtil
import com.ralbetec.jalnoren.pc.fragment.appsetting.activity.PersonalizedRecommendationsActivity
import com.ralbetec.jalnoren.pc.fragment.appsetting.common.AppSettingHelper
import com.ralbetec.jalnoren.pc.fragment.appsetting.common.Keychain
import com.ralbetec.jalnoren.pc.fragment.appsetting.interfaces.AppSettingInitCallback
import com.ralbetec.jalnoren.pc.fragment.appsetting.manager.AppSettingAnalysisManager
import com.ralbetec.jalnoren.pc.fragment.appsetting.manager.EyeCareModelManager
import com.ralbetec.jalnoren.pc.fragment.appsetting.view.RestTipFragment
import com.ralbetec.jalnoren.pc.fragment.appsetting.view.SimpleSettingFragment
import com.ralbetec.jalnoren.pc.fragment.appsetting.view.TimeConventionFragment
import com.ralbetec.jalnoren.pc.fragment.appsetting.view.TrafficProtectionFragment
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil

class AppSettingUnit(tag: String) : BaseMenuUnit(tag) {

    companion object {

        /**
         * 初始化
         * @param config 配置参数
         * @param callback 初始化回调
         */
        fun init(config: AppSettingConfig, callback: AppSettingInitCallback) {
            // Must run first, because the AppSettingUnit built on the next line reads viewType and
            // the Simple tag from AppSettingHelper while it is being constructed.
            AppSettingHelper.init(config, callback)
            // When the Simple tag is null, the unit is registered under the fixed fallback tag
            // instead.
            ParentCenterMgr.addFragment(AppSettingUnit(AppSettingHelper.Simple.getTag() ?: "护眼休息"))
        }

        /**
         * 护眼模式显示
         */
        fun showEyeCareModel(activity: Activity) {
            HandlerUtil.post {
                // The switch counts as on only when the stored value is exactly "1". A missing key
                // reads as "0", so when nothing is stored the overlay is destroyed.
                if (TextUtils.equals(
                        SpUtil.getString(Keychain.PC_EYECAREREST, "0"),
                        "1"
                    )
                ) {
                    // Uses the last saved model, or "1" when none was saved.
                    val model = SpUtil.getString(Keychain.PC_EYECAREMODEL, "1")
                    EyeCareModelManager.show(activity, model)
                } else {
                    EyeCareModelManager.destroy(activity)
                }

            }
        }

        /**
         * 护眼模式显示
         */
        fun showEyeCareModel(model: String, activity: Activity) {
            HandlerUtil.post {
                // Showing with a model also turns the stored switch on, so a later
                // showEyeCareModel(activity) keeps showing it.
                SpUtil.putString(Keychain.PC_EYECAREREST, "1")
                var mModel = model
                // An empty model means the stored one is reused. For example, model "" with "2"
                // stored shows "2", while model "3" is saved and then shown.
                if (TextUtils.isEmpty(mModel)) {
                    mModel = SpUtil.getString(Keychain.PC_EYECAREMODEL, "1")
                } else {
                    SpUtil.putString(Keychain.PC_EYECAREMODEL, model)
                }
                EyeCareModelManager.show(activity, mModel)
            }
        }

        /**
         * 隐藏护眼模式
         */
        fun hideEyeCareModel(activity: Activity) {
            HandlerUtil.post {
                // This only hides the overlay and leaves the stored switch as it is, so
                // showEyeCareModel(activity) brings the overlay back if the switch is "1".
                EyeCareModelManager.hide(activity)
            }
        }

        /**
         * 隐藏护眼模式并关闭开关
         */
        fun hideEyeCareModelWithSwitch() {
            HandlerUtil.post {
                // Clears the switch before destroying, so later showEyeCareModel(activity) calls
                // destroy instead of show.
                SpUtil.putString(Keychain.PC_EYECAREREST, "0")
                EyeCareModelManager.destroy()
            }
        }

        /**
         * 基础数据分析
         */
        fun onPersonalizedRecommendationsPageExplore() {
            AnalysisManager.recordEvent("Z5DC4D5E1_1DCF_9F3A_2883_C25F8DD0C7B0")
        }

        /**
         * 显示推荐
         */
        fun showPersonalizedRecommendationsPage(activity: Activity, from: String) {
            PersonalizedRecommendationsActivity.toActivity(activity, from)
        }
    }

    /**
     * Tabs appear in the order the addTabInfo calls run. A viewType other than 0, 1 or 2 adds no
     * tabs.
     */
    init {
        // 0：普通，1：简易，2：课程
        when (AppSettingHelper.viewType) {
            0 -> initNormalInfo()
            1 -> initSimpleInfo()
            2 -> initCourseInfo()
        }
    }

    private fun initCourseInfo() {
        addTabInfo(
            TabFragmentInfo(
                "学习管理", "protect_studySetting",
                SimpleSettingFragment::class.java
            )
        )
        addTabInfo(
            TabFragmentInfo(
                "产品设置", "protect_appSetting",
                TrafficProtectionFragment::class.java
            )
        )
    }

    private fun initNormalInfo() {
        addTabInfo(
            TabFragmentInfo(
                "时间控制", "protect_timeControl",
                TimeConventionFragment::class.java
            )
        )
        addTabInfo(
            TabFragmentInfo(
                "护眼设置", "protect_restWarn",
                RestTipFragment::class.java
            )
        )
        addTabInfo(
            TabFragmentInfo(
                "产品设置", "protect_appSetting",
                TrafficProtectionFragment::class.java
            )
        )

    }

    private fun initSimpleInfo() {
        addTabInfo(
            TabFragmentInfo(
                "产品设置", "protect_appSetting",
                SimpleSettingFragment::class.java
            )
        )
    }

    override fun getIconResID(): Int {
        // Only the simple layout takes its icon and title from the Simple config; every other
        // viewType uses the built-in resources.
        if (AppSettingHelper.viewType == 1) {
            return AppSettingHelper.Simple.getMenuIconResId()
        }
        return R.drawable.pc_iv_rb_control
    }

    override fun getTitleResID(): Int {
        if (AppSettingHelper.viewType == 1) {
            return AppSettingHelper.Simple.getMenuNameResId()
        }
        return R.string.rb_eyerest
    }

    override fun getMenuID(): Int {
        return 3
    }

    override fun onMainDestroy(context: Context) {
        // Sends the flow-protection setting analysis before the base class runs its own teardown.
        AppSettingAnalysisManager.sendPCFlowProtectSetting()
        super.onMainDestroy(context)
    }

}
