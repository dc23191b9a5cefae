/*
 * Builds a member-center debug page for the debug system and stores a "debug style" flag. showPage
 * creates the page and hands it to DebugSystemManager. The page's init registers buttons that show
 * purchase-result dialogs with fixed result codes, open the member center and launch the
 * pay-success activity. It also registers a switch that reads and writes the flag. Both directions
 * of the switch go through getDebugStyle and setDebugStyle, which use the same SpUtil key.
 */
package com.jalnoren.plugin.membercenter

import android.app.Activity
import android.content.Intent
import com.jalnoren.analysis.PurchaseTraceData
import com.jalnoren.app.App
import com.jalnoren.plugins.pao.MemberCenterPao
import com.ralbetec.jalnoren.pc.core.utils.SpUtil
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.business.pay.base.core.PayManager
import com.ralbetec.jalnoren.ds.base.DebugSystemManager
import com.ralbetec.jalnoren.ds.base.page.PageWidgetGroup
import com.ralbetec.jalnoren.ds.base.widget.WidgetButton
import com.ralbetec.jalnoren.ds.base.widget.WidgetSwitch
import com.ralbetec.jalnoren.membercenter.core.ui.activity.MemberPlanPaySuccessActivity

object MemberCenterDebug {

    /**
     * Each call builds a new page instance, and the result-dialog buttons keep the activity passed
     * here.
     */
    fun showPage(activity: Activity) {
        val memberPage = MemberCenterDebugPage(activity)
        DebugSystemManager.getInstance().addPage(memberPage)
    }

    /**
     * Returns false when the key has never been written. The key must match the one in
     * setDebugStyle, or the switch will not show what it saved.
     */
    fun getDebugStyle(): Boolean{
        return SpUtil.getBoolean("membercenter_debug_style", false)
    }

    fun setDebugStyle(debugStyle: Boolean){
        SpUtil.putBoolean("membercenter_debug_style", debugStyle)
    }

    class MemberCenterDebugPage(private val activity: Activity) :
        PageWidgetGroup("会员中心", "PluginMemberCenter 插件功能") {
        /**
         * The order of the addWidget calls here is the order in which the widgets are registered
         * with the page.
         */
        override fun init() {
            addWidget(PurchaseSuccessButton(activity))
            addWidget(OpenMemberCenterButton())
            addWidget(PaySuccessPageButton())
            addWidget(PurchaseFailedButton(activity))
            addWidget(AbandonPurchaseButton(activity))
            addWidget(RestoreSuccessButton(activity))
            addWidget(RestoreFailedButton(activity))
            addWidget(SpecialOfferButton())
            addWidget(DebugStyleSwitch())
        }

        // Result codes: 0 success, 1 failed, 2 abandoned, 3 restore success, 4 restore failed
        class PurchaseSuccessButton(private val activity: Activity) :
            WidgetButton("购买成功") {
            override fun onClick() {
                // When getPayBusiness returns null, the safe call skips the dialog and nothing is
                // shown.
                PayManager.getPayBusiness()?.showPurchasesResultDialog(
                    activity, 0
                )
            }
        }

        class OpenMemberCenterButton : WidgetButton("打开会员中心") {
            override fun onClick() {
                // Opens the member center from the activity BBHelper reports as current, not from
                // the activity this page captured.
                val data = PurchaseTraceData("name", "test")
                MemberCenterPao.toMemberCenter(BBHelper.getCurActivity(), data)
            }
        }

        class PaySuccessPageButton : WidgetButton("购买成功页面-MemberPlanPaySuccessActivity") {
            override fun onClick() {
                // App's current activity serves both as the Intent context and as the caller of
                // startActivity, so the screen opens above whatever is in front.
                val intent = Intent(App.get().curAct, MemberPlanPaySuccessActivity::class.java)
                App.get().curAct.startActivity(intent)
            }
        }


        class PurchaseFailedButton(private val activity: Activity) :
            WidgetButton("购买失败") {
            override fun onClick() {
                PayManager.getPayBusiness()?.showPurchasesResultDialog(
                    activity, 1
                )
            }
        }

        class AbandonPurchaseButton(private val activity: Activity) :
            WidgetButton("放弃购买") {
            override fun onClick() {
                PayManager.getPayBusiness()?.showPurchasesResultDialog(
                    activity, 2
                )
            }
        }

        class RestoreSuccessButton(private val activity: Activity) :
            WidgetButton("恢复购买成功") {
            override fun onClick() {
                PayManager.getPayBusiness()?.showPurchasesResultDialog(
                    activity, 3
                )
            }
        }

        class RestoreFailedButton(private val activity: Activity) :
            WidgetButton("恢复购买失败") {
            override fun onClick() {
                PayManager.getPayBusiness()?.showPurchasesResultDialog(
                    activity, 4
                )
            }
        }

        class SpecialOfferButton : WidgetButton("特惠套餐窗") {
            override fun onClick() {
            }
        }

        class DebugStyleSwitch : WidgetSwitch("debug样式") {
            /**
             * Writes straight to preferences with no in-memory copy, so the next read of value
             * sees the change.
             */
            override fun changeSwitch(isOpen: Boolean) {
                setDebugStyle(isOpen)
            }

            /**
             * Reads preferences on every access, so the switch shows the stored state even after a
             * restart.
             */
            override val value: Boolean get() {
                return getDebugStyle()
            }

        }
    }
}
