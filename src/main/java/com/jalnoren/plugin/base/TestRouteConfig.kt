/*
 * Registers a debug page of web-view test entries with DebugSystemManager and keeps one persisted
 * on/off flag. register() builds a WebTestGroup, whose init() adds three buttons and one switch.
 * Each button opens BaseUnifyWebViewActivity over the current activity with a fixed or
 * build-dependent address. The switch reads and writes enabled, which starts from the value stored
 * under routeButtonKey (false if none) and is written back to SpUtil on every change.
 */
package com.jalnoren.plugin.base

import com.jalnoren.activity.BaseUnifyWebViewActivity
import com.jalnoren.app.App
import com.ralbetec.jalnoren.pc.core.utils.SpUtil
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.ds.base.DebugSystemManager
import com.ralbetec.jalnoren.ds.base.page.PageWidgetGroup
import com.ralbetec.jalnoren.ds.base.widget.WidgetButton
import com.ralbetec.jalnoren.ds.base.widget.WidgetSwitch

/**
 * 此类用于添加测试页面
 * 包括 WebView 相关使用的测试页面
 */
object TestRouteConfig {

    const val routeButtonKey: String = "SP_WEBVIEW_ADD_TEST_ROUTE_BUTTON"

    /**
     * Read once when the object is first initialized; after that it changes only by assignment,
     * such as from the switch, and is not re-read from SpUtil.
     */
    var enabled = SpUtil.getBoolean(routeButtonKey, false)

    fun register() {
        addTestPage()
    }

    private fun addTestPage() {
        val page = WebTestGroup()
        DebugSystemManager.getInstance().addPage(page)
    }

    private class WebTestGroup : PageWidgetGroup("网页") {

        override fun init() {
            addWidget(RouteTestButton())
            addWidget(RouteTestSwitch())
            addWidget(VipPurchaseButton())
            addWidget(PaymentTestButton())
        }

        private class RouteTestButton : WidgetButton("路由测试页面", "UnifyWebViewActivity实现") {

            override fun onClick() {
                BaseUnifyWebViewActivity.toActivity(
                    App.get().getCurAct(),
                    false,
                    "https://h5-test.vendor.example/combineVip/#/test",
                    ""
                )
            }

        }

        private class RouteTestSwitch : WidgetSwitch(
            "添加路由测试页面按钮",
            "添加按钮",
        ) {

            override fun changeSwitch(b: Boolean) {
                LogUtil.e("b:$b")
                // The in-memory flag is updated before it is persisted, so value, which the switch
                // reads back, matches what was just stored.
                enabled = b
                SpUtil.putBoolean(routeButtonKey, enabled)
            }

            /**
             * The switch shows enabled, so after a restart it reflects the persisted value.
             */
            override val value: Boolean
                get() = enabled

        }

        private class VipPurchaseButton : WidgetButton("中台-vip购买", "UnifyWebViewActivity实现") {

            override fun onClick() {
                BaseUnifyWebViewActivity.toActivity(
                    App.get().getCurAct(),
                    false,
                    "https://acth5.development.platform.vendor.example/channel2/#/festival-activity/double-festival?position=4",
                    ""
                )
            }

        }

        private class PaymentTestButton : WidgetButton("支付测试") {

            override fun onClick() {
                // BBHelper.isDebugApp() picks the address: one for debug builds and another
                // otherwise, differing only in the query.
                val url = if (BBHelper.isDebugApp()) {
                    "https://h5.beta.vendor.example/common_activity/vip-gift4?awardName=pen"
                } else {
                    "https://h5.beta.vendor.example/common_activity/vip-gift4?domain=release"
                }

                BaseUnifyWebViewActivity.toActivity(
                    App.get().getCurAct(),
                    false,
                    url,
                    ""
                )
            }

        }

    }

}
