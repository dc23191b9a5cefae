/*
 * Singleton that forwards show and close requests for the interruption page to a RestProvider.
 * initProvider creates that provider and stores it in the inherited provider field. Every method
 * here reads that field.
 */
package com.jalnoren.plugin.adbase.rest

import android.app.Activity
import android.view.ViewGroup
import com.jalnoren.plugin.adbase.base.BaseHelper
import com.jalnoren.plugins.interfaces.IAdCarouselLoadListener
import com.ralbetec.jalnoren.ad.strategy.api.BNative

/**
 * @desc 中断页帮助类
 */
object RestHelper : BaseHelper<BNative, RestProvider>() {
    override fun getTag(): String = "rest_tag"

    override fun initProvider() {
        provider = RestProvider()
    }

    /**
     * 展示中断页
     */
    fun show(activity: Activity?, listener: IAdCarouselLoadListener?) {
        provider.show(activity, listener)
    }

    /**
     * Overload that hands the page a container and a position instead of a listener.
     */
    fun show(activity: Activity?, vg: ViewGroup, position: Int) {
        provider.show(activity, vg, position)
    }

    /**
     * 关闭中断页
     *
     * @param activity 当前activity
     * @param isManualClose 是否手动关闭
     */
    fun close(activity: Activity?, isManualClose: Boolean) {
        provider.close(activity, isManualClose)
    }
}
