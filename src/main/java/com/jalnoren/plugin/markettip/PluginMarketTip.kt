package com.jalnoren.plugin.markettip

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.jalnoren.app.App
import com.jalnoren.base.AppModule
import com.jalnoren.plugin.markettip.activity.LandscapeMarketTipActivity
import com.jalnoren.plugin.markettip.activity.PortraitMarketTipActivity
import com.jalnoren.plugin.markettip.constant.MarketTipLog
import com.jalnoren.plugins.interfaces.IMarketTip
import java.util.Locale

/**
 * 描述：跳转应用市场安装引导插件，为有引导图的应用市场展示安装引导页面
 */
class PluginMarketTip(context: Context) : AppModule<IMarketTip>(context), IMarketTip {

    override fun getModuleName(): String {
        return "MarketTip"
    }

    override fun getModuleImpl(): IMarketTip {
        return this
    }

    override fun desc(): String {
        return "安装引导"
    }

    /**
     * 该市场有安装引导图（assets/markettip/渠道号，华为分横竖屏）时展示
     */
    override fun isShowForNewWeMediaLogic(marketName: String?, place: String?): Boolean {
        if (TextUtils.isEmpty(marketName)) {
            return false
        }
        val dir = if (marketName!!.startsWith("A023")) {
            "markettip/a023/" + if (App.get().isScreenVertical) "vertical" else "transverse"
        } else {
            "markettip/" + marketName.lowercase(Locale.ENGLISH)
        }
        val show = try {
            App.get().assets.list(dir)?.contains("markettip_bg_iv.jpg") == true
        } catch (e: Exception) {
            false
        }
        MarketTipLog.log("isShowForNewWeMediaLogic $marketName $place：$show")
        return show
    }

    /**
     * 按屏幕方向打开安装引导页面
     */
    override fun show(appKey: String?, appName: String?, marketName: String?, place: String?) {
        val activity = App.get().curAct ?: return
        val intent = Intent(
            activity,
            if (App.get().isScreenVertical) PortraitMarketTipActivity::class.java
            else LandscapeMarketTipActivity::class.java
        )
        intent.putExtra("app_key", appKey)
        intent.putExtra("app_name", appName)
        intent.putExtra("ad_place", place)
        intent.putExtra("channel", marketName)
        activity.startActivity(intent)
    }
}
